/*
 * Finds each child of a CountDownTextView by id, casts it and stores it in the matching
 * package-visible field; unbind clears those fields again. ButterKnife.bind on the view reaches
 * this class, and the single-argument constructor searches the view's own hierarchy, which holds
 * the inflated count_down_layout.
 */
package com.solverel.ui.homepage.secondkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CountDownTextView_ViewBinding implements Unbinder {
  private CountDownTextView target;

  @UiThread
  public CountDownTextView_ViewBinding(CountDownTextView target) {
    // A view is its own lookup root, so the target doubles as the source.
    this(target, target);
  }

  @UiThread
  public CountDownTextView_ViewBinding(CountDownTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // the message; every field here is required, so the layout must contain all eleven ids.
    target.mHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mHour'", TextView.class);
    target.mSeperate1 = Utils.findRequiredViewAsType(source, R.id.tv_seperate_1, "field 'mSeperate1'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSeperate2 = Utils.findRequiredViewAsType(source, R.id.tv_seperate_2, "field 'mSeperate2'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.mLlsecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'mLlsecond'", LinearLayout.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDay'", TextView.class);
    target.mSeperate3 = Utils.findRequiredViewAsType(source, R.id.tv_seperate_3, "field 'mSeperate3'", TextView.class);
    target.mDayHour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'mDayHour'", TextView.class);
    target.mSeperate4 = Utils.findRequiredViewAsType(source, R.id.tv_seperate_4, "field 'mSeperate4'", TextView.class);
    target.mLlDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'mLlDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownTextView target = this.target;
    // A second unbind throws; target is cleared first so this binder cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the references to the child views.
    target.mHour = null;
    target.mSeperate1 = null;
    target.mMinute = null;
    target.mSeperate2 = null;
    target.mSecond = null;
    target.mLlsecond = null;
    target.mDay = null;
    target.mSeperate3 = null;
    target.mDayHour = null;
    target.mSeperate4 = null;
    target.mLlDay = null;
  }
}
