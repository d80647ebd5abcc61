/*
 * Checks the my-comments screen of a logged-in user. A comment shows with its reply and its
 * article title. Deleting it through the row's button and the confirm dialog removes it on screen
 * and on the server.
 */
package com.obvobex.activity;

import android.view.View;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyNewsCommentActivityTest extends TestSupport {

    @Test
    public void listsMyCommentsWithTheReplyAndDeletesOne() {
        login();
        MyNewsCommentActivity activity = start(MyNewsCommentActivity.class);
        View list = activity.findViewById(R.id.swipeRecyclerView);
        waitUntil("my comment", () -> withText(list, "写得很清楚，学习了") != null);
        assertNotNull(withText(list, "天天有料回复：谢谢支持，欢迎常来"));
        assertNotNull(withText(list, "机油怎么选？全合成与半合成的区别"));

        list.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the deletion", () -> "删除成功！".equals(latestToast()));
        assertEquals(null, withText(list, "写得很清楚，学习了"));
        // Reading the list back from the server shows that the delete went out, not just that the
        // row went away.
        assertTrue(Api.getApiServiceInstance().getNewsCommentList(1, 10).blockingFirst().getResult().getList().isEmpty());
    }
}
