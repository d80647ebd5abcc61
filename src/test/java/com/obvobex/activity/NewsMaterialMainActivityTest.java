/*
 * Checks the article list of a logged-in user. Rows show title, date and view count, and a tapped
 * row opens its article. The two header icons open the my-comments and my-collections screens.
 */
package com.obvobex.activity;

import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class NewsMaterialMainActivityTest extends TestSupport {

    @Test
    public void listsTheArticlesAndOpensOneAndMyCommentsAndCollections() {
        login();
        NewsMaterialMainActivity activity = start(NewsMaterialMainActivity.class);
        View list = activity.findViewById(R.id.swipeRecyclerView);
        waitUntil("the articles", () -> withText(list, "门店如何做好客户回访") != null);
        // Lays the list out on a tall screen so that rows below the first are bound and can be
        // found.
        layOut(list);
        assertNotNull(withText(list, "2024-05-20  浏览数：640"));
        assertNotNull(withText(list, "机油怎么选？全合成与半合成的区别"));

        clickText(list, "刹车片多久换一次");
        assertEquals("3002", started(NewsCommentWebViewActivity.class).getStringExtra("articleId"));
        layOut(list);
        // the row counts the visit at once
        assertNotNull(withText(list, "2024-05-16  浏览数：981"));
        click(activity, R.id.iv_my_comment);
        started(MyNewsCommentActivity.class);
        click(activity, R.id.iv_my_collect);
        started(MyNewsCollectActivity.class);
    }
}
