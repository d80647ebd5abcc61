/*
 * Implements ButterKnife's Unbinder for the header view: the constructor copies the two required
 * child views into the view's fields, and unbind clears them.
 */
package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.ExpandableTextView;

/**
 * 专题头部视图
 */
public class SubjectHeaderView_ViewBinding implements Unbinder {
  private SubjectHeaderView target;

  @UiThread
  public SubjectHeaderView_ViewBinding(SubjectHeaderView target) {
    this(target, target);
  }

  @UiThread
  public SubjectHeaderView_ViewBinding(SubjectHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change shows up as soon as the view is bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_zhuanti, "field 'ivCover'", ImageView.class);
    target.tvExpandTitle = Utils.findRequiredViewAsType(source, R.id.tv_expand_title, "field 'tvExpandTitle'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectHeaderView target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvExpandTitle = null;
  }
}
