/*
 * Links the six LinearLayouts of the share layout to ShareDialogFragment's fields, and clears them
 * again later. The constructor finds each id in the inflated view and fails at once if one is
 * missing or has another type. unbind drops the fragment reference, nulls every field, and works
 * only once.
 */
package com.solverel.common.base.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * 分享
 */

public class ShareDialogFragment_ViewBinding implements Unbinder {

    private ShareDialogFragment target;

    @UiThread
    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in the message, if the id is absent or the view
        // is not a LinearLayout.
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.lin_wxhy, "field 'llWechat'", LinearLayout.class);
        target.llMoment = Utils.findRequiredViewAsType(source, R.id.lin_wxpyq, "field 'llMoment'", LinearLayout.class);
        target.llQq = Utils.findRequiredViewAsType(source,R.id.lin_qqhy,"field 'llQq'",LinearLayout.class);
        target.llQqzone = Utils.findRequiredViewAsType(source, R.id.lin_qqkj, "field 'llQqzone'", LinearLayout.class);
        target.lincancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'lincancel'", LinearLayout.class);
        target.llFzlj = Utils.findRequiredViewAsType(source, R.id.lin_fzlj, "field 'llFzlj'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogFragment target = this.target;
        // Throws on a second call because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llWechat = null;
        target.llMoment = null;
        target.llQq = null;
        target.llQqzone = null;
        target.lincancel = null;
        target.llFzlj = null;
    }
}
