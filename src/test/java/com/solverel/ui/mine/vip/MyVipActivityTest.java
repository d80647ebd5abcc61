/*
 * Walks the membership tabs of MyVipActivity. list finds a tab's fragment, waits for its
 * RecyclerView to hold an exact number of stores, then lays it out so rows can be found by text.
 * The test opens a passed store, deletes it through the confirm dialog and checks both the list
 * and the API are empty. It then moves to the failed tab.
 */
package com.solverel.ui.mine.vip;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.vip.fragment.AlreadyPassFragment;
import com.solverel.ui.mine.vip.fragment.ApplyFailFragment;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyVipActivityTest extends TestSupport {

    /** The laid-out list of the tab's fragment, once it holds that many stores. */
    private static RecyclerView list(MyVipActivity activity, Class<? extends Fragment> tab, int id, int count) {
        // A one-element array lets the lambda store the found list, since a lambda captures only
        // effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the stores of " + tab.getSimpleName(), () -> {
            // Fragments are searched on every check, because the tab's fragment or its view may
            // not exist on the first try.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = ((PullRecyclerViewWithStatusView) fragment.getView().findViewById(id)).getRecyclerView();
                }
            }
            // Both a found list and the exact count must hold, so a list still showing old rows
            // does not end the wait.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        layOut(list[0]);
        return list[0];
    }

    @Test
    public void listsTheStoresByStatusAndDeletesAPassedOne() {
        login();
        MyVipActivity activity = start(MyVipActivity.class);
        RecyclerView passed = list(activity, AlreadyPassFragment.class, R.id.swipeRecyclerView, 1);
        assertEquals(View.GONE, row(passed, "华东汽配城").findViewById(R.id.status_show).getVisibility()); // the store is open
        row(passed, "华东汽配城").findViewById(R.id.ll_item_all).performClick();
        started(ShopDetailActivity.class);

        row(passed, "华东汽配城").findViewById(R.id.right_view).performClick();
        // The dialog's ll_yes confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        // Waiting for zero rows checks the deletion on screen before the API confirms it.
        list(activity, AlreadyPassFragment.class, R.id.swipeRecyclerView, 0);
        assertTrue(Api.getApiServiceInstance().loadPassApplyMember(1, 10).blockingFirst().getResult().getList().isEmpty());

        click(activity, R.id.ll_vip_shop);
        RecyclerView failed = list(activity, ApplyFailFragment.class, R.id.swipe_layout, 1);
        assertTrue(shows(failed, "失败原因：营业执照照片不清晰"));
        // The tab reached through ll_vip_shop is page index 2 of the view pager.
        assertEquals(2, activity.orderViewPager.getCurrentItem());
    }
}
