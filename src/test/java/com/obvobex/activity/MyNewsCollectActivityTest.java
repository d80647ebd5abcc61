/*
 * Checks the collected-articles screen of a logged-in user. The seeded article is listed and opens
 * with its id. Cancelling it through the row's delete button and the confirm dialog removes it
 * from the list and from the server.
 */
package com.obvobex.activity;

import android.view.View;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyNewsCollectActivityTest extends TestSupport {

    @Test
    public void listsMyCollectedArticlesOpensAndCancelsOne() {
        login();
        MyNewsCollectActivity activity = start(MyNewsCollectActivity.class);
        View list = activity.findViewById(R.id.swipeRecyclerView);
        waitUntil("the collected article", () -> withText(list, "机油怎么选？全合成与半合成的区别") != null);
        clickText(list, "机油怎么选？全合成与半合成的区别");
        assertEquals("3001", started(NewsCommentWebViewActivity.class).getStringExtra("articleId"));

        list.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil("the cancellation", () -> "取消收藏成功！".equals(latestToast()));
        assertNull(withText(list, "机油怎么选？全合成与半合成的区别"));
        // Reads the list straight from the server, so the test fails if only the screen dropped
        // the row.
        assertTrue(Api.getApiServiceInstance().getNewsCollectList(1, 10).blockingFirst().getResult().getList().isEmpty());
    }
}
