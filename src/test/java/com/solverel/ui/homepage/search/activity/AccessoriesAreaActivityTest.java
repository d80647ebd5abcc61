/*
 * Tests the parts-store search list. open starts the screen with a flag and a search string, and
 * stores waits until the list holds a given number of stores. The tests check a car make's stores,
 * paging past the first ten, and the no-result view. No test here logs in.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

public class AccessoriesAreaActivityTest extends TestSupport {

    private static AccessoriesAreaActivity open(String flag, String searchStr) {
        return start(AccessoriesAreaActivity.class, new Intent().putExtra("flag", flag).putExtra("searchStr", searchStr));
    }

    /**
     * Layout runs inside the wait, so the counted rows are also bound before the caller reads
     * them.
     */
    private static RecyclerView stores(AccessoriesAreaActivity activity, int count) {
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.list)).getRecyclerView();
        waitUntil(count + " stores", () -> {
            layOut(list);
            return list.getAdapter().getItemCount() == count;
        });
        return list;
    }


    /** A searched car make lists the parts stores for it; a store opens its details. */
    @Test
    public void aSearchedMakeListsItsStoresAndOpensOne() {
        AccessoriesAreaActivity activity = open("1", "丰田");
        RecyclerView list = stores(activity, 2);
        // tv_area_moder shows the makes the store deals in.
        assertEquals("主营业务：大众 丰田 本田", ((TextView) row(list, "城东汽修配件店").findViewById(R.id.tv_area_moder)).getText().toString());
        clickText(list, "天河日系车配件");
        // The store's id goes on as the ID extra, the same extra the details test opens with.
        assertEquals("803", started(AccessoriesInfoActivity.class).getStringExtra("ID"));
    }

    /** Ten stores a page: the pull at the end adds the eleventh after the first ten. */
    @Test
    public void theNextPageIsAddedAfterTheFirst() {
        // Flag 2 with no search string gives eleven stores, split into pages of ten.
        AccessoriesAreaActivity activity = open("2", null);
        RecyclerView list = stores(activity, 10);
        // The pull layout is laid out itself so its refresh layout can take the pull.
        View pull = activity.findViewById(R.id.list);
        layOut(pull);
        // Pulling up at the end asks for the second page.
        pullUp(pull.findViewById(R.id.refreshLayout));
        stores(activity, 11);
        // Child 10 is the first row of page two, since page one's ten rows stay in place.
        assertEquals("河西老街汽配", ((TextView) list.getChildAt(10).findViewById(R.id.tv_area_name)).getText().toString());
    }

    /** Nothing found shows the no-result view in place of the list. */
    @Test
    public void noStoreFoundShowsTheNoResultView() {
        // A search text for which no store exists.
        AccessoriesAreaActivity activity = open("1", "拖拉机");
        waitUntil("the no-result view", () -> activity.findViewById(R.id.access_noresult).getVisibility() == View.VISIBLE);
        // The list is hidden, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
    }
}
