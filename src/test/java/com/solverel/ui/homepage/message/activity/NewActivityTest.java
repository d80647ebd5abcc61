/*
 * Tests the message centre's channel list and the order channel. channel opens a fresh message
 * centre, waits for its seven channels, finds the named one and clicks it. The test reads the
 * order channel's unread count and follows its intent into the order messages. It then opens an
 * order and finally opens a new centre to see the count hidden.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.order.myorder.OrderDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewActivityTest extends TestSupport {

    /** A new message centre, once its channels are there, and the row of the named channel. */
    private static View channel(String name) {
        NewActivity activity = start(NewActivity.class);
        // The adapter is null until the channels arrive, so it is checked before its count.
        waitUntil("the channels", () -> activity.newListView.getAdapter() != null && activity.newListView.getAdapter().getCount() == 7);
        ListAdapter adapter = activity.newListView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView builds each row on its own, apart from the list's laid-out children, so a
            // channel is found even if it lies off screen.
            View row = adapter.getView(i, null, activity.newListView);
            if (shows(row, name)) {
                // The row built here is passed as the clicked view, with position and id both i.
                activity.newListView.performItemClick(row, i, i);
                return row;
            }
        }
        // Reached only when no channel shows the name.
        throw new AssertionError("no channel " + name);
    }

    @Test
    public void theOrderChannelListsItsMessagesOpensTheOrderAndIsReadAfterwards() {
        login();
        View row = channel("订单消息");
        // One unread order message before the channel is opened.
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(shows(row, "订单已发货"));
        Intent intent = started(New_OrderActivity.class);
        // The order channel is channel 1 in the which extra.
        assertEquals("1", intent.getStringExtra("which"));

        New_OrderActivity orders = start(New_OrderActivity.class, intent);
        RecyclerView list = ((PullRecyclerViewWithStatusView) orders.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // The message row also shows the store's name.
        assertTrue(shows(row(list, "订单2001已发货，顺丰速运SF2001"), "华东汽配城"));
        row(list, "订单2001已发货，顺丰速运SF2001").findViewById(R.id.ll_item).performClick();
        assertEquals("2001", started(OrderDetailActivity.class).getStringExtra("orderId"));

        // A new centre, opened after the messages were read, hides the count view.
        assertEquals(View.GONE, channel("订单消息").findViewById(R.id.tv_num).getVisibility());
    }
}
