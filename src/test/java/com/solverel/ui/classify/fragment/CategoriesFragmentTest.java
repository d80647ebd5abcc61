/*
 * Drives the classify tab of the main screen. classifyTab taps the tab and waits for the
 * sub-category grid. The tests then pick categories in the left ListView and tap cells, the
 * header, brand logos or the "更多" cell, checking the intent each tap started. The same grid
 * RecyclerView is refilled when the category changes, so every switch waits until the old
 * category's text is gone before the grid is touched again.
 */
package com.solverel.ui.classify.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.MainActivity;
import com.solverel.ui.classify.activity.CategoriesBrandGoodsFilterActivity;
import com.solverel.ui.classify.activity.CategoriesGoodsFilterActivity;
import com.solverel.ui.classify.activity.SubCategoriesActivity;
import com.solverel.ui.classify.activity.SubCategoryBrandsActivity;
import com.solverel.ui.classify.activity.TyreCategoriesGoodsFilterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoriesFragmentTest extends TestSupport {

    /**
     * Taps the tab and waits until the grid shows the given text. The grid is laid out inside the
     * wait so late-bound rows are checked.
     */
    private static RecyclerView classifyTab(MainActivity activity, String shown) {
        click(activity, R.id.lin_classify);
        RecyclerView subCategories = activity.findViewById(R.id.rv_sub_category);
        waitUntil("the sub-categories", () -> {
            layOut(subCategories);
            return shows(subCategories, shown);
        });
        return subCategories;
    }

    @Test
    public void theClassifyTabOpensTheGoodsOfASubCategory() {
        login();
        MainActivity activity = start(MainActivity.class);
        RecyclerView subCategories = classifyTab(activity, "全合成机油");
        // The left list holds four categories in the stub data.
        assertEquals(4, ((ListView) activity.findViewById(R.id.lv_category)).getAdapter().getCount());

        clickText(subCategories, "全合成机油");
        // Follows the tap into the goods screen with the intent it produced.
        CategoriesGoodsFilterActivity goods = start(CategoriesGoodsFilterActivity.class, started(CategoriesGoodsFilterActivity.class));
        RecyclerView list = ((PullRecyclerViewWithStatusView) goods.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        // One item, the only goods of this sub-category in the stub data.
        waitUntil("the goods of the sub-category", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertTrue(shows(list, "壳牌超凡喜力全合成机油 5W-30"));
        // the whole category's own page
        subCategories.findViewById(R.id.iv_header).performClick();
        assertEquals("1", started(SubCategoriesActivity.class).getStringExtra("categoryId"));
    }

    /** Another category replaces the sub-categories; brand logos open the brand's goods, tyre brands the tyre list. */
    @Test
    public void brandLogosOpenTheBrandsGoodsAndTyreLogosTheTyres() {
        login();
        MainActivity activity = start(MainActivity.class);
        RecyclerView subCategories = classifyTab(activity, "机油");
        // findViewById returns the first iv_brand1 in the grid, which is a brand logo of
        // sub-category 11.
        subCategories.findViewById(R.id.iv_brand1).performClick();
        Intent brand = started(CategoriesBrandGoodsFilterActivity.class);
        assertEquals("1", brand.getStringExtra("brandId"));
        assertEquals("11", brand.getStringExtra("categoryId"));

        // a sub-category with more brands than its row shows offers "更多", which lists them all
        ListView categories = activity.findViewById(R.id.lv_category);
        // Position 1 selects the second category. A null view is enough for the item listener to
        // receive the position.
        categories.performItemClick(null, 1, 1);
        waitUntil("the sub-categories of 易损件", () -> {
            layOut(subCategories);
            // Waiting for the old text to vanish keeps the lookups below off stale rows of the
            // previous category.
            return shows(subCategories, "刹车片") && !shows(subCategories, "机油");
        });
        View more = subCategories.findViewById(R.id.ll_more);
        // This sub-category has more brands than its row shows, so the "更多" cell is visible.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        SubCategoryBrandsActivity all = start(SubCategoryBrandsActivity.class, started(SubCategoryBrandsActivity.class));
        RecyclerView brands = ((SwipeRecyclerViewWithStatusView) all.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        layOut(brands);
        // All four brands are listed, more than the row offered.
        assertEquals(4, brands.getAdapter().getItemCount());
        assertTrue(shows(brands, "布雷博"));

        categories.performItemClick(null, 2, 2);
        waitUntil("the tyre sub-category", () -> {
            layOut(subCategories);
            return shows(subCategories, "乘用车轮胎") && !shows(subCategories, "机油");
        });
        // The tyre row nests its brand logos in an inner list, so iv_brand is looked up inside
        // that list.
        subCategories.findViewById(R.id.recycler_view).findViewById(R.id.iv_brand).performClick();
        Intent tyres = started(TyreCategoriesGoodsFilterActivity.class);
        assertEquals("31", tyres.getStringExtra("categoryId"));
        // The logo hands its brand as brandIds, the same extra the tyre list test sets by hand.
        assertEquals("4", tyres.getStringExtra("brandIds"));
    }
}
