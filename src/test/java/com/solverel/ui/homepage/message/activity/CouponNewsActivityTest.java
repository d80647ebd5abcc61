/*
 * Tests the coupon message list. Logged in, the test waits for two messages, reads each row's
 * amount, and taps each row. A coupon the user holds opens their coupons; an offered one opens the
 * coupon centre. Logged out, the test waits for the server's login prompt to show in the list.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.coupon.activity.MyCouponActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CouponNewsActivityTest extends TestSupport {

    @Test
    public void listsTheCouponMessagesAndOpensMyCouponsOrTheCouponCentre() {
        login();
        CouponNewsActivity activity = start(CouponNewsActivity.class);
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.recyclerview_coupon_news)).getRecyclerView();
        // The count needs no layout; the single layOut that follows binds the rows for the reads
        // below.
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // row picks the child that shows this text, so the checks below do not depend on row
        // order.
        View mine = row(list, "您的满200减20优惠券将在7天后过期");
        assertEquals("¥20.00", ((TextView) mine.findViewById(R.id.text_money)).getText().toString());
        mine.findViewById(R.id.ll_item).performClick();
        // Only the class of the started screen is checked.
        started(MyCouponActivity.class);
        View offered = row(list, "平台通用券满300减30，快去领券中心领取");
        assertEquals("¥30.00", ((TextView) offered.findViewById(R.id.text_money)).getText().toString());
        offered.findViewById(R.id.ll_item).performClick();
        started(QueryCouponActivity.class);
    }

    @Test
    public void withoutALoginTheServersAnswerIsShown() {
        // No login is made, so the request carries no logged-in session.
        CouponNewsActivity activity = start(CouponNewsActivity.class);
        waitUntil("the answer", () -> shows(activity.recyclerviewCouponNews, "请先登录"));
    }
}
