/*
 * Checks the delivery details screen for three orders. Shipped order 2001 shows its number and
 * goods count, and confirming receipt finishes the screen and sets status "55". Unshipped order
 * 2004 shows a refusal and hides the receipt button. Order 2002 shows its delivery, but its
 * receipt is refused by the server.
 */
package com.solverel.ui.order.logistic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LogisticDetailsActivityTest extends TestSupport {

    @Test
    public void showsTheDeliveryAndConfirmsItsReceipt() {
        login();
        LogisticDetailsActivity activity = start(LogisticDetailsActivity.class, new Intent().putExtra("orderId", "2001"));
        TextView order = activity.findViewById(R.id.iv_order);
        // The order number label is filled only after loading, so the later assertions wait for
        // it.
        waitUntil("the delivery", () -> "订单号：2001".equals(order.getText().toString()));
        // tvGoodsNum shows the count of goods in the delivery, 2 for this order.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvGoodsNum)).getText().toString());

        click(activity, R.id.bottom_btn_layout);
        waitUntil("the receipt", activity::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals("55", Api.getApiServiceInstance().loadOrderDetail("2001").blockingFirst().getResult().getStatus());
    }

    @Test
    public void anUnshippedOrderHasNoDeliveryAndAReceivedOneIsNotReceivedAgain() {
        login();
        LogisticDetailsActivity unshipped = start(LogisticDetailsActivity.class, new Intent().putExtra("orderId", "2004"));
        View page = unshipped.findViewById(R.id.status_view);
        waitUntil("the refusal", () -> shows(page, "订单还没有发货"));
        // The receipt button is hidden when there is no delivery, so an unshipped order cannot be
        // received.
        assertEquals(View.GONE, unshipped.findViewById(R.id.bottom_btn_layout).getVisibility());

        LogisticDetailsActivity received = start(LogisticDetailsActivity.class, new Intent().putExtra("orderId", "2002"));
        TextView order = received.findViewById(R.id.iv_order);
        waitUntil("the delivery", () -> "订单号：2002".equals(order.getText().toString()));
        click(received, R.id.bottom_btn_layout);
        // Order 2002 awaits review, so the server refuses a second receipt and the screen stays
        // open.
        waitUntil("the refusal", () -> "订单待评价，不能进行此操作".equals(latestToast()));
        assertFalse(received.isFinishing());
    }
}
