/*
 * Binds the three views of the progress dialog's layout straight into the dialog's fields at
 * construction, looking each one up under the given root view. unbind nulls those fields so the
 * dialog no longer holds the layout.
 */
package com.solverel.common.base.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * Binds TProgressDialogFragment's view fields (ivLoading, progressBar, tvTitle) to the views of its
 * layout, and unbind() clears them.
 */
public class TProgressDialogFragment_ViewBinding implements Unbinder {
  private TProgressDialogFragment target;

  @UiThread
  public TProgressDialogFragment_ViewBinding(TProgressDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all three views.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TProgressDialogFragment target = this.target;
    // A second unbind throws; target is nulled first so that this case is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
    target.progressBar = null;
    target.tvTitle = null;
  }
}
