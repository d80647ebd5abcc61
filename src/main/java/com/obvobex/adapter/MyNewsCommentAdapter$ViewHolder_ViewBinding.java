/*
 * Connects the row views of one comment item to the fields of a MyNewsCommentAdapter.ViewHolder
 * and later releases them. The constructor looks up each of thirteen views by resource id inside
 * the inflated row, checks it against the widget class the field expects, and stores it in the
 * matching holder field. unbind reverses this by nulling every field, and the holder reference
 * kept between the two calls is what lets unbind succeed only once.
 */
package com.obvobex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CircleImageView;

public class MyNewsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null once unbind has run, which is how a repeat
   * call is detected.
   */
  private MyNewsCommentAdapter.ViewHolder target;

  @UiThread
  public MyNewsCommentAdapter$ViewHolder_ViewBinding(MyNewsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that message, so a layout missing any of these ids
    // cannot be bound at all.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.cirImageStore = Utils.findRequiredViewAsType(source, R.id.cir_image_store, "field 'cirImageStore'", CircleImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivNewsPlay = Utils.findRequiredViewAsType(source, R.id.iv_news_play, "field 'ivNewsPlay'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.flNews = Utils.findRequiredViewAsType(source, R.id.fl_news, "field 'flNews'", FrameLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsCommentAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // itself stays alive.
    target.btnDelete = null;
    target.cirImageStore = null;
    target.tvStoreName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.llReply = null;
    target.tvReplyContent = null;
    target.ivNews = null;
    target.ivNewsPlay = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.flNews = null;
    target.ll_news = null;
  }
}
