/*
 * Connects MainActivity's annotated fields and click handler to its layout. It looks up the notice
 * text view and the six tab layouts under a root view, routes clicks on every tab to onTabClicked,
 * and fills mTabs in declaration order. unbind undoes all of this once, releasing the activity and
 * removing the listeners.
 */
package com.solverel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solverel.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private MainActivity target;

  private View linHomepageView;
  private View linClassifyView;
  private View linBackgardenView;
  private View linShopcartView;
  private View linMyView;
  private View linAccessoryView;

  /**
   * Uses the window's decor view as root, so the content view must already be set, as MainActivity
   * does before ButterKnife.bind.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if an id is missing, with a message naming the field or method
    // being bound.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_homepage, "method 'onTabClicked'");
    linHomepageView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onTabClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_classify, "method 'onTabClicked'");
    linClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_backgarden, "method 'onTabClicked'");
    linBackgardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shopcart, "method 'onTabClicked'");
    linShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my, "method 'onTabClicked'");
    linMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_accessory, "method 'onTabClicked'");
    linAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked(clicked);
      }
    });
    // The list keeps the same order as the @BindViews ids, which MainActivity's fixed indexes (1
    // and 5) and event indexes rely on.
    target.mTabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.lin_homepage, "field 'mTabs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.lin_classify, "field 'mTabs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.lin_backgarden, "field 'mTabs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.lin_shopcart, "field 'mTabs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.lin_my, "field 'mTabs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.lin_accessory, "field 'mTabs'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.mTabs = null;

    // Listeners are removed so the tab views no longer hold the anonymous listeners that reference
    // the activity.
    linHomepageView.setOnClickListener(null);
    linHomepageView = null;
    linClassifyView.setOnClickListener(null);
    linClassifyView = null;
    linBackgardenView.setOnClickListener(null);
    linBackgardenView = null;
    linShopcartView.setOnClickListener(null);
    linShopcartView = null;
    linMyView.setOnClickListener(null);
    linMyView = null;
    linAccessoryView.setOnClickListener(null);
    linAccessoryView = null;
  }
}
