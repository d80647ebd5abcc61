/*
 * Connects the six row views of a comment item to a NewsArticalCommentAdapter.ViewHolder and
 * clears them again. The constructor finds each view by id in the inflated row, checks its class
 * and stores it in the holder; unbind nulls the same six fields and the stored holder, so a repeat
 * unbind throws.
 */
package com.obvobex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CircleImageView;

public class NewsArticalCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private NewsArticalCommentAdapter.ViewHolder target;

  @UiThread
  public NewsArticalCommentAdapter$ViewHolder_ViewBinding(NewsArticalCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // An id absent from source, or a view of another class, makes this lookup throw, naming the
    // field in the message.
    target.cirImageStore = Utils.findRequiredViewAsType(source, R.id.cir_image_store, "field 'cirImageStore'", CircleImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsArticalCommentAdapter.ViewHolder target = this.target;
    // Only the first unbind finds a holder here; every later call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirImageStore = null;
    target.tvStoreName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.tvReplyContent = null;
    target.llReply = null;
  }
}
