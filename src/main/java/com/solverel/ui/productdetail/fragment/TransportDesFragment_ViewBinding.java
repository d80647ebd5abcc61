/*
 * Binds the transport description fragment's break button, web view and status view from an
 * inflated layout into the fragment's fields, and clears them again on unbind.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class TransportDesFragment_ViewBinding implements Unbinder {
    private TransportDesFragment target;

    @UiThread
    public TransportDesFragment_ViewBinding(TransportDesFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so the layout must hold all three views.
        target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransportDesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBreak = null;
        target.webView = null;
        target.statusView = null;
    }
}
