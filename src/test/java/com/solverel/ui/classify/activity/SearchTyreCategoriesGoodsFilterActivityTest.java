/*
 * Checks the tyre list reached from the tyre search. search types text into the search screen,
 * presses its button, and starts the list from the intent that fired. tyres polls until the list
 * holds a given count and shows a given name. The first test narrows three tyres to one with a
 * width and a top price in the filter drawer, then resets. The second sees the text carried over,
 * an unmatched text empty the list, and new text reload it.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.search.activity.SearchTyreActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTyreCategoriesGoodsFilterActivityTest extends TestSupport {

    /** The tyre list as the tyre search's button opens it, for the text typed there. */
    private static SearchTyreCategoriesGoodsFilterActivity search(String text) {
        // Category 3 and its name are the extras the search screen is given here.
        SearchTyreActivity search = start(SearchTyreActivity.class, new Intent().putExtra("categoryId", "3").putExtra("categoryName", "轮胎"));
        ((EditText) search.findViewById(R.id.et_search_product)).setText(text);
        click(search, R.id.tv_sarch);
        // started returns the intent the button fired, so the list gets the category and text
        // exactly as the search screen passed them.
        SearchTyreCategoriesGoodsFilterActivity list = start(SearchTyreCategoriesGoodsFilterActivity.class, started(SearchTyreCategoriesGoodsFilterActivity.class));
        settle(); // the list loads twice when it opens with a text
        return list;
    }

    private static RecyclerView tyres(SearchTyreCategoriesGoodsFilterActivity activity, int count, String shown) {
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_target)).getRecyclerView();
        waitUntil(count + " tyres", () -> {
            layOut(list);
            return list.getAdapter().getItemCount() == count && shows(list, shown);
        });
        return list;
    }

    /** A width and a highest price keep one tyre; the reset brings back all. */
    @Test
    public void theFilterDrawerNarrowsTheTyresAndItsResetWidensThem() {
        login();
        SearchTyreCategoriesGoodsFilterActivity activity = search("");
        tyres(activity, 3, "米其林浩悦四代 205/55R16");
        click(activity, R.id.ll_filter);
        View drawer = activity.findViewById(R.id.right_category_filter_fragment);
        // The drawer's attribute values arrive after it opens, so each poll redoes the layout
        // until the 225 value can be found.
        waitUntil("the tyre attributes", () -> {
            layOut(drawer);
            return shows(drawer, "225");
        });
        clickText(drawer, "225");
        ((EditText) drawer.findViewById(R.id.et_high_price)).setText("700");
        // The width and the price take effect when tv_filter is pressed. With width 225 and a top
        // price of 700, one tyre remains.
        click(activity, R.id.tv_filter);
        tyres(activity, 1, "普利司通泰然者 225/45R17");

        // Reset, then filter again: with no conditions set, all three tyres come back.
        click(activity, R.id.tv_reset);
        click(activity, R.id.tv_filter);
        tyres(activity, 3, "米其林竞驰 225/45R17");
    }

    /** Text that names no tyre empties the list; text typed on the list searches again. */
    @Test
    public void theSearchTextReloadsTheList() {
        SearchTyreCategoriesGoodsFilterActivity activity = search("米其林");
        tyres(activity, 2, "米其林竞驰 225/45R17");
        EditText box = activity.findViewById(R.id.et_search_product);
        assertEquals("米其林", box.getText().toString());
        // Typing into the box reloads the list without any button. Text that matches no tyre
        // leaves the empty text and zero items.
        box.setText("雪地胎");
        waitUntil("the empty view", () -> shows(activity.getWindow().getDecorView(), "空空如也，请返回重试"));
        // The count is read from the outer view's adapter, and zero confirms the empty text is not
        // shown over stale rows.
        assertEquals(0, ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        box.setText("普利司通");
        tyres(activity, 1, "普利司通泰然者 225/45R17");
    }
}
