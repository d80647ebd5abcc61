/*
 * Tests the brand list of one sub-category. The intent is built the way the classify tab's "更多"
 * cell would build it, with its item loaded straight from the API. The test then taps a brand,
 * checks the brand id it hands on, and follows the started intent into that brand's goods list.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubCategoryBrandsActivityTest extends TestSupport {

    /** The brands of 机油 as its "更多" cell hands them on; a brand opens its goods of the sub-category. */
    @Test
    public void aBrandOfTheSubCategoryOpensItsGoods() {
        login();
        // blockingFirst waits for the API's answer on the test thread, so the intent holds a real
        // first sub-category before the screen starts.
        Intent intent = new Intent().putExtra("tyreSubCategoryId", "11").putExtra("tyreSubCategoryName", "机油")
                .putExtra("item", Api.getApiServiceInstance().loadSubCategories("1").blockingFirst().getResult().get(0));
        SubCategoryBrandsActivity activity = start(SubCategoryBrandsActivity.class, intent);
        RecyclerView brands = ((SwipeRecyclerViewWithStatusView) activity.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        layOut(brands);
        assertTrue(shows(brands, "壳牌"));

        clickText(brands, "美孚");
        Intent started = started(CategoriesBrandGoodsFilterActivity.class);
        // The tapped brand's id travels as a string extra.
        assertEquals("2", started.getStringExtra("brandId"));
        // Starts the brand goods screen with the intent the tap produced.
        CategoriesBrandGoodsFilterActivity goods = start(CategoriesBrandGoodsFilterActivity.class, started);
        RecyclerView list = ((PullRecyclerViewWithStatusView) goods.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the brand's goods", () -> {
            layOut(list);
            return shows(list, "美孚速霸2000 半合成机油 10W-40");
        });
        // Exactly one item, so the list holds only this brand's goods in the sub-category, and it
        // is the product checked above.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
