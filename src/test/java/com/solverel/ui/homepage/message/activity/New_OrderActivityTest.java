/*
 * Tests the order-message screen for two channels, chosen by the which extra. Channel 3 lists
 * goods messages whose row opens the goods. Channel 1, for a second account with no messages,
 * shows the empty text.
 */
package com.solverel.ui.homepage.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class New_OrderActivityTest extends TestSupport {

    private static New_OrderActivity open(String which) {
        // Opens the screen with the given channel in the which extra.
        return start(New_OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), New_OrderActivity.class).putExtra("which", which));
    }

    @Test
    public void goodsMessagesOpenTheGoodsAndAnEmptyListSaysSo() {
        login();
        New_OrderActivity goods = open("3");
        RecyclerView list = ((PullRecyclerViewWithStatusView) goods.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        row(list, "到货通知").findViewById(R.id.ll_item).performClick();
        // The goods message hands goods id 1012 to the details screen.
        assertEquals("1012", started(ProductDetailsActivity2.class).getStringExtra("productGoodsId"));

        // Switches to another seeded account, which has no order messages.
        login("13800000002", PASSWORD);
        Activity orders = open("1");
        // The empty text sits outside the list, so the whole window is searched.
        waitUntil("the empty list", () -> shows(orders.getWindow().getDecorView(), "混的真好，都没有人找到你～"));
    }
}
