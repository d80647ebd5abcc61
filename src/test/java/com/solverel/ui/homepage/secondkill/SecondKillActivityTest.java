/*
 * Checks the flash-sale screen, whose pages are SecondKillFragment instances told apart by
 * getType(). On page 0 running sales are listed, and a sale's buy button opens the product detail
 * with its goods id. On page 1 a signed-in user sets a reminder for the coming sale and cancels
 * it, each step confirmed by a toast. page() finds a page's list among the fragments and waits for
 * a given item count before laying it out.
 */
package com.solverel.ui.homepage.secondkill;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class SecondKillActivityTest extends TestSupport {

    private static SecondKillActivity open(String tab) {
        // The tests differ only in this "tab" extra: "tab0" where the running sales are checked,
        // "tab1" where the coming sale's reminder is.
        return start(SecondKillActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondKillActivity.class).putExtra("tab", tab));
    }

    /** The list of the page of that type once it shows the given number of sales. */
    private static RecyclerView page(SecondKillActivity activity, int type, int count) {
        // A one-slot array lets the lambda store the list it finds, since a local variable
        // captured by a lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the sales of page " + type, () -> {
            // The fragments are searched again on every check because the matching page, or its
            // view, may not exist yet; a fragment without a view is skipped.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SecondKillFragment && ((SecondKillFragment) fragment).getType() == type && fragment.getView() != null) {
                    list[0] = ((PullRecyclerViewWithStatusView) fragment.getView().findViewById(R.id.swipe_recycler_view)).getRecyclerView();
                }
            }
            // The count must match exactly, so page(activity, 0, 2) goes on waiting until page 0
            // holds two sales.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        layOut(list[0]);
        return list[0];
    }

    @Test
    public void showsTheRunningSalesAndOpensOne() {
        SecondKillActivity activity = open("tab0");
        RecyclerView list = page(activity, 0, 2);

        row(list, "博世风翼无骨雨刮 24/18寸").findViewById(R.id.tv_buying).performClick();
        Intent started = started(ProductDetailsActivity2.class);
        assertEquals("1006", started.getStringExtra("productGoodsId"));
    }

    @Test
    public void aReminderIsSetAndCancelledForTheComingSale() {
        login();
        SecondKillActivity activity = open("tab1");
        RecyclerView list = page(activity, 1, 1);

        // After the reminder is set the list is laid out again, so the row's button, which then
        // reads 取消提醒, can be found.
        withText(list, "提醒我").performClick();
        waitUntil("the reminder", () -> "设置成功\n\n将在开抢3分钟前提醒您".equals(latestToast()));
        layOut(list);
        withText(list, "取消提醒").performClick();
        waitUntil("the cancel", () -> "提醒已取消\n\n您可能会抢不到哦".equals(latestToast()));
    }
}
