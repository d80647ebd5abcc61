/*
 * Implements ButterKnife's Unbinder for the list row: the constructor resolves the six child views
 * by id into the row's fields, and unbind sets them back to null.
 */
package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * 专题列表item
 */
public class SubjectItemView_ViewBinding implements Unbinder {
  private SubjectItemView target;

  @UiThread
  public SubjectItemView_ViewBinding(SubjectItemView target) {
    // The one-argument form uses the row itself as the view tree to search, which is how binding
    // from inside the row works.
    this(target, target);
  }

  @UiThread
  public SubjectItemView_ViewBinding(SubjectItemView target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    // vSplit is declared as a plain View, so the untyped lookup is enough; it still throws if the
    // id is missing.
    target.vSplit = Utils.findRequiredView(source, R.id.v_split, "field 'vSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectItemView target = this.target;
    // Clearing target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvExpired = null;
    target.vSplit = null;
  }
}
