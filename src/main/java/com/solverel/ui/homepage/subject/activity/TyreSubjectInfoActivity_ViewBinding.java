/*
 * Binds the nine view fields that TyreSubjectInfoActivity uses, from the title bar, the search row
 * and the status recycler view, to views found by id, and nulls them on unbind. Fields are filled
 * only in the constructor and cleared only in unbind. unbind can succeed only once.
 */
package com.solverel.ui.homepage.subject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class TyreSubjectInfoActivity_ViewBinding implements Unbinder {
  private TyreSubjectInfoActivity target;

  /**
   * Searches from the decor view, so setContentView must have run first; TyreSubjectInfoActivity
   * calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public TyreSubjectInfoActivity_ViewBinding(TyreSubjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has another class, and a failure
   * part way through leaves the earlier fields set. The error text names the field, for example
   * 'llSearch' for ll_search.
   */
  @UiThread
  public TyreSubjectInfoActivity_ViewBinding(TyreSubjectInfoActivity target, View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", AppCompatImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageMoreView.class);
    target.swipeRefreshStatusView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_status_view, "field 'swipeRefreshStatusView'", SwipeRecyclerViewWithStatusView.class);
    target.tv_search_product = Utils.findRequiredViewAsType(source, R.id.tv_search_product, "field 'tv_search_product'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  /**
   * Clearing target first turns a second unbind into an IllegalStateException. Afterwards the
   * activity's nine view fields are null, so code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    TyreSubjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.topRightImage = null;
    target.topRight = null;
    target.topRelRight = null;
    target.message = null;
    target.swipeRefreshStatusView = null;
    target.tv_search_product = null;
    target.llSearch = null;
  }
}
