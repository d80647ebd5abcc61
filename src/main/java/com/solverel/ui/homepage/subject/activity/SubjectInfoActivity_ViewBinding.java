/*
 * Binds the fourteen view fields of SubjectInfoActivity to views found by id in a layout, and
 * clears them again on unbind. The constructor fills every field in one pass from a source view,
 * so the layout must already be in place before binding. unbind nulls the same fields and drops
 * its own reference to the activity, and it can succeed only once.
 */
package com.solverel.ui.homepage.subject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.BannerView;
import com.solverel.common.views.ExpandableTextView;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.subject.view.SubjectHeaderView;
import com.solverel.ui.homepage.subject.view.SubjectToolbarView;

public class SubjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SubjectInfoActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  @UiThread
  public SubjectInfoActivity_ViewBinding(SubjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class, and the quoted field name appears in that error.
   * Lookups run in field order, so the first missing view stops binding with the earlier fields
   * already assigned.
   */
  @UiThread
  public SubjectInfoActivity_ViewBinding(SubjectInfoActivity target, View source) {
    this.target = target;

    target.swipeRefreshStatusView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_status_view, "field 'swipeRefreshStatusView'", PullRecyclerViewWithStatusView.class);
    target.subjectHeaderView = Utils.findRequiredViewAsType(source, R.id.subject_header_view, "field 'subjectHeaderView'", SubjectHeaderView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", LinearLayout.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.textview_expand_title, "field 'expandableTextView'", ExpandableTextView.class);
    target.subjectBannerView = Utils.findRequiredViewAsType(source, R.id.subject_header_banner_view, "field 'subjectBannerView'", BannerView.class);
    target.subjectToolBar = Utils.findRequiredViewAsType(source, R.id.subject_tool_bar, "field 'subjectToolBar'", SubjectToolbarView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageMoreView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.editTextWithDel = Utils.findRequiredViewAsType(source, R.id.et_search_product, "field 'editTextWithDel'", EditText.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    // The field llChange is filled from the view with id ll_chanage, so a rename on either side
    // must keep the two matched.
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_chanage, "field 'llChange'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.ll_delete_text = Utils.findRequiredViewAsType(source, R.id.ll_delete_text, "field 'll_delete_text'", LinearLayout.class);
  }

  /**
   * Clearing target first makes any later call throw IllegalStateException instead of touching the
   * activity again. The fields are then nulled so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshStatusView = null;
    target.subjectHeaderView = null;
    target.bannerLayout = null;
    target.expandableTextView = null;
    target.subjectBannerView = null;
    target.subjectToolBar = null;
    target.message = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.editTextWithDel = null;
    target.rel_search = null;
    target.llChange = null;
    target.ivChange = null;
    target.ll_delete_text = null;
  }
}
