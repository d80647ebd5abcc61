/*
 * Connects each view field of LogisticDetailsActivity to its view in the layout by resource id,
 * and clears those fields again in unbind. One constructor searches the activity's decor view; the
 * other searches a given root view and performs all of the lookups. The lookups and the clearing
 * cover the same fourteen fields, and unbind may run only once.
 */
package com.solverel.ui.order.logistic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class LogisticDetailsActivity_ViewBinding implements Unbinder {
    private LogisticDetailsActivity target;

    @UiThread
    public LogisticDetailsActivity_ViewBinding(LogisticDetailsActivity target) {
        // The decor view covers the whole window, so this must run after setContentView has
        // inflated the layout, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticDetailsActivity_ViewBinding(LogisticDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message, so a layout change breaks the screen at bind time rather than
        // later.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
        target.icName = Utils.findRequiredViewAsType(source, R.id.ic_name, "field 'icName'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
        target.icExpand = Utils.findRequiredViewAsType(source, R.id.ic_expand, "field 'icExpand'", ImageView.class);
        target.llLessMore = Utils.findRequiredViewAsType(source, R.id.ll_less_more, "field 'llLessMore'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // The bottom_btn_layout id must refer to a Button in the layout, despite its name.
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'btnBottom'", Button.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'tvOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticDetailsActivity target = this.target;
        // Clearing target just after this check makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.topBack = null;
        target.topTitle = null;
        target.recyItem = null;
        target.tvGoodsNum = null;
        target.icHeader = null;
        target.icName = null;
        target.storeName = null;
        target.storeAddress = null;
        target.statusView = null;
        target.icExpand = null;
        target.llLessMore = null;
        target.tvMessage = null;
        target.btnBottom = null;
        target.tvOrder = null;
    }
}
