/*
 * Drives the coupon list of store 203 as user 13800000002. It takes a coupon and checks through
 * the API that the user's coupons now start with it. It then follows that coupon's use button to
 * the product search and asks for a reminder on a coupon not yet open. Each step waits for the
 * list to show the next button text before asserting on it.
 */
package com.solverel.ui.mine.coupon.activity;

import android.content.Intent;
import android.view.View;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class QueryCouponActivityTest extends TestSupport {

    @Test
    public void takesACouponUsesItAndAsksToBeRemindedOfOneNotYetOpen() {
        login("13800000002", PASSWORD);
        QueryCouponActivity activity = start(QueryCouponActivity.class, new Intent().putExtra("storeId", "203"));
        View list = activity.findViewById(R.id.swipe_recycler_view_coupon);
        waitUntil("the coupons", () -> withText(list, "立即领取") != null);
        assertNotNull(withText(list, "满300减30"));

        clickText(list, "立即领取");
        waitUntil("the coupon taken", () -> withText(list, "去使用") != null);
        // loadMyCoupon is read with blockingFirst, so the check sees the server's list rather than
        // the row's new label; its first entry must be the coupon just taken.
        assertEquals("满300减30", Api.getApiServiceInstance().loadMyCoupon(1, 10, "0").blockingFirst()
                .getResult().getPageList().getList().get(0).getName());
        clickText(list, "去使用");
        // The click only queues an intent on the activity's shadow, so only the target class is
        // checked.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_ProductActivity.class.getName(), search.getComponent().getClassName());

        clickText(list, "提醒我");
        waitUntil("the reminder", () -> withText(list, "取消提醒") != null);
        // The toast is read after the button turns to 取消提醒, so it belongs to the reminder request.
        assertEquals("设置成功\n\n将在开抢3分钟前提醒您", latestToast());
    }
}
