/*
 * Looks up the four child views of a BigPicHolder row by resource id and stores them in that
 * holder's fields, and unbind later sets them all back to null. The constructor must finish before
 * the adapter reads tvTitle, ivMainPic, tvTime or llWhole. Unbind works once: a second call finds
 * target already null and throws.
 */
package com.obvobex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class NewsMaterialMaindapter$BigPicHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind nulls this reference, and the null is how a repeated
     * unbind is detected.
     */
    private NewsMaterialMaindapter.BigPicHolder target;

    @UiThread
    public NewsMaterialMaindapter$BigPicHolder_ViewBinding(NewsMaterialMaindapter.BigPicHolder target, View source) {
        this.target = target;

        // Each lookup is required, so an id missing from the inflated layout throws at once, with
        // the quoted field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMainPic = Utils.findRequiredViewAsType(source, R.id.iv_main_pic, "field 'ivMainPic'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMaterialMaindapter.BigPicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMainPic = null;
        target.tvTime = null;
        target.llWhole = null;
    }
}
