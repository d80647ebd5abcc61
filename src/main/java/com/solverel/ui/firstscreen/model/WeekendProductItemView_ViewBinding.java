/*
 * Finds the eight child views of a WeekendProductItemView by id, checks each against its expected
 * class and stores it in the item view's field. Unbind sets all of them back to null. The
 * one-argument constructor uses the item view as both target and search root. Unbind works once:
 * the first call drops the target, and a second call throws IllegalStateException.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WeekendProductItemView_ViewBinding implements Unbinder {
  private WeekendProductItemView target;

  @UiThread
  public WeekendProductItemView_ViewBinding(WeekendProductItemView target) {
    this(target, target);
  }

  @UiThread
  public WeekendProductItemView_ViewBinding(WeekendProductItemView target, View source) {
    this.target = target;

    // Each lookup is required, so the item layout must contain every id with a matching view type.
    // Otherwise construction throws before the fields after the failing one are set.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTitleHtml = Utils.findRequiredViewAsType(source, R.id.tv_title_html, "field 'tvTitleHtml'", HtmlTextView.class);
    target.tvLoginSeePrice = Utils.findRequiredViewAsType(source, R.id.tv_login_see_price, "field 'tvLoginSeePrice'", TextView.class);
    target.tvSmallPrice = Utils.findRequiredViewAsType(source, R.id.tv_small_price, "field 'tvSmallPrice'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_cover_new_right, "field 'ivRight'", ImageView.class);
    target.ivPtyre = Utils.findRequiredViewAsType(source, R.id.iv_ptype, "field 'ivPtyre'", AppCompatImageView.class);
    target.ivCoverTop = Utils.findRequiredViewAsType(source, R.id.iv_cover_top, "field 'ivCoverTop'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.ivGood = null;
    target.tvTitle = null;
    target.tvTitleHtml = null;
    target.tvLoginSeePrice = null;
    target.tvSmallPrice = null;
    target.ivRight = null;
    target.ivPtyre = null;
    target.ivCoverTop = null;
  }
}
