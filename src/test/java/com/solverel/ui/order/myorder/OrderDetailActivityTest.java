/*
 * Robolectric tests of the order detail screen, run against the backend that TestSupport's Api
 * reaches. One order is shown unpaid, sent to payment, cancelled and deleted. Another is reminded
 * to ship and then confirmed as received. A second account is refused an order it does not own.
 * Every test goes through opened, which starts the screen and waits for the expected status text,
 * and through bottom, which finds the screen's own action bar. Each test's later steps depend on
 * the server state its earlier steps leave.
 */
package com.solverel.ui.order.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.submit.activity.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends TestSupport {

    @Test
    public void showsAnOrderUnpaidThenCancelsAndDeletesIt() {
        login();
        // The fields fill only after the detail loads, so the test waits for the "待付款" status
        // before it reads any view.
        OrderDetailActivity activity = opened("2005", "待付款");
        TextView status = activity.findViewById(R.id.tv_order_statu);
        assertEquals("收货人：张三仓库", ((TextView) activity.findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("共3件商品", ((TextView) activity.findViewById(R.id.tv_good_num)).getText().toString());
        View row = activity.findViewById(R.id.swipe_recycler_layout);
        // The row sits in a list that builds its children only when it is laid out, so each poll
        // lays it out again before it looks for tv_pay_way.
        waitUntil("the order's row", () -> {
            layOut(row);
            return row.findViewById(R.id.tv_pay_way) != null;
        });
        assertEquals("在线支付", ((TextView) row.findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals("物流配送", ((TextView) row.findViewById(R.id.tv_tran_way)).getText().toString());

        bottom(activity, R.id.bt_daifukuan).performClick();
        // The pay button only starts PaymentActivity with the order id, and no payment happens, so
        // the order can still be cancelled in the next step.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("2005", payment.getStringExtra("orderId"));

        bottom(activity, R.id.bt_close).performClick();
        // The cancel button opens a confirmation dialog, and ll_yes is its confirm area.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the cancelled order", () -> "已取消".equals(status.getText().toString()));
        // Once the order is cancelled the pay button is hidden. Going through bottom makes sure
        // the row's hidden copy is not the one checked.
        assertEquals(View.GONE, bottom(activity, R.id.bt_daifukuan).getVisibility());

        bottom(activity, R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        // Deleting closes the screen, so isFinishing is the sign that the server accepted it.
        waitUntil("the deletion", activity::isFinishing);
        assertEquals("订单已删除", latestToast());
    }

    @Test
    public void remindsToShipAnOrderThenConfirmsItsReceipt() {
        login();
        // Order 2006 starts out waiting to ship. After the reminder the test expects the next
        // opening to show "待收货".
        bottom(opened("2006", "待发货"), R.id.bt_tx_fahuo).performClick();
        waitUntil("the reminder", () -> "已提醒卖家，卖家已发货".equals(latestToast()));

        OrderDetailActivity shipped = opened("2006", "待收货");
        bottom(shipped, R.id.bt_ok_shouhuo).performClick();
        // This dialog confirms with alreadyReceive, not ll_yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.alreadyReceive).performClick();
        waitUntil("the receipt", shipped::isFinishing);
        assertEquals("已确认收货", latestToast());
        // The status is read straight from the API, so this checks that the server recorded the
        // receipt as "55" and not only that the screen closed.
        assertEquals("55", Api.getApiServiceInstance().loadOrderDetail("2006").blockingFirst().getResult().getStatus());
    }

    @Test
    public void anOrderOfAnotherUserIsNotShown() {
        // A second account, logged in with the shared PASSWORD.
        login("13800000002", PASSWORD);
        OrderDetailActivity activity = start(OrderDetailActivity.class, new Intent().putExtra("orderId", "2005"));
        TextView message = activity.findViewById(R.id.t_status_message);
        waitUntil("the refusal", () -> "订单不存在".equals(message.getText().toString()));
        // No detail is bound for a refused order, so the status view keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_order_statu)).getText().toString());
    }

    /** The detail of the order, once it shows the status. */
    private static OrderDetailActivity opened(String orderId, String status) {
        OrderDetailActivity activity = start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        TextView shown = activity.findViewById(R.id.tv_order_statu);
        waitUntil("the order", () -> status.equals(shown.getText().toString()));
        return activity;
    }

    /** The screen's own action button (the order's row inside the screen has hidden ones with the same ids). */
    private static View bottom(OrderDetailActivity activity, int id) {
        // A search from the activity would return the first view with that id, which may be inside
        // the row. Searching from the parent of bt_apply_after_sale limits it to that button's
        // container, so every id passed here must sit in the same container.
        return ((View) activity.findViewById(R.id.bt_apply_after_sale).getParent()).findViewById(id);
    }
}
