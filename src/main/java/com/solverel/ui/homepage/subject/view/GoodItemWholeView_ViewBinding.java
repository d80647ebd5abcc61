/*
 * Connects the child views of a GoodItemWholeView to its fields and releases them again. The
 * constructor finds fourteen views by id under the root and assigns each one, cast to its field's
 * type. unbind clears those same fields and the stored target, and succeeds only once.
 * ButterKnife.bind(this) in GoodItemWholeView.init passes the card as both target and root, so the
 * ids are searched inside the card.
 */
package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.money.MoneyText;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodItemWholeView_ViewBinding implements Unbinder
{
  /**
   * Non-null until unbind; null afterwards marks the binding as spent.
   */
  private GoodItemWholeView target;

  @UiThread
  public GoodItemWholeView_ViewBinding(GoodItemWholeView view)
  {
    // The view serves both as the target and as the root searched for ids.
    this(view, view);
  }

  @UiThread
  public GoodItemWholeView_ViewBinding(GoodItemWholeView target, View view)
  {
    this.target = target;
    // Each required lookup throws, naming the field, when the id is missing under the root or the
    // view has another class. A layout without one of these ids therefore fails at bind time
    // rather than later in setGoodBean.
    target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleHtml = Utils.findRequiredViewAsType(view, R.id.tv_title_html, "field 'tvTitleHtml'", HtmlTextView.class);
    target.tvVisitorCountHtml = Utils.findRequiredViewAsType(view, R.id.tv_visitor_count_html, "field 'tvVisitorCountHtml'", HtmlTextView.class);
    target.text_visitor_count = Utils.findRequiredViewAsType(view, R.id.text_visitor_count, "field 'text_visitor_count'", TextView.class);
    target.primaryPrice = Utils.findRequiredViewAsType(view, R.id.primary_price, "field 'primaryPrice'", MoneyText.class);
    target.tvLoginSeePrice = Utils.findRequiredViewAsType(view, R.id.tv_login_see_price, "field 'tvLoginSeePrice'", AppCompatTextView.class);
    target.tvVisitorCount = Utils.findRequiredViewAsType(view, R.id.tv_visitor_count, "field 'tvVisitorCount'", AppCompatTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.ivNoGoods = Utils.findRequiredViewAsType(view, R.id.iv_no_goods, "field 'ivNoGoods'", AppCompatImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_cover_new_right, "field 'ivRight'", AppCompatImageView.class);
    target.ivPtyre = Utils.findRequiredViewAsType(view, R.id.iv_ptype, "field 'ivPtyre'", AppCompatImageView.class);
    target.ivCoverTop = Utils.findRequiredViewAsType(view, R.id.iv_cover_top, "field 'ivCoverTop'", AppCompatImageView.class);
      // icon_text must be bound like the rest, because setGoodBean changes its visibility with no
      // null check.
      target.icon_text = Utils.findRequiredViewAsType( view, R.id.icon_text, "field 'icon_text'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GoodItemWholeView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes a second unbind hit the exception above.
    this.target = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTitleHtml = null;
    target.tvVisitorCountHtml = null;
    target.text_visitor_count = null;
    target.primaryPrice = null;
    target.tvLoginSeePrice = null;
    target.tvVisitorCount = null;
    target.tvStoreName = null;
    target.ivNoGoods = null;
    target.ivRight = null;
    target.ivPtyre = null;
    target.ivCoverTop = null;
    target.icon_text = null;

  }
}
