package com.solverel.ui.order.myorder.carowner;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

public class CarOwnerOrderActivityTest extends TestSupport {

    /** The list of the page that asks for that order status, once it shows that many orders. */
    private static RecyclerView page(CarOwnerOrderActivity activity, int status, int count) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the orders of status " + status, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CarOwnerOrderFragment && ((CarOwnerOrderFragment) fragment).getType() == status) {
                    list[0] = fragment.getView().findViewById(R.id.swipe_recycler_view).findViewById(R.id.recy_item);
                }
            }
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
        RecyclerView list = page(activity, 2, 1);
        assertTrue(shows(list, "收货人：陈先生"));
        assertTrue(shows(list, "待收货"));

        withText(list, "一键采购").performClick();
        assertEquals("壳牌超凡喜力全合成机油 5W-30", started(Search_ProductActivity.class).getStringExtra("searchStr"));

        list.findViewById(R.id.notifyBtn).performClick();
        waitUntil("the notice", () -> "提示：到货提醒已成功发送！".equals(latestToast()));
        // the workbench no longer counts the order as one to tell the owner about
        assertEquals("0", Api.getCApiServiceInstance().getCHomeMarkOrderNum().blockingFirst().getResult().getMallOrderNotificationTotal());
    }

    @Test
    public void scrollingToTheEndAddsNoOrderTwice() {
        login();
        CarOwnerOrderActivity activity = start(CarOwnerOrderActivity.class);
        RecyclerView list = page(activity, -1, 2);
        waitUntil("the end of the list", () -> {
            dragUp(list);
            layOut(list);
            return shows(list, "已经到底了");
        });
        // the two orders and the end
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
