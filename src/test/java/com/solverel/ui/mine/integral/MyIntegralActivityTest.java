/*
 * Checks the score screen for two users. The default login sees its score, starting score, a
 * history entry and a rules link, while 13800000002 sees a zero score and the empty placeholder.
 */
package com.solverel.ui.mine.integral;

import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MyIntegralActivityTest extends TestSupport {

    @Test
    public void showsTheScoreItsHistoryAndTheRules() {
        login();
        MyIntegralActivity activity = start(MyIntegralActivity.class);
        // The history row appears only after loading, so the score fields are asserted after
        // waiting for it.
        waitUntil("the history", () -> withText(activity.swipeRefreshStatusView, "订单2003完成") != null);
        assertEquals("320", activity.tvMyIntegral.getText().toString());
        assertEquals("100", activity.tvInitIntegral.getText().toString());
        assertNotNull(withText(activity.swipeRefreshStatusView, "+220"));
        // ll_no_null stays hidden while the history has entries; the second test waits for the
        // opposite.
        assertEquals(View.GONE, activity.ll_no_null.getVisibility());

        click(activity, R.id.tv_integral_des);
        // The rules link queues a WebViewActivity intent on the activity's shadow.
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutScoreEntriesSeesThePlaceholder() {
        login("13800000002", PASSWORD);
        MyIntegralActivity activity = start(MyIntegralActivity.class);
        waitUntil("the empty history", () -> activity.ll_no_null.getVisibility() == View.VISIBLE);
        assertEquals("0", activity.tvMyIntegral.getText().toString());
    }
}
