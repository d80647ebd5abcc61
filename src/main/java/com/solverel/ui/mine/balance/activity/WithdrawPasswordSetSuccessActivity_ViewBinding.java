/*
 * Binds the top back view and the title of a WithdrawPasswordSetSuccessActivity and releases them
 * on unbind. Each lookup throws if its id is missing or has the wrong type, and a second unbind
 * throws too.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WithdrawPasswordSetSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawPasswordSetSuccessActivity target;

    @UiThread
    public WithdrawPasswordSetSuccessActivity_ViewBinding(WithdrawPasswordSetSuccessActivity target) {
        // Searches the whole window, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawPasswordSetSuccessActivity_ViewBinding(WithdrawPasswordSetSuccessActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error when top_back is missing or is not a
        // RelativeLayout.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields so that a repeated call fails the null check.
        WithdrawPasswordSetSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.topTitle = null;
    }
}
