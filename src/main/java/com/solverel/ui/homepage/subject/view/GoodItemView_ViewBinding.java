/*
 * Connects the view fields of a GoodItemView to the views inside its inflated layout, and later
 * breaks those links. The constructor looks up sixteen views by id under the given root and
 * assigns each one, cast to its declared type, to the matching field. unbind then clears the same
 * sixteen fields and the stored target, and can succeed only once per binding.
 */
package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.money.MoneyText;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodItemView_ViewBinding implements Unbinder
{
  /**
   * The bound view. It is non-null from construction until unbind, and null afterwards marks the
   * binding as spent.
   */
  private GoodItemView target;

  @UiThread
  public GoodItemView_ViewBinding(GoodItemView view)
  {
    // The target itself is the root that is searched, so every id must resolve inside the target's
    // own view tree.
    this(view, view);
  }

  @UiThread
  public GoodItemView_ViewBinding(GoodItemView target, View view)
  {
    this.target = target;
    // ButterKnife's required lookup throws when no view with this id exists under the root or when
    // the view is not of the given class. The quoted field name is used only in that error
    // message, so a layout change that drops an id fails here, at bind time.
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
    target.imageHeight = Utils.findRequiredViewAsType(view, R.id.imageHeight, "field 'imageHeight'", FrameLayout.class);
    target.html_v_g = Utils.findRequiredViewAsType(view, R.id.html_v_g, "field 'html_v_g'", RelativeLayout.class);
    target.lin_store_gone = Utils.findRequiredViewAsType(view, R.id.lin_store_gone, "field 'lin_store_gone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // The field is read into a local and nulled before the views are cleared, so a second unbind
    // fails with the exception below instead of silently running again.
    GoodItemView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing each field means the target no longer holds on to its child views after unbinding.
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
    target.imageHeight = null;
    target.html_v_g = null;
    target.lin_store_gone = null;
  }
}
