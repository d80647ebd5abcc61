/*
 * Connects the three view fields of TradeSuccessActivity to their views after the layout is set,
 * and nulls them again when unbind runs.
 */
package com.solverel.ui.order.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TradeSuccessActivity_ViewBinding implements Unbinder {
    private TradeSuccessActivity target;

    @UiThread
    public TradeSuccessActivity_ViewBinding(TradeSuccessActivity target) {
        // Searches the whole window from the decor view; the layout must be set before this call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeSuccessActivity_ViewBinding(TradeSuccessActivity target, View source) {
        this.target = target;

        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.tradeButtonComment = Utils.findRequiredViewAsType(source, R.id.trade_button_comment, "field 'tradeButtonComment'", Button.class);
        target.tradeBtnStroll = Utils.findRequiredViewAsType(source, R.id.trade_btn_Stroll, "field 'tradeBtnStroll'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeSuccessActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tradeButtonComment = null;
        target.tradeBtnStroll = null;
    }
}
