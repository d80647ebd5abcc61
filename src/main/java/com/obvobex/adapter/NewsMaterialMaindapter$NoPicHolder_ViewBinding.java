/*
 * Finds the title, time and outer layout views of a NoPicHolder row by id and writes them into the
 * holder, then clears them on unbind. Binding must come first, and a second unbind throws because
 * target is already null.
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

public class NewsMaterialMaindapter$NoPicHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as spent.
     */
    private NewsMaterialMaindapter.NoPicHolder target;

    @UiThread
    public NewsMaterialMaindapter$NoPicHolder_ViewBinding(NewsMaterialMaindapter.NoPicHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout, or the lookup throws with the quoted field name in
        // its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMaterialMaindapter.NoPicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.llWhole = null;
    }
}
