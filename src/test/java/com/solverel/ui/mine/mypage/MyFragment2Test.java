package com.solverel.ui.mine.mypage;

import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.address.ManageAddressActivity;
import com.solverel.ui.mine.balance.activity.TradeCashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MyFragment2Test extends TestSupport {

    @Test
    public void theLastTabShowsTheStoreItsCountsAndOpensTheMenuEntries() {
        login();
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.lin_my);
        View page = activity.findViewById(R.id.swipe_recycler_viewer);
        waitUntil("the store name", () -> withText(page, "张三汽修厂") != null);
        assertNotNull(withText(page, "320"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_num_wait_pay)).getText().toString());

        clickText(page, "收货地址");
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickText(page, "账户余额");
        assertEquals(TradeCashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
