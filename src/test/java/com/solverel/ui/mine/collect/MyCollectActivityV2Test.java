/*
 * Checks the favourites screen: the goods tab loads, the store tab opens a store by its id, and
 * cancelling the only store leaves the empty message. A second test shows that a list answer
 * arriving after the screen is destroyed never reaches its adapter.
 */
package com.solverel.ui.mine.collect;

import android.content.Intent;
import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectActivityV2Test extends TestSupport {

    @Test
    public void listsCollectedGoodsAndStoresAndCancelsOne() {
        login();
        MyCollectActivityV2 activity = start(MyCollectActivityV2.class);
        View list = activity.findViewById(R.id.list);
        waitUntil("the collected goods", () -> withText(list, "壳牌超凡喜力全合成机油 5W-30") != null);

        // Switching to the store tab loads stores into the same list view.
        click(activity, R.id.tv_shop);
        waitUntil("the collected store", () -> withText(list, "商家：华东汽配城") != null);
        clickText(list, "商家：华东汽配城");
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The store's id travels to the detail screen in the storeId extra.
        assertEquals("201", shop.getStringExtra("storeId"));

        // findViewById returns the first delete button in the list, here the only store's. The
        // confirmation dialog must then be accepted.
        list.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the cancellation", () -> "已取消收藏".equals(latestToast()));
        assertNotNull(withText(list, "喜欢就藏起来啊，别客气～"));
    }

    /** The collected goods that arrive after the screen closed are dropped, not put into its list. */
    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        login();
        // The screen is created but never resumed, then destroyed at once, so the request sent on
        // create is still pending.
        ActivityController<MyCollectActivityV2> closed = Robolectric.buildActivity(MyCollectActivityV2.class).create();
        closed.destroy();
        // settle lets that pending answer arrive after the screen was destroyed.
        settle();
        PullRecyclerViewWithStatusView list = closed.get().findViewById(R.id.list);
        assertEquals(0, list.getRecyclerView().getAdapter().getItemCount());
    }
}
