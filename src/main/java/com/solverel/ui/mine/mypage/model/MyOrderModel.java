/*
 * Shows the order section of the personal page: a header that opens the full order list, six tabs
 * that open that list on a given tab or open the after-sale screen, and count badges over the
 * tabs. OrderTitleHolder binds the widgets. Bind then subscribes every click and, once
 * setTabCounts has supplied counts, turns each count string into a badge. Each click records an
 * analytics event before it navigates.
 */
package com.solverel.ui.mine.mypage.model;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.ui.mine.mypage.OnClickCallback;
import com.solverel.ui.order.aftersale.ApplyAfterSaleActivity;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class MyOrderModel extends EpoxyModelWithHolder<MyOrderModel.OrderTitleHolder> {
    private OnClickCallback<String> clickSubscribe;
    /**
     * Starts empty, so bind leaves the badges alone until counts are provided.
     */
    private List<String> tabCounts = new LinkedList<>();
    FragmentActivity activity;

    public MyOrderModel(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected OrderTitleHolder createNewHolder() {
        return new OrderTitleHolder();
    }

    public void setClickSubscribe(OnClickCallback<String> clickSubscribe) {
        this.clickSubscribe = clickSubscribe;
    }

    /**
     * Expects six integer strings in holder field order: index 0 feeds tvNumWaitOrder and index 5
     * feeds tvNumApplyRefundAfterSale. Must not be null, since bind calls size on it.
     */
    public void setTabCounts(List<String> tabCounts) {
        this.tabCounts = tabCounts;
    }


    @Override
    public void bind(MyOrderModel.OrderTitleHolder view) {
        super.bind(view);
        RxView.clicks(view.llHeader).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_jump_order");
            // The tab extra tells the order screen which tab to open; the header sends tab0.
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab0"));
        });

        //待接单
        RxView.clicks(view.tab1).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_order_wait1");
            // Tab extras do not follow the view numbering: tab1 sends tab5, while tab2 to tab5
            // send tab1 to tab4.
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab5"));
        });

        //待付款
        RxView.clicks(view.tab2).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_order_wait2");
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab1"));
        });

        //待发货
        RxView.clicks(view.tab3).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_order_wait3");
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab2"));
        });

        //待收货
        RxView.clicks(view.tab4).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_order_wait4");
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab3"));
        });

        //待评价
        RxView.clicks(view.tab5).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_order_wait5");
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("tab", "tab4"));
        });

        //售后
        RxView.clicks(view.tab6).subscribe(object -> {
            MobclickAgent.onEvent(activity, "my_jump_after_sale");
            // The sixth tab opens the after-sale screen rather than the order list.
            ApplyAfterSaleActivity.Companion.open(activity);
        });




        // With no counts, the badges keep whatever the layout defines. A non-empty list shorter
        // than six throws at the first missing index.
        if (tabCounts.size() == 0) {
            return;
        }
        // Example: "0" hides this badge with GONE, freeing its space, while the other five badges
        // use INVISIBLE and keep theirs. "150" shows "99+" and "7" shows "7".
        view.tvNumWaitOrder.setVisibility(Integer.parseInt(tabCounts.get(0)) > 0 ? View.VISIBLE : View.GONE);
        // Text that is not an integer throws NumberFormatException, so the remaining badges are
        // not updated.
        view.tvNumWaitOrder.setText(Integer.parseInt(tabCounts.get(0)) > 99 ? "99+" : String.valueOf(tabCounts.get(0)));
        view.tvNumWaitPay.setVisibility(Integer.parseInt(tabCounts.get(1)) > 0 ? View.VISIBLE : View.INVISIBLE);
        view.tvNumWaitPay.setText(Integer.parseInt(tabCounts.get(1)) > 99 ? "99+" : String.valueOf(tabCounts.get(1)));
        view.tvNumWaitDeliverGoods.setVisibility(Integer.parseInt(tabCounts.get(2)) > 0 ? View.VISIBLE : View.INVISIBLE);
        view.tvNumWaitDeliverGoods.setText(Integer.parseInt(tabCounts.get(2)) > 99 ? "99+" : String.valueOf(tabCounts.get(2)));
        view.tvNumWaitReceiverGoods.setVisibility(Integer.parseInt(tabCounts.get(3)) > 0 ? View.VISIBLE : View.INVISIBLE);
        view.tvNumWaitReceiverGoods.setText(Integer.parseInt(tabCounts.get(3)) > 99 ? "99+" : String.valueOf(tabCounts.get(3)));
        view.tvNumWaitEvaluate.setVisibility(Integer.parseInt(tabCounts.get(4)) > 0 ? View.VISIBLE : View.INVISIBLE);
        view.tvNumWaitEvaluate.setText(Integer.parseInt(tabCounts.get(4)) > 99 ? "99+" : String.valueOf(tabCounts.get(4)));
        view.tvNumApplyRefundAfterSale.setVisibility(Integer.parseInt(tabCounts.get(5)) > 0 ? View.VISIBLE : View.INVISIBLE);
        view.tvNumApplyRefundAfterSale.setText(Integer.parseInt(tabCounts.get(5)) > 99 ? "99+" : String.valueOf(tabCounts.get(5)));
    }


    @Override
    protected int getDefaultLayout() {
        return R.layout.header_my_page_order;
    }

    @Override
    public int getSpanSize(int i, int i1, int i2) {
        // Returns the total span count, so the section fills a whole grid row.
        return i;
    }

    /**
     * Static, unlike the header's holder, since it needs nothing from the model.
     */
    static class OrderTitleHolder extends EpoxyHolder {

        @BindView(R.id.ll_header)
        FrameLayout llHeader;
        @BindView(R.id.ll_tabs)
        LinearLayout llTabs;
        @BindView(R.id.tv_num_wait_order)
        TextView tvNumWaitOrder;
        @BindView(R.id.tab1)
        LinearLayout tab1;
        @BindView(R.id.tab2)
        LinearLayout tab2;
        @BindView(R.id.tab3)
        LinearLayout tab3;
        @BindView(R.id.tab4)
        LinearLayout tab4;
        @BindView(R.id.tab5)
        LinearLayout tab5;
        @BindView(R.id.tv_num_wait_pay)
        TextView tvNumWaitPay;
        @BindView(R.id.tv_num_wait_deliver_goods)
        TextView tvNumWaitDeliverGoods;
        @BindView(R.id.tv_num_wait_receiver_goods)
        TextView tvNumWaitReceiverGoods;
        @BindView(R.id.tv_num_wait_evaluate)
        TextView tvNumWaitEvaluate;
        @BindView(R.id.tv_num_apply_refund_after_sale)
        TextView tvNumApplyRefundAfterSale;
        @BindView(R.id.tab6)
        LinearLayout tab6;

        @Override
        protected void bindView(View itemView) {
            // Fills the annotated fields from the item view; bind relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
