/*
 * Looks up each view annotated on NewsCommentWebViewActivity in the given root and assigns it to
 * the matching field, and clears those fields again on unbind. Each lookup is required, so a
 * layout missing any id or holding the wrong view type fails at bind time with the quoted field
 * name.
 */
package com.obvobex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class NewsCommentWebViewActivity_ViewBinding implements Unbinder {
  private NewsCommentWebViewActivity target;

  @UiThread
  public NewsCommentWebViewActivity_ViewBinding(NewsCommentWebViewActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentWebViewActivity_ViewBinding(NewsCommentWebViewActivity target, View source) {
    // Kept so unbind knows which activity to clear; it also marks the binding as live.
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linWebview = Utils.findRequiredViewAsType(source, R.id.lin_webview, "field 'linWebview'", RelativeLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.ivAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire, "field 'ivAdmire'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvPariseCount = Utils.findRequiredViewAsType(source, R.id.tv_parise_count, "field 'tvPariseCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llAdmire = Utils.findRequiredViewAsType(source, R.id.ll_admire, "field 'llAdmire'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentWebViewActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any use of them afterwards
    // sees null.
    target.imageView = null;
    target.topBack = null;
    target.topTitle = null;
    target.topRight = null;
    target.topRelRight = null;
    target.webView = null;
    target.linWebview = null;
    target.statusView = null;
    target.ivAdmire = null;
    target.ivComment = null;
    target.ivCollect = null;
    target.tvPariseCount = null;
    target.tvCommentCount = null;
    target.llAdmire = null;
    target.ll_comment = null;
    target.ll_bottom = null;
  }
}
