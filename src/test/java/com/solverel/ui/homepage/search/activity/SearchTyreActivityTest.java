/*
 * Checks the tyre search screen opened for category "3" named "轮胎". Typed text brings up matching
 * tyre suggestions, and tapping one opens the filtered tyre list for that name and category. Text
 * that matches no tyre shows the empty message, and blank text is refused. open() supplies the
 * category extras that the suggestion test later expects to see passed on.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.activity.SearchTyreCategoriesGoodsFilterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTyreActivityTest extends TestSupport {

    private static SearchTyreActivity open() {
        // The category id given here is the one the suggestion test expects back in the intent the
        // suggestion starts.
        return start(SearchTyreActivity.class, new Intent().putExtra("categoryId", "3").putExtra("categoryName", "轮胎"));
    }

    /** Typing suggests tyres; a suggestion lists the tyres it names. */
    @Test
    public void aSuggestedTyreListsTheTyresOfItsName() {
        // Only the suggestion test signs in; the other test runs without login().
        login();
        SearchTyreActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_search_product)).setText("米其林");
        View suggestions = activity.findViewById(R.id.fragment_search);
        // Both suggestions must be shown, and the container is laid out again before each look so
        // its rows can be found.
        waitUntil("the suggestions", () -> {
            layOut(suggestions);
            return shows(suggestions, "米其林竞驰 225/45R17") && shows(suggestions, "米其林浩悦四代 205/55R16");
        });

        clickText(suggestions, "米其林竞驰 225/45R17");
        Intent started = started(SearchTyreCategoriesGoodsFilterActivity.class);
        assertEquals("3", started.getStringExtra("categoryId"));
        // The captured intent starts the list screen, so that screen gets exactly the extras the
        // suggestion sent.
        SearchTyreCategoriesGoodsFilterActivity tyres = start(SearchTyreCategoriesGoodsFilterActivity.class, started);
        RecyclerView list = ((PullRecyclerViewWithStatusView) tyres.findViewById(R.id.swipe_target)).getRecyclerView();
        waitUntil("the tyre", () -> {
            layOut(list);
            return shows(list, "米其林竞驰 225/45R17");
        });
        // Only the named tyre is listed: exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Text that names no tyre suggests nothing; the keyboard's search refuses blank text. */
    @Test
    public void unknownTextSuggestsNothingAndBlankTextIsRefused() {
        SearchTyreActivity activity = open();
        EditText box = activity.findViewById(R.id.et_search_product);
        box.setText("雪地胎");
        // The empty message appears inside the same container that holds the suggestions.
        waitUntil("the empty view", () -> shows(activity.findViewById(R.id.fragment_search), "空空如也，请重新搜索"));

        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入数据...", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
