/*
 * Tests the sub-category screen against stub data. Each test logs in and opens the screen through
 * open with a category id. It then waits through cells until the list shows the wanted text, taps
 * that text, and checks which screen the tap started. The intent that started returns can be
 * passed back to start, so one test follows the tap into the goods list and checks it there.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubCategoriesActivityTest extends TestSupport {

    /**
     * Starts the screen with the given category id. The categoryName extra is the same fixed text
     * in every test here.
     */
    private static SubCategoriesActivity open(String categoryId) {
        return start(SubCategoriesActivity.class, new Intent().putExtra("categoryId", categoryId).putExtra("categoryName", "分类名"));
    }

    /**
     * Waits until the list shows the given text, then returns the list. layOut runs inside the
     * wait so that rows bound after a late answer are laid out before each check.
     */
    private static RecyclerView cells(SubCategoriesActivity activity, String shown) {
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) activity.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitUntil("the sub-categories", () -> {
            layOut(list);
            return shows(list, shown);
        });
        return list;
    }

    /** A sub-category without sub-categories of its own lists the goods of its whole id. */
    @Test
    public void aSubCategoryOpensItsGoods() {
        login();
        SubCategoriesActivity activity = open("1");
        clickText(cells(activity, "滤清器"), "滤清器");
        // Starts the goods screen with the intent the tap produced, so it gets exactly the extras
        // the sub-category cell put in.
        CategoriesGoodsFilterActivity goods = start(CategoriesGoodsFilterActivity.class, started(CategoriesGoodsFilterActivity.class));
        RecyclerView list = ((PullRecyclerViewWithStatusView) goods.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        // The wait counts adapter items and needs no layout. The single layOut that follows is for
        // the text check, which needs bound rows.
        waitUntil("the filters", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertTrue(shows(list, "曼牌机油滤清器 W719/45"));
        assertTrue(shows(goods.getWindow().getDecorView(), "滤清器"));
    }

    /** Tyre sub-categories open the tyre list; one with a first sub-category preselects it. */
    @Test
    public void tyreCellsOpenTheTyreListAndOthersTheirFirstSubCategory() {
        login();
        SubCategoriesActivity tyres = open("3");
        clickText(cells(tyres, "乘用车轮胎"), "乘用车轮胎");
        // Category 3 holds tyres. Its cell leads to the tyre list with the cell's own id, 31, not
        // the parent's 3.
        assertEquals("31", started(TyreCategoriesGoodsFilterActivity.class).getStringExtra("categoryId"));

        SubCategoriesActivity oils = open("1");
        clickText(cells(oils, "机油"), "机油");
        Intent goods = started(CategoriesGoodsFilterActivity.class);
        // The parcelable extra carries the tapped cell's first sub-category, which the goods
        // screen starts on.
        assertEquals("全合成机油", ((com.solverel.common.entity.responses.category.SubCategoryBean) goods.getParcelableExtra("subCategoryBean")).getName());
    }

    /** A category without sub-categories shows the empty view; an unknown one the server's refusal. */
    @Test
    public void noSubCategoriesAndUnknownCategories() {
        login();
        // Category 12 has no sub-categories and 99 is unknown. Both checks look at the whole
        // window, since the texts sit outside the list.
        SubCategoriesActivity leaf = open("12");
        waitUntil("the empty view", () -> shows(leaf.getWindow().getDecorView(), "空空如也"));
        SubCategoriesActivity unknown = open("99");
        waitUntil("the error", () -> shows(unknown.getWindow().getDecorView(), "分类不存在"));
    }
}
