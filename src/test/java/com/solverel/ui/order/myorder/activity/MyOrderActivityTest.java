/*
 * Tests the my-orders pager, where the "tab" extra picks the starting page and shownList finds the
 * visible page's list. The tests confirm receipt from a row, cancel an order that waits for the
 * seller, and receive checked orders together through select-all and settle. status reads an
 * order's state from the API, so each outcome is checked on the server as well as on screen. Both
 * helpers are package-private so other tests in this package can reuse them.
 */
package com.solverel.ui.order.myorder.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.order.myorder.TradeSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends TestSupport {

    @Test
    public void listsOrdersByStatusAndConfirmsReceipt() {
        login();
        // The "tab3" page lists orders to receive, and at this point order 2001 is the only one.
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent().putExtra("tab", "tab3"));
        RecyclerView list = shownList(activity);
        waitUntil("the orders to receive", () -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.bt_ok_shouhuo).performClick();
        // The receipt dialog confirms with alreadyReceive.
        ShadowDialog.getLatestDialog().findViewById(R.id.alreadyReceive).performClick();
        waitUntil("the receipt", () -> "已确认收货".equals(latestToast()));
        // After receipt the activity starts TradeSuccessActivity for the same order id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("orderId"));
        assertEquals("55", status("2001"));
        // Three parents up from the list is the page that holds ll_no_order. This depends on how
        // deep the list is nested in the page layout.
        View page = (View) list.getParent().getParent().getParent();
        // Once the only order has left the page, the empty placeholder shows.
        waitUntil("the emptied list", () -> page.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelsAnOrderWaitingForTheSeller() {
        login();
        // The "tab5" page lists orders that wait for the seller, and the iv_wait_accept badge
        // shows while there are any.
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent().putExtra("tab", "tab5"));
        RecyclerView list = shownList(activity);
        waitUntil("the orders to accept", () -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_wait_accept).getVisibility());

        list.getChildAt(0).findViewById(R.id.bt_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the cancellation", () -> "订单已取消".equals(latestToast()));
        // The server reports status "77" for order 2004 after the cancellation.
        assertEquals("77", status("2004"));
        // With no order left waiting, the badge is hidden.
        waitUntil("the badge to go", () -> activity.findViewById(R.id.iv_wait_accept).getVisibility() == View.GONE);
    }

    @Test
    public void receivesTheCheckedOrdersAtOnceAndNoneUnchecked() {
        login();
        Api.getApiServiceInstance().remindSend("2006").blockingFirst(); // the seller ships it now
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent().putExtra("tab", "tab3"));
        RecyclerView list = shownList(activity);
        // The item count is read from the adapter rather than the children, because rows may not
        // be laid out yet. The two orders here are 2001 and 2006.
        waitUntil("the orders to receive", () -> list.getAdapter().getItemCount() == 2);
        View page = (View) list.getParent().getParent().getParent();

        // Nothing is checked yet, so settle is refused with a toast and opens no dialog.
        page.findViewById(R.id.btn_settle).performClick();
        assertEquals("至少选择一个订单", latestToast());

        // Select-all checks both orders before settle is pressed again.
        page.findViewById(R.id.iv_select_all).performClick();
        page.findViewById(R.id.btn_settle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alreadyReceive).performClick();
        waitUntil("the receipt", () -> "已确认收货2个订单".equals(latestToast()));
        assertEquals("55", status("2001"));
        assertEquals("55", status("2006"));
        // The screen started after a batch receipt carries the "type" extra "2".
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    static String status(String orderId) {
        return Api.getApiServiceInstance().loadOrderDetail(orderId).blockingFirst().getResult().getStatus();
    }

    /** The order list of the page the pager shows. */
    static RecyclerView shownList(MyOrderActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The page the pager shows has its user-visible hint set. Its view must also exist,
            // and the first fragment that matches both is used.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.swipe_recycler_layout);
            }
        }
        // The test fails here if no visible page has a view yet.
        throw new AssertionError("no page shown");
    }
}
