/*
 * Checks the goods list of a sub-category group. open fetches the groups under category 1 straight
 * from the API and starts the screen with one of them and a null sub-category, as the group's cell
 * would. goods polls until the list holds a given count with a given name first. pick opens a
 * filter tab and clicks an item of its drop-down list. The first test changes the sub-category and
 * the price order. The second switches the list mode and sees the filter tab send a user who is
 * not logged in to the login screen.
 */
package com.solverel.ui.classify.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoriesGoodsFilterActivityTest extends TestSupport {

    /** Opens the goods of a sub-category of 保养件 (by index) as its sub-category cell does, with no sub-category chosen. */
    private static CategoriesGoodsFilterActivity open(int group) {
        // The groups come from the same API the app uses, so indexes 0 and 1 are whichever groups
        // the server returns in that order.
        List<SubCategoriesResponse> groups = Api.getApiServiceInstance().loadSubCategories("1").blockingFirst().getResult();
        // The cast makes the call pick one putExtra overload for a null value, and the screen then
        // opens with no sub-category chosen.
        return start(CategoriesGoodsFilterActivity.class, new Intent().putExtra("subCategoryBean", (SubCategoryBean) null)
                .putExtra("secondLevelCategory", groups.get(group)).putExtra("sceneId", "20503"));
    }

    private static RecyclerView goods(CategoriesGoodsFilterActivity activity, String first, int count) {
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitUntil("the goods", () -> {
            layOut(list);
            // The child count is checked too, so getChildAt(0) is not null when the adapter is
            // filled but nothing is laid out yet.
            return list.getAdapter().getItemCount() == count && list.getChildCount() > 0 && shows(list.getChildAt(0), first);
        });
        return list;
    }

    private static void pick(CategoriesGoodsFilterActivity activity, int tab, int item) {
        click(activity, tab);
        ((ListView) activity.findViewById(R.id.filter_content_list)).performItemClick(null, item, item);
    }

    /** The sub-category tab lists the siblings and reloads with the chosen one; the dearest first turns the list. */
    @Test
    public void theSubCategoryTabAndThePriceOrderReloadTheList() {
        login();
        CategoriesGoodsFilterActivity oils = open(0);
        goods(oils, "壳牌超凡喜力全合成机油 5W-30", 2);
        // Item 1 of the sub-category drop-down reloads the list with one good and shows the chosen
        // name in the header.
        pick(oils, R.id.ll_filter_category, 1);
        goods(oils, "美孚速霸2000 半合成机油 10W-40", 1);
        assertTrue(shows(oils.findViewById(R.id.category_header_view), "半合成机油"));

        CategoriesGoodsFilterActivity filters = open(1);
        goods(filters, "曼牌机油滤清器 W719/45", 2);
        pick(filters, R.id.ll_filter, 2); // 价格从高到低
        goods(filters, "曼牌空气滤清器 C27192", 2);
    }

    @Test
    public void theListModeShowsTheSameGoodsAndTheFilterAsksALogin() {
        CategoriesGoodsFilterActivity activity = open(1);
        goods(activity, "曼牌机油滤清器 W719/45", 2);
        // After the mode switch the same two goods show, now through CategoriesWholeFilterAdapter.
        click(activity, R.id.ll_chanage);
        RecyclerView list = goods(activity, "曼牌机油滤清器 W719/45", 2);
        assertEquals(com.solverel.ui.classify.adapters.CategoriesWholeFilterAdapter.class, list.getAdapter().getClass());

        // No login is done in this test, so the filter tab leads to the login screen.
        click(activity, R.id.ll_filter);
        started(LoginActivity.class);
    }
}
