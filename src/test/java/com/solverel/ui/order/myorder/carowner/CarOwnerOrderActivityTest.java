/*
 * Tests the car-owner orders screen, which has one CarOwnerOrderFragment page per order status.
 * page finds the fragment whose getType equals the status and waits until its list holds the
 * expected number of orders. The first test covers the to-receive page: one-click purchase, buying
 * the mall's part through SubmitActivity, and the arrival notice, which clears the workbench's
 * notification count. The second scrolls to the end of the list and checks that no order appears
 * twice.
 */
package com.solverel.ui.order.myorder.carowner;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;
import com.solverel.ui.submit.activity.SubmitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

public class CarOwnerOrderActivityTest extends TestSupport {

    /** The list of the page that asks for that order status, once it shows that many orders. */
    private static RecyclerView page(CarOwnerOrderActivity activity, int status, int count) {
        // A one-element array lets the lambda hand the list back.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the orders of status " + status, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments may be created after start, so the search is repeated on every poll,
                // and the last fragment that matches wins.
                if (fragment instanceof CarOwnerOrderFragment && ((CarOwnerOrderFragment) fragment).getType() == status) {
                    list[0] = fragment.getView().findViewById(R.id.swipe_recycler_view).findViewById(R.id.recy_item);
                }
            }
            // The check compares the adapter's item count with count, so it keeps waiting past a
            // first page that is not yet complete.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        layOut(list[0]);
        return list[0];
    }

    @Test
    public void listsTheOrdersToReceiveAndNotifiesTheOwner() {
        login();
        CarOwnerOrderActivity activity = start(CarOwnerOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarOwnerOrderActivity.class).putExtra("tab", 2));
        RecyclerView list = page(activity, 2, 2);
        assertTrue(shows(list, "收货人：陈先生"));
        assertTrue(shows(list, "待收货"));

        // "一键采购" opens product search with the part's name as searchStr.
        withText(list, "一键采购").performClick();
        assertEquals("壳牌超凡喜力全合成机油 5W-30", started(Search_ProductActivity.class).getStringExtra("searchStr"));

        // the mall's part is bought at once: the confirm screen finds its variant by name and prices it
        row(list, "联系电话：13900000002").findViewById(R.id.operateBtn).performClick();
        // The row's operateBtn starts SubmitActivity with the owner order number in corderNo.
        Intent buy = started(SubmitActivity.class);
        assertEquals("CO20240003", buy.getStringExtra("corderNo"));
        SubmitActivity submit = start(SubmitActivity.class, buy);
        ViewGroup stores = submit.findViewById(R.id.submit_listView);
        // The stores list fills only once the order is priced, so the test waits for its first
        // child.
        waitUntil("the priced order", () -> stores.getChildCount() > 0);
        assertTrue(shows(stores, "博世授权专营店"));
        // The big total shows "248" for the priced variant.
        assertEquals("248", ((TextView) submit.findViewById(R.id.tv_submit_totalPrice_big)).getText().toString());

        // The first notifyBtn in the list sends the arrival notice.
        list.findViewById(R.id.notifyBtn).performClick();
        waitUntil("the notice", () -> "提示：到货提醒已成功发送！".equals(latestToast()));
        // the workbench no longer counts the order as one to tell the owner about
        assertEquals("0", Api.getCApiServiceInstance().getCHomeMarkOrderNum().blockingFirst().getResult().getMallOrderNotificationTotal());
    }

    @Test
    public void scrollingToTheEndAddsNoOrderTwice() {
        login();
        // Without a tab extra the screen shows the page of status -1, which holds three orders.
        CarOwnerOrderActivity activity = start(CarOwnerOrderActivity.class);
        RecyclerView list = page(activity, -1, 3);
        // Each round drags the list up and lays it out, which lets it load further, until the
        // "已经到底了" end footer shows.
        waitUntil("the end of the list", () -> {
            dragUp(list);
            layOut(list);
            return shows(list, "已经到底了");
        });
        // the three orders and the end
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
