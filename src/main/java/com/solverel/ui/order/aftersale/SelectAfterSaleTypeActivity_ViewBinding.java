/*
 * Connects SelectAfterSaleTypeActivity's six view fields to the views with matching ids under a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, which is the path ButterKnife.bind(this) in onCreate takes.
 */
package com.solverel.ui.order.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SelectAfterSaleTypeActivity_ViewBinding implements Unbinder {
    private SelectAfterSaleTypeActivity target;

    @UiThread
    public SelectAfterSaleTypeActivity_ViewBinding(SelectAfterSaleTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAfterSaleTypeActivity_ViewBinding(SelectAfterSaleTypeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view is not of the requested type, so the layout and the field types must agree.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.llExchangeGoods = Utils.findRequiredViewAsType(source, R.id.ll_exchange_goods, "field 'llExchangeGoods'", LinearLayout.class);
        target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
        target.btnShopItems = Utils.findRequiredViewAsType(source, R.id.btn_shop_items, "field 'btnShopItems'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAfterSaleTypeActivity target = this.target;
        // Only one unbind is allowed. target is cleared before the fields, so a second call throws
        // instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.recyclerview = null;
        target.llRefund = null;
        target.llExchangeGoods = null;
        target.llRepair = null;
        target.btnShopItems = null;
    }
}
