/*
 * Opens the product search results with a keyword and checks the listing. "机油" yields three goods,
 * and the brand filter narrows them to one. An unknown keyword shows the no-data view and hides
 * the data layout. search() builds the starting intent with the "searchStr" and "flag" extras.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Search_ProductActivityTest extends TestSupport {

    /** "机油" finds three goods of three brands; the brand filter keeps those of the chosen brand. */
    @Test
    public void aKeywordFindsGoodsAndABrandNarrowsThem() {
        login();
        Search_ProductActivity activity = search("机油");
        RecyclerView.Adapter<?> goods = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.list)).getAdapter();
        waitUntil("the goods", () -> goods.getItemCount() == 3);
        // The filter bar is checked only after the three goods have arrived.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter).getVisibility());

        click(activity, R.id.ll_filter);
        View filter = activity.findViewById(R.id.fragment_product_filter);
        waitUntil("the brands", () -> withText(filter, "美孚") != null);
        // Picking 美孚 and then confirming with tv_filter reloads the goods, and one item remains.
        withText(filter, "美孚").performClick();
        filter.findViewById(R.id.tv_filter).performClick();
        waitUntil("the goods of the brand", () -> goods.getItemCount() == 1);
    }

    @Test
    public void nothingFoundShowsTheEmptyView() {
        login();
        Search_ProductActivity activity = search("不存在的商品");
        waitUntil("the empty view", () -> activity.findViewById(R.id.classify_rel_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_have_data).getVisibility());
    }

    private static Search_ProductActivity search(String keyword) {
        // Both tests pass flag "1" together with the keyword.
        return start(Search_ProductActivity.class, new Intent().putExtra("searchStr", keyword).putExtra("flag", "1"));
    }
}
