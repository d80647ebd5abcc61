/*
 * Reads the three-row message settings list, checks two toggles and the night-mode note, then
 * switches night mode on and reloads to see it kept.
 */
package com.solverel.ui.mine.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageSettingActivityTest extends TestSupport {

    private static RecyclerView settings() {
        MessageSettingActivity activity = start(MessageSettingActivity.class);
        // The adapter must hold exactly three rows; layOut then creates their views so row can
        // find each by its text.
        waitUntil("the settings", () -> activity.recyclerview.getAdapter().getItemCount() == 3);
        layOut(activity.recyclerview);
        return activity.recyclerview;
    }

    private static ToggleButton toggle(RecyclerView list, String name) {
        // Each row has its own tb_five toggle, so the view is looked up inside the named row, not
        // the whole list.
        return row(list, name).findViewById(R.id.tb_five);
    }

    @Test
    public void showsWhatTheUserReceivesAndSwitchesTheNightMode() {
        login();
        RecyclerView list = settings();
        assertTrue(toggle(list, "订单消息").isChecked());
        assertFalse(toggle(list, "夜间防骚扰模式").isChecked());
        assertEquals(View.VISIBLE, row(list, "夜间防骚扰模式").findViewById(R.id.text_fang).getVisibility());

        toggle(list, "夜间防骚扰模式").performClick();
        // The toast 已开启 marks the server's answer to the switch.
        waitUntil("the answer", () -> "已开启".equals(latestToast()));
        // settings() starts a fresh activity, so the checked state comes from reloaded settings,
        // not from the button just clicked.
        assertTrue(toggle(settings(), "夜间防骚扰模式").isChecked());
    }
}
