/*
 * Connects SelectApplyAfterSaleGoodsActivity's four view fields, including the
 * SwipeRecyclerViewWithStatusView, to the views with matching ids under a source view, and nulls
 * them on unbind. The one-argument constructor takes the window's decor view as the source.
 */
package com.solverel.ui.order.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class SelectApplyAfterSaleGoodsActivity_ViewBinding implements Unbinder {
    private SelectApplyAfterSaleGoodsActivity target;

    @UiThread
    public SelectApplyAfterSaleGoodsActivity_ViewBinding(SelectApplyAfterSaleGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectApplyAfterSaleGoodsActivity_ViewBinding(SelectApplyAfterSaleGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type, so the layout and the field types must agree.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
        target.bottomCheckSelectAll = Utils.findRequiredViewAsType(source, R.id.bottom_check_select_all, "field 'bottomCheckSelectAll'", CheckBox.class);
        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectApplyAfterSaleGoodsActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.swipeRecyclerView = null;
        target.bottomCheckSelectAll = null;
        target.btConfirm = null;
    }
}
