/*
 * Opens ShopClassActivity for store 202 and checks its category list and the goods search each row
 * opens.
 */
package com.solverel.ui.shopdetail.activity;

import android.content.Intent;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopClassActivityTest extends TestSupport {

    /** The store's categories with their goods counts; a row opens the store's goods of that category, the first all of them. */
    @Test
    public void listsTheStoreCategoriesAndOpensTheirGoods() {
        login();
        ShopClassActivity activity = start(ShopClassActivity.class, new Intent().putExtra("storeId", "202"));
        ListView list = activity.findViewById(R.id.lv_shop_class);
        waitUntil("the categories", () -> list.getAdapter() != null);
        // There are three rows: the all-goods row at 0, then the store's categories with their
        // counts in brackets.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("全部商品", list.getAdapter().getItem(0));
        assertEquals("电器件（2）", list.getAdapter().getItem(2));

        list.performItemClick(null, 2, 2);
        Intent goods = started(Search_ProductActivity.class);
        assertEquals("202", goods.getStringExtra("storeId"));
        // The class id comes from the category data, not from the row position of 2.
        assertEquals("4", goods.getStringExtra("classId"));
        list.performItemClick(null, 0, 0);
        // The all-goods row passes an empty class id, so the search is not limited to one
        // category.
        assertEquals("", started(Search_ProductActivity.class).getStringExtra("classId"));
    }
}
