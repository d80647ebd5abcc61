/*
 * Checks the tyre brand page: the brands grouped by letter load into two items. Tapping the brand
 * image in row "P" opens the filtered tyre list with brand id "5" and category "3".
 */
package com.solverel.ui.homepage.subject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.classify.activity.SearchTyreCategoriesGoodsFilterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TyreSubjectInfoActivityTest extends TestSupport {

    @Test
    public void showsTheTyreBrandsByLetterAndOpensABrandsTyres() {
        TyreSubjectInfoActivity activity = start(TyreSubjectInfoActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_refresh_status_view).findViewById(R.id.recy_item);
        // The list is found by id inside the status view, and its adapter may not be set yet, so
        // the wait checks it for null before reading the count.
        waitUntil("the brands", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layOut(list);

        row(list, "P").findViewById(R.id.iv_brand).performClick();
        Intent started = started(SearchTyreCategoriesGoodsFilterActivity.class);
        assertEquals("5", started.getStringExtra("brandIds"));
        assertEquals("3", started.getStringExtra("categoryId"));
    }
}
