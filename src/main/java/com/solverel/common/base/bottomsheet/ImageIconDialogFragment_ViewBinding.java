/*
 * Connects the three TextViews of the photo-choice layout to ImageIconDialogFragment's fields, and
 * clears them again later. The constructor looks up each id in the inflated view; unbind nulls the
 * fields and may run only once.
 */
package com.solverel.common.base.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * 选择照片
 */

public class ImageIconDialogFragment_ViewBinding implements Unbinder {

    private ImageIconDialogFragment target;

    @UiThread
    public ImageIconDialogFragment_ViewBinding(ImageIconDialogFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView,
        // naming the field in the message.
        target.photograph = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'photograph'", TextView.class);
        target.album = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'album'", TextView.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mBtnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageIconDialogFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photograph = null;
        target.album = null;
        target.mBtnCancel = null;
    }
}
