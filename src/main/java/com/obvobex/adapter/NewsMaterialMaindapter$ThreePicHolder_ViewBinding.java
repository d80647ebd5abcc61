/*
 * Binds six views of a ThreePicHolder row (title, time, three image slots and the outer layout) by
 * resource id, then nulls them on unbind. All three image views are looked up even though the
 * adapter may hide some of them later, so the row layout must declare every one. The constructor
 * must run before data is bound, and a repeated unbind throws because target is nulled on the
 * first call.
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

public class NewsMaterialMaindapter$ThreePicHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the already-cleared check.
     */
    private NewsMaterialMaindapter.ThreePicHolder target;

    @UiThread
    public NewsMaterialMaindapter$ThreePicHolder_ViewBinding(NewsMaterialMaindapter.ThreePicHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Each image slot is required, so iv_image_1 to iv_image_3 must all be present in the
        // layout even for rows that show fewer pictures.
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
        target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'ivImage3'", ImageView.class);
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMaterialMaindapter.ThreePicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.ivImage1 = null;
        target.ivImage2 = null;
        target.ivImage3 = null;
        target.llWhole = null;
    }
}
