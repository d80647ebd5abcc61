/*
 * Implements ButterKnife's Unbinder for the sort bar: the constructor copies the nine required tab
 * views and the optional divider into the toolbar's fields, and unbind sets all ten back to null.
 */
package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * 专题商品列表筛选
 */
public class SubjectToolbarView_ViewBinding implements Unbinder {
  private SubjectToolbarView target;

  @UiThread
  public SubjectToolbarView_ViewBinding(SubjectToolbarView target) {
    this(target, target);
  }

  @UiThread
  public SubjectToolbarView_ViewBinding(SubjectToolbarView target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is missing or the view has another type, so the layout must contain all nine.
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTuijian'", ImageView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.ivXiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'ivXiaoliang'", ImageView.class);
    target.llXiaoliang = Utils.findRequiredViewAsType(source, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    // lineOne is marked @Nullable, so it uses a plain findViewById: a layout without line_one
    // leaves the field null instead of failing.
    target.lineOne = source.findViewById(R.id.line_one);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectToolbarView target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuijian = null;
    target.ivTuijian = null;
    target.llTuijian = null;
    target.tvXiaoliang = null;
    target.ivXiaoliang = null;
    target.llXiaoliang = null;
    target.tvJiage = null;
    target.ivJiage = null;
    target.llJiage = null;
    target.lineOne = null;
  }
}
