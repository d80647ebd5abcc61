/*
 * Tests order search. An empty query is refused with a toast and starts nothing. A query is
 * trimmed and passed as searchInput to the results screen, which lists the matching orders or
 * shows the ll_no_order placeholder when there are none.
 */
package com.solverel.ui.order.myorder.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderSearchActivityTest extends TestSupport {

    @Test
    public void searchesMyOrdersByGoodsName() {
        login();
        MyOrderSearchActivity activity = start(MyOrderSearchActivity.class);
        click(activity, R.id.tvSearch);
        assertEquals("请输入要搜索的内容", latestToast());
        // The empty query starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_search)).setText(" 机油 ");
        // The query " 机油 " arrives as "机油", with the surrounding spaces removed.
        click(activity, R.id.tvSearch);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("机油", next.getStringExtra("searchInput"));
        // The results screen is started with the captured intent, so it receives the same
        // searchInput.
        MyOrderSearchResultActivity results = start(MyOrderSearchResultActivity.class, next);
        RecyclerView list = results.findViewById(R.id.swipe_recycler_layout);
        // Three orders match the trimmed query, and the placeholder stays hidden.
        waitUntil("the orders with engine oil", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, results.findViewById(R.id.ll_no_order).getVisibility());

        // A query with no matching orders shows the placeholder.
        MyOrderSearchResultActivity none = start(MyOrderSearchResultActivity.class, new Intent().putExtra("searchInput", "轮毂"));
        waitUntil("no orders", () -> none.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }
}
