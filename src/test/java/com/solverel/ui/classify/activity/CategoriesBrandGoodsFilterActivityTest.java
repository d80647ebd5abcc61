/*
 * Checks a brand's goods list within a category. open starts the screen with scene, brand and
 * category extras, and waitForFirst polls until three goods are listed with a given name in the
 * first row. One test sees the sales tab change which good comes first. The other uses a category
 * where the brand has no goods and waits for the empty text.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

import org.junit.Test;

public class CategoriesBrandGoodsFilterActivityTest extends TestSupport {

    private static CategoriesBrandGoodsFilterActivity open(String brandId, String categoryId) {
        return start(CategoriesBrandGoodsFilterActivity.class, new Intent().putExtra("sceneId", "20503")
                .putExtra("brandId", brandId).putExtra("brandName", "易损件").putExtra("categoryId", categoryId));
    }

    private static void waitForFirst(CategoriesBrandGoodsFilterActivity activity, String first) {
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // Each poll does a fresh layout, since the rows exist only after the adapter is filled and
        // the list is laid out.
        waitUntil("the goods, " + first + " first", () -> {
            layOut(list);
            return list.getAdapter().getItemCount() == 3 && shows(list.getChildAt(0), first);
        });
    }

    /** Most viewed first; the sales tab puts the newest first. */
    @Test
    public void theSalesTabReordersTheBrandsGoods() {
        login();
        CategoriesBrandGoodsFilterActivity activity = open("3", "2");
        waitForFirst(activity, "博世前刹车片 0986AB1234");
        click(activity, R.id.ll_filter_sales);
        waitForFirst(activity, "博世后刹车片 0986AB5678");
    }

    @Test
    public void aBrandWithoutGoodsInTheCategoryShowsTheEmptyView() {
        CategoriesBrandGoodsFilterActivity activity = open("3", "1");
        // No login is done in this test, and the empty text is searched across the whole window.
        waitUntil("the empty view", () -> shows(activity.getWindow().getDecorView(), "空空如也，请返回重试"));
    }
}
