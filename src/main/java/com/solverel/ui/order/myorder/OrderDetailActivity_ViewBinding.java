/*
 * Connects each view field of OrderDetailActivity to its view in the layout, and releases those
 * fields again when unbind is called. The constructor looks up every id under one root view and
 * stores the typed result in the matching activity field. unbind nulls all the same fields and
 * clears the stored activity. Binding must happen after the activity's layout is set, and unbind
 * may run only once per binding.
 */
package com.solverel.ui.order.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.swipe.TStatusView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; null means the bindings were
     * already cleared.
     */
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content; the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view is not of the
        // given class; the quoted text names the field in that error.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        // Several layout ids here do not share their field's name, so renaming a field or an id
        // means editing this exact pair by hand.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_statu_two, "field 'tvOrderStatusTwo'", TextView.class);
        target.llGoCheckLogistics = Utils.findRequiredViewAsType(source, R.id.ll_go_check_logistics, "field 'llGoCheckLogistics'", LinearLayout.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The field is typed as RecyclerView, so the view with this id in the layout must be a
        // RecyclerView or a subclass of it.
        target.swipeRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_layout, "field 'swipeRecyclerLayout'", RecyclerView.class);
        target.narriveListview = Utils.findRequiredViewAsType(source, R.id.narrive_listView, "field 'narriveListview'", MyListView.class);
        target.list_spell_detail = Utils.findRequiredViewAsType(source, R.id.list_spell_detail, "field 'list_spell_detail'", MyListView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        target.tvSubmitTotalPriceBig = Utils.findRequiredViewAsType(source, R.id.tv_submit_totalPrice_big, "field 'tvSubmitTotalPriceBig'", TextView.class);
        target.tvSubmitTotalPriceSmall = Utils.findRequiredViewAsType(source, R.id.tv_submit_totalPrice_small, "field 'tvSubmitTotalPriceSmall'", TextView.class);
        // The button fields from here down are matched by id, not by label, so each id must exist
        // in the layout even if its button is hidden.
        target.btReceiveOrder = Utils.findRequiredViewAsType(source, R.id.bt_tx_jiedan, "field 'btReceiveOrder'", Button.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
        target.btClose = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'btClose'", Button.class);
        target.btWaitPay = Utils.findRequiredViewAsType(source, R.id.bt_daifukuan, "field 'btWaitPay'", Button.class);
        target.btRemindSendGoods = Utils.findRequiredViewAsType(source, R.id.bt_tx_fahuo, "field 'btRemindSendGoods'", Button.class);
        target.btConfirmGoods = Utils.findRequiredViewAsType(source, R.id.bt_ok_shouhuo, "field 'btConfirmGoods'", Button.class);
        target.btUrgentOrder = Utils.findRequiredViewAsType(source, R.id.bt_urgent_order, "field 'btUrgentOrder'", Button.class);
        target.scrollViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.scrollview_orderdetail, "field 'scrollViewOrderDetail'", ScrollView.class);
        // The custom status view is checked against TStatusView; a plain view with this id would
        // fail the type check.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
        target.btApplyAfterSale = Utils.findRequiredViewAsType(source, R.id.bt_apply_after_sale, "field 'btApplyAfterSale'", Button.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
        target.phoneCell = Utils.findRequiredViewAsType(source, R.id.phone_cell, "field 'phoneCell'", LinearLayout.class);
        target.spell_lin_no = Utils.findRequiredViewAsType(source, R.id.spell_lin_no, "field 'spell_lin_no'", LinearLayout.class);
        target.spell_lin = Utils.findRequiredViewAsType(source, R.id.spell_lin, "field 'spell_lin'", LinearLayout.class);
        target.spell_name_detail = Utils.findRequiredViewAsType(source, R.id.spell_name_detail, "field 'spell_name_detail'", TextView.class);
        target.spell_name_detail_title = Utils.findRequiredViewAsType(source, R.id.spell_name_detail_title, "field 'spell_name_detail_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, so the fields can still be cleared after the
        // stored reference is dropped.
        OrderDetailActivity target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops this object's references to the views; after this, activity
        // code that reads any of these fields gets null.
        target.topBack = null;
        target.tvOrderStatus = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.tvOrderStatusTwo = null;
        target.llGoCheckLogistics = null;
        target.tvPersonName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.swipeRecyclerLayout = null;
        target.narriveListview = null;
        target.list_spell_detail = null;
        target.tvGoodNum = null;
        target.tvSubmitTotalPriceBig = null;
        target.tvSubmitTotalPriceSmall = null;
        target.btReceiveOrder = null;
        target.btDelete = null;
        target.btClose = null;
        target.btWaitPay = null;
        target.btRemindSendGoods = null;
        target.btConfirmGoods = null;
        target.btUrgentOrder = null;
        target.scrollViewOrderDetail = null;
        target.statusView = null;
        target.btApplyAfterSale = null;
        target.contact = null;
        target.phoneCell = null;
        target.spell_lin_no = null;
        target.spell_lin = null;
        target.spell_name_detail = null;
        target.spell_name_detail_title = null;
    }
}
