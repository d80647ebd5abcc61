/*
 * Binds the comment dialog's view fields to the views in its inflated layout by id, and clears
 * them again on unbind. The fragment keeps the returned Unbinder and calls unbind in
 * onDestroyView.
 */
package com.obvobex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class NewsCommentDialogFragment_ViewBinding implements Unbinder {
  private NewsCommentDialogFragment target;

  @UiThread
  public NewsCommentDialogFragment_ViewBinding(NewsCommentDialogFragment target, View source) {
    this.target = target;

    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'textCommentCount'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.recyComment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recyComment'", PullRecyclerViewWithStatusView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later unbind call is caught by the
    // check above.
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks skip view updates for
    // responses that arrive after the view is gone.
    target.textCommentCount = null;
    target.imageClose = null;
    target.recyComment = null;
    target.etComment = null;
    target.viewEmpty = null;
    target.ivSend = null;
  }
}
