/*
 * Runs the tyre goods list as a brand logo opens it, then exercises the filter drawer. The stored
 * sub-category and brand ids are set in FastData before the screen starts, and the list is awaited
 * with its two tyres. Next the drawer is opened and its brands awaited, a high price is typed, the
 * filter is applied, and the list is awaited again with one tyre.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

import org.junit.Test;

public class TyreCategoriesGoodsFilterActivityTest extends TestSupport {

    /**
     * Waits until the list has exactly count items and shows the given text. Layout runs inside
     * the wait so the text is read from bound rows.
     */
    private static void waitForTyres(TyreCategoriesGoodsFilterActivity activity, int count, String shown) {
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.recycler)).getRecyclerView();
        waitUntil(count + " tyres", () -> {
            layOut(list);
            return list.getAdapter().getItemCount() == count && shows(list, shown);
        });
    }

    /** A brand's tyres, as its logo on the classify tab opens them; the drawer keeps that brand chosen under a price. */
    @Test
    public void theDrawerKeepsTheBrandOfTheLogoChosen() {
        login();
        // Set before start so the screen finds these ids already stored when it opens. They match
        // the intent's categoryId and brandIds.
        FastData.setTyreSubCategoryId("31");
        FastData.setTyreSubBrandId("4");
        TyreCategoriesGoodsFilterActivity activity = start(TyreCategoriesGoodsFilterActivity.class, new Intent()
                .putExtra("categoryId", "31").putExtra("brandIds", "4").putExtra("sceneId", "20503").putExtra("tyreSubCategoryName", "乘用车轮胎"));
        waitForTyres(activity, 2, "米其林竞驰 225/45R17");

        click(activity, R.id.ll_filter);
        View drawer = activity.findViewById(R.id.right_category_filter_fragment);
        // Two brand rows in the drawer's list mean its brands have loaded before the price is
        // typed.
        waitUntil("the brands of the drawer", () -> {
            layOut(drawer);
            return ((RecyclerView) drawer.findViewById(R.id.recycler_view)).getChildCount() == 2;
        });
        ((EditText) drawer.findViewById(R.id.et_high_price)).setText("700");
        // With the brand kept and a cap of 700, only one of the two tyres remains.
        click(activity, R.id.tv_filter);
        waitForTyres(activity, 1, "米其林浩悦四代 205/55R16");
    }
}
