package com.solverel.ui.homepage.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CouponNewsActivityTest extends TestSupport {

    @Test
    public void listsTheCouponMessagesAndOpensTheCouponCentre() {
        login();
        CouponNewsActivity activity = start(CouponNewsActivity.class);
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.recyclerview_coupon_news)).getRecyclerView();
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        View message = row(list, "您的满200减20优惠券将在7天后过期");
        assertEquals("¥20.00", ((TextView) message.findViewById(R.id.text_money)).getText().toString());
        message.findViewById(R.id.ll_item).performClick();
        started(QueryCouponActivity.class);
    }

    @Test
    public void withoutALoginTheServersAnswerIsShown() {
        CouponNewsActivity activity = start(CouponNewsActivity.class);
        waitUntil("the answer", () -> shows(activity.recyclerviewCouponNews, "请先登录"));
    }
}
