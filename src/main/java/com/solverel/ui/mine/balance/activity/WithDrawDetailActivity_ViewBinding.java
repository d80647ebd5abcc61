/*
 * Connects the withdrawal detail screen's views to the fields of a WithDrawDetailActivity and
 * clears them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root and performs each lookup with Butter Knife's
 * Utils.findRequiredViewAsType, which throws when an id is absent or has the wrong view type.
 * unbind may run once; a second call throws.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

/**
 *
 * 提现详情页面
 *
 */

public class WithDrawDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, which marks the bindings
     * as cleared.
     */
    private WithDrawDetailActivity target;

    /**
     * Every id below must already be in the window, so this runs after the layout is set.
     */
    @UiThread
    public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the UI thread; source is the root searched for every id.
     */
    @UiThread
    public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target, View source) {
        this.target = target;

        // The five title-bar views come first; the quoted field name appears in the error if
        // top_title is missing or is not a TextView.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        // These eight text views receive the withdrawal record's values in the activity's response
        // callback.
        target.receiptName = Utils.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", TextView.class);
        target.receiptBank = Utils.findRequiredViewAsType(source, R.id.receipt_bank, "field 'receiptBank'", TextView.class);
        target.receiptAccount = Utils.findRequiredViewAsType(source, R.id.receipt_account, "field 'receiptAccount'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
        target.withDrawHandle = Utils.findRequiredViewAsType(source, R.id.with_draw_handle, "field 'withDrawHandle'", TextView.class);
        target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
        target.receiptMoney = Utils.findRequiredViewAsType(source, R.id.receipt_money, "field 'receiptMoney'", TextView.class);
        target.withDrawStatus = Utils.findRequiredViewAsType(source, R.id.with_draw_status, "field 'withDrawStatus'", TextView.class);
        // The layout must hold a TStatusView at status_view, because the activity drives its
        // loading and empty states through it.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    }

    /**
     * Subclasses that override unbind must call this one so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets this.target be nulled first, so any later call hits the null
        // check.
        WithDrawDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity keeps no references to the
        // old views.
        target.topTitle = null;
        target.topRight = null;
        target.topRelRight = null;
        target.imageView = null;
        target.topBack = null;
        target.receiptName = null;
        target.receiptBank = null;
        target.receiptAccount = null;
        target.applyTime = null;
        target.withDrawHandle = null;
        target.accountingDate = null;
        target.receiptMoney = null;
        target.withDrawStatus = null;
        target.statusView = null;
    }
}
