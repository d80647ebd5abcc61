/*
 * Checks the assistant chat screen. It opens with one row already in its list, a send with an
 * empty box only raises a toast, and a typed question adds the question and an answer row. The
 * second test taps the assistant's head in the first row and expects its details screen.
 */
package com.solverel.common.machine.Ui;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MachineChatActivityTest extends TestSupport {

    @Test
    public void theAssistantAnswersWhatIsTyped() {
        login();
        MachineChatActivity activity = start(MachineChatActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // This row is present before anything is sent, and it is the row whose head the second
        // test taps.
        assertEquals(1, list.getAdapter().getCount());

        click(activity, R.id.iv_fasong);
        assertEquals("请输入内容(语音或者文字)", latestToast());
        assertEquals(1, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.et_message)).setText("我要买机油");
        click(activity, R.id.iv_fasong);
        // Three rows are the opening row, the typed question and the answer, which puts the answer
        // at index 2.
        waitUntil("the answer", () -> list.getAdapter().getCount() == 3);
        layOut(list);
        assertTrue(shows(list, "我要买机油"));
        TextView answer = list.getChildAt(2).findViewById(R.id.tv_message_you);
        assertTrue(answer.isShown());
        assertTrue(answer.getText().toString().startsWith("为您找到2件相关商品：壳牌超凡喜力全合成机油 5W-30 ¥"));
    }

    @Test
    public void theAssistantsHeadOpensItsDetails() {
        login();
        MachineChatActivity activity = start(MachineChatActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.iv_machine_head).performClick();
        started(MachineDetailActivity.class);
    }
}
