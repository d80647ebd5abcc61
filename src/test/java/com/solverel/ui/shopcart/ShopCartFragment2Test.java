/*
 * Checks ShopCartFragment2, hosted in FragmentPageActivity, against the cart held by the stub
 * server. After each tap on a row's button, the test waits first for the server's counts to change
 * and then for the screen's title and total to follow. The total, counts and first helpers read
 * the screen, the server and the view tree for those checks.
 */
package com.solverel.ui.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.shopcart.GoodsToBuyDto;
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartFragment2Test extends TestSupport {

    /** The seeded cart: 2 × 曼牌机油滤清器 at 38.00 (row 1201) and 4 × NGK火花塞 at 65.00, both chosen, and a third row not chosen. */
    @Test
    public void aCountGoesUpAndARowIsRemoved() {
        login();
        FragmentPageActivity activity = cart();
        View decor = activity.getWindow().getDecorView();
        TextView title = activity.findViewById(R.id.tvTitle);
        waitUntil("the cart", () -> "购物车(3)".equals(title.getText().toString()));
        settle(); // the cart loads twice at the start (onActivityCreated and onResume)
        // 2 × 38.00 + 4 × 65.00 = 76.00 + 260.00 = 336.00; the row not chosen adds nothing.
        assertEquals("336.00", total(activity));

        // first returns the first row's button, which is expected to be row 1201's.
        first(decor, R.id.ivAdd).performClick();
        waitUntil("the new count", () -> counts().get("1201") == 3);
        // One more of row 1201 adds 38.00: 3 × 38.00 + 260.00 = 374.00.
        waitUntil("the new total", () -> "374.00".equals(total(activity)));

        first(decor, R.id.btnDelete).performClick();
        waitUntil("the removal", () -> !counts().containsKey("1201"));
        waitUntil("the row to leave", () -> "购物车(2)".equals(title.getText().toString()));
        // Only the 4 × 65.00 row still counts: 260.00.
        assertEquals("260.00", total(activity));
    }

    private static FragmentPageActivity cart() {
        Bundle arguments = new Bundle();
        arguments.putString("tag", "break");
        // The fragment is named by class and given its arguments through the host's extras.
        return start(FragmentPageActivity.class, new Intent()
                .putExtra("fragmentName", ShopCartFragment2.class.getName()).putExtra("fragmentArguments", arguments));
    }

    private static String total(FragmentPageActivity activity) {
        // Runs queued main-thread work first so the total shown is current; the two price parts
        // are then joined into one string such as 374.00.
        shadowOf(Looper.getMainLooper()).idle();
        View money = activity.findViewById(R.id.tvCountMoney);
        return ((TextView) money.findViewById(R.id.tv_price_big)).getText() + "" + ((TextView) money.findViewById(R.id.tv_price_small)).getText();
    }

    /** The counts the server holds, by cart row. */
    private static Map<String, Integer> counts() {
        Map<String, Integer> counts = new HashMap<>();
        // Makes a fresh request on each call; the rows of every store go into one map, keyed by
        // row id.
        for (ShoppingCartResponse store : Api.getApiServiceInstance().requestShoppingCartList().blockingFirst().getResult()) {
            for (GoodsToBuyDto goods : store.getGoodsToBuyDtos()) {
                counts.put(goods.getId(), goods.getCount());
            }
        }
        return counts;
    }

    /**
     * Searches depth-first in child order and returns a view itself when it matches, so the first
     * match in layout order wins. Returns null when no view has the id.
     */
    private static View first(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
