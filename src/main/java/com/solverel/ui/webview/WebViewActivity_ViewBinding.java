/*
 * Binds eight view fields of a WebViewActivity to views found by id under a source view, and
 * clears them again. The constructor looks up each id with Butter Knife's findRequiredViewAsType,
 * which throws when a view is absent or has another type. unbind nulls the same fields and drops
 * the target, so calling it a second time throws.
 */
package com.solverel.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds WebViewActivity's view fields (topBack, topTitle, topRight, topRelRight, linWebview,
 * webView, statusView, imageView) to the views of its layout, and unbind() clears them.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how the guard in unbind detects a repeated call.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The window's decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the fields one after another; the first view that is missing or of the wrong type
   * stops the binding with an exception.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The quoted field name goes into that exception's message, to tell which binding failed.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.linWebview = Utils.findRequiredViewAsType(source, R.id.lin_webview, "field 'linWebview'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the field can be cleared before the views are.
    WebViewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views of its layout.
    target.topBack = null;
    target.topTitle = null;
    target.topRight = null;
    target.topRelRight = null;
    target.linWebview = null;
    target.webView = null;
    target.statusView = null;
    target.imageView = null;
  }
}
