/*
 * Drives the two-tab search screen. The goods tab shows hot words and suggestions, and the
 * keyboard's search key opens the goods or stores results with the typed text. Each tab keeps its
 * own history across screens, and blank input is refused with a toast. The tests read the next
 * started activity to see where a search went, so those Intent checks assume nothing else was
 * started in between.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivity2Test extends TestSupport {

    @Test
    public void hotWordsAndSuggestionsLeadToTheResults() {
        // Only this test sets the "which" extra, to "1". Typing waits until the hot words are on
        // screen, and the same decor view is then searched for the suggestions.
        SearchActivity2 activity = start(SearchActivity2.class, new Intent().putExtra("which", "1"));
        View screen = activity.getWindow().getDecorView();
        waitUntil("the hot words", () -> withText(screen, "机油") != null);

        EditText box = activity.findViewById(R.id.et_search);
        box.setText("刹车");
        waitUntil("the suggestions", () -> withText(screen, "博世后刹车片 0986AB5678") != null);
        // The search key sends the box's text, not a suggestion, so the goods results receive "刹车"
        // under "searchStr".
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_ProductActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("刹车", goods.getStringExtra("searchStr"));

        // After switching tabs the same search box and key lead to Search_StoreActivity instead of
        // the goods results.
        click(activity, R.id.shop_articles);
        settle(); // the stores tab first looks up the text it was opened with
        box.setText("博世");
        waitUntil("the stores suggested", () -> withText(screen, "博世授权专营店") != null);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent stores = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_StoreActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("博世", stores.getStringExtra("searchStr"));
    }

    @Test
    public void clearingOneTabsHistoryKeepsTheOtherTabsAndTheSettings() {
        // A store name is stored before the screen opens so that the end of the test can show that
        // clearing history leaves this preference as it was.
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), SharedPreferencesCommon.STORENAME, "汽配之家");
        SearchActivity2 first = start(SearchActivity2.class);
        EditText box = first.findViewById(R.id.et_search);
        box.setText("刹车");
        // Each search is done on its own tab: "刹车" goes into the goods tab's history here and "雨刮"
        // into the stores tab's below.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(first, R.id.shop_articles);
        settle();
        box.setText("雨刮");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        // A second screen reads the histories back, so what is checked below is what was kept
        // beyond the first activity.
        SearchActivity2 again = start(SearchActivity2.class);
        click(again, R.id.rel_search_clear); // the first tab's history, the only one open yet
        // Clearing asks for confirmation, and tapping 确定 in the latest dialog carries it out; the
        // clear button is then hidden.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(View.GONE, again.findViewById(R.id.rel_search_clear).getVisibility());
        click(again, R.id.shop_articles);
        View stores = again.getSupportFragmentManager().findFragmentById(R.id.fragment_search).getView(); // the tab added last
        // The stores fragment's view is laid out before its text is looked for.
        layOut(stores);
        assertTrue("the stores tab's history", shows(stores, "雨刮"));
        assertEquals("汽配之家", SharedPreferencesUtil.getData(again, SharedPreferencesCommon.STORENAME, ""));
    }

    @Test
    public void aBlankSearchIsRefused() {
        SearchActivity2 activity = start(SearchActivity2.class);
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("  ");
        // Two spaces count as blank: the toast below appears and no activity is started.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入数据...", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
