/*
 * Checks that a message about a reply is listed and that tapping its text opens the article it
 * concerns.
 */
package com.obvobex.activity;

import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NewsMaterialMsgActivityTest extends TestSupport {

    @Test
    public void listsTheNewsMessagesAndOpensTheArticleOfOne() {
        login();
        NewsMaterialMsgActivity activity = start(NewsMaterialMsgActivity.class);
        View list = activity.findViewById(R.id.swipeRecyclerView);
        waitUntil("the message", () -> withText(list, "您的评论收到了回复") != null);
        // clickText climbs from this text to the clickable row.
        clickText(list, "天天有料回复了您在《机油怎么选》下的评论");
        assertEquals("3001", started(NewsCommentWebViewActivity.class).getStringExtra("articleId"));
    }
}
