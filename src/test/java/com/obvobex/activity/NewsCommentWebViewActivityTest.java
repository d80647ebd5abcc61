/*
 * Exercises the article screen against the stub server: commenting through the comment sheet,
 * praising, collecting, taking back a praise, refusing an empty comment and opening an unknown
 * article. Each test logs in, opens an article by id and waits for a sign that the server's answer
 * has arrived before acting. Results are checked on screen and, where it matters, by reading the
 * server back through Api.
 */
package com.obvobex.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NewsCommentWebViewActivityTest extends TestSupport {

    /**
     * Opens the screen with the article id as its only extra.
     */
    private static NewsCommentWebViewActivity open(String articleId) {
        return start(NewsCommentWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsCommentWebViewActivity.class).putExtra("articleId", articleId));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(NewsCommentWebViewActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void commentsOnAnArticleAndPraisesAndCollectsIt() {
        login();
        NewsCommentWebViewActivity activity = open("3002");
        waitUntil("the article", () -> activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // With no comments the count badge is hidden rather than showing 0.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_comment_count).getVisibility());

        click(activity, R.id.ll_comment);
        // The comment sheet is a DialogFragment that the activity adds under this tag; its view
        // holds the list, the input and the send button.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("newsCommentDialogFragment");
        View sheet = dialog.getView();
        waitUntil("the comments", () -> text(sheet, R.id.text_comment_count).equals("0条评论"));
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("刹车片磨到3毫米就该换了");
        sheet.findViewById(R.id.iv_send).performClick();
        waitUntil("the comment", () -> text(sheet, R.id.text_comment_count).equals("1条评论"));
        assertEquals("评论成功！", latestToast());
        assertNotNull(withText(sheet, "刹车片磨到3毫米就该换了"));
        dialog.dismiss();
        // dismiss() only posts the removal, so idling the main looper lets the activity refresh
        // its count to 1 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(activity, R.id.tv_comment_count));

        click(activity, R.id.ll_admire);
        waitUntil("the praise", () -> text(activity, R.id.tv_parise_count).equals("1"));
        click(activity, R.id.iv_collect);
        // No on-screen sign of the collection is checked; the server's collect list is polled
        // until article 3002 appears in it.
        waitUntil("the collection", () -> Api.getApiServiceInstance().getNewsCollectList(1, 10).blockingFirst().getResult().getList()
                .stream().anyMatch(article -> "3002".equals(article.getArticleId())));
    }

    @Test
    public void aCommentSentJustBeforeTheSheetIsClosedStillGoesThrough() {
        login();
        NewsCommentWebViewActivity activity = open("3002");
        waitUntil("the article", () -> activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(activity, R.id.ll_comment);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("newsCommentDialogFragment")).getView();
        waitUntil("the comments", () -> text(sheet, R.id.text_comment_count).equals("0条评论"));
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("刹车片磨到3毫米就该换了");
        // Errors that no subscriber takes are gathered here, so they can be rethrown as a test
        // failure after the handler is reset.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // where an error that no callback takes goes, before it crashes the app
        try {
            sheet.findViewById(R.id.iv_send).performClick();
            sheet.findViewById(R.id.image_close).performClick();
            activity.getSupportFragmentManager().executePendingTransactions(); // the sheet is gone before the answer is handled
            // settle waits until the app's HTTP client shows no running call on three polls in a
            // row, so the answer to the send has been handled.
            settle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
        assertEquals("评论成功！", latestToast());
        assertEquals(1, Api.getApiServiceInstance().getNewsArticalCommentList("3002", 1, 10).blockingFirst().getResult().getTotal());
    }

    @Test
    public void refusesAnEmptyCommentAndTakesBackAPraise() {
        login();
        NewsCommentWebViewActivity activity = open("3003");
        // Article 3003 is seeded with one praise, so the count reads 1 once the article has
        // loaded; taking the praise back hides the count.
        waitUntil("the article", () -> text(activity, R.id.tv_parise_count).equals("1"));
        click(activity, R.id.ll_admire);
        waitUntil("the praise taken back", () -> activity.findViewById(R.id.tv_parise_count).getVisibility() == View.INVISIBLE);

        click(activity, R.id.ll_comment);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("newsCommentDialogFragment")).getView();
        waitUntil("the comments", () -> withText(sheet, "原来如此") != null);
        sheet.findViewById(R.id.iv_send).performClick();
        // The empty text is refused on the main thread, so the toast is read at once. settle then
        // lets any call finish, so the count can be checked as still the one existing comment.
        assertEquals("请输入评论内容，再进行评论！", latestToast());
        settle();
        assertEquals("1条评论", text(sheet, R.id.text_comment_count));
    }

    @Test
    public void anArticleThatIsGoneHidesItsActions() {
        login();
        NewsCommentWebViewActivity activity = open("3999");
        waitUntil("the answer", () -> shows(activity.findViewById(R.id.status_view), "文章不存在"));
        // For an unknown id the status view shows the message and the whole bottom bar is removed.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
    }
}
