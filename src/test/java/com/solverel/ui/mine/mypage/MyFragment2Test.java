/*
 * Checks the page behind the lin_my tab of MainActivity. For the default login, it waits for the
 * store name, checks the score and the waiting-to-pay count, and follows two menu entries to their
 * screens. For account 13800000003, it reads the fragment's menus field and checks that account
 * entries are missing while the balance entry remains.
 */
package com.solverel.ui.mine.mypage;

import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.account.SubAccountManageActivity;
import com.solverel.ui.mine.address.ManageAddressActivity;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragment2Test extends TestSupport {

    @Test
    public void theLastTabShowsTheStoreItsCountsAndOpensTheMenuEntries() {
        login();
        MainActivity activity = start(MainActivity.class);
        // The page is a fragment inside MainActivity, so it is reached by clicking the tab rather
        // than started on its own.
        click(activity, R.id.lin_my);
        View page = activity.findViewById(R.id.swipe_recycler_viewer);
        waitUntil("the store name", () -> withText(page, "张三汽修厂") != null);
        assertNotNull(withText(page, "320"));
        // tv_num_wait_pay is read after the store name has loaded, so it holds the loaded count.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_num_wait_pay)).getText().toString());

        clickText(page, "收货地址");
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickText(page, "子账号");
        assertEquals(SubAccountManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubAccountGetsNoAccountManagementEntries() {
        login("13800000003", PASSWORD);
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.lin_my);
        // The fragment is found by type in the support fragment manager; get() throws if the tab
        // click added no MyFragment2.
        MyFragment2 page = (MyFragment2) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MyFragment2).findFirst().get();
        // menus fills after loading, and names are read only once it is non-empty; otherwise the
        // two assertFalse checks would pass on an empty list.
        waitUntil("the menu", () -> !page.menus.isEmpty());
        List<String> names = page.menus.stream().map(menu -> menu.name).collect(Collectors.toList());
        assertTrue(names.contains("账户余额"));
        assertFalse(names.contains("子账号"));
        assertFalse(names.contains("修改密码"));
    }
}
