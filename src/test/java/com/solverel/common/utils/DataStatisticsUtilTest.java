/*
 * Checks that the clicks of one start are uploaded at the next start and only once. logStore reads
 * what the stub server has received, and session starts the app as a launch would. The test clicks
 * through the home and mine tabs and finds nothing uploaded. It starts the app again and waits for
 * the Clicks and BrowsingPath topics. It then resets the server and starts a third time to see
 * that the click is not sent again.
 */
package com.solverel.common.utils;

import android.view.View;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.MainActivity;
import com.solverel.ui.WelcomeActivity;
import com.solverel.ui.mine.integral.MyIntegralActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DataStatisticsUtilTest extends TestSupport {

    /** What the server's log store holds (the JSON of its log groups). */
    private static String logStore() {
        // Read over plain HTTP from the stub server, not through the app, so only what was
        // actually uploaded is seen.
        Request request = new Request.Builder().url(StubServer.BASE + "sls/solverel/logstores/app").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A start of the app: the launcher turns to the other statistics tables, then the main screen uploads the ones it left. */
    private static MainActivity session() {
        start(WelcomeActivity.class);
        MainActivity activity = start(MainActivity.class);
        // Lets the pending work of both screens run, so any upload a start sets off has been tried
        // before the caller looks.
        settle();
        return activity;
    }

    @Test
    public void clicksOfOneStartAreUploadedAtTheNextAndOnlyOnce() {
        login();
        MainActivity activity = session();
        View home = activity.findViewById(R.id.swiperecycler_view);
        waitUntil("the home icons", () -> withText(home, "轮胎专区") != null);
        clickText(home, "轮胎专区");
        click(activity, R.id.lin_my);
        View mine = activity.findViewById(R.id.swipe_recycler_viewer);
        waitUntil("the menu", () -> withText(mine, "我的积分") != null);
        clickText(mine, "我的积分");
        started(MyIntegralActivity.class);
        settle();
        // After the first start the clicked item's id is still absent, because the clicks of a
        // start are not sent during that start.
        assertFalse(logStore().contains("5010025"));

        session();
        waitUntil("the upload", () -> logStore().contains("\"__topic__\":\"Clicks\"") && logStore().contains("5010025"));
        assertTrue(logStore().contains("\"__topic__\":\"BrowsingPath\""));

        // With the store emptied, a later BrowsingPath entry proves an upload happened. The
        // absence of 5010025 after that upload shows the clicks were not sent twice.
        StubServer.reset();
        login();
        session();
        waitUntil("the next upload", () -> logStore().contains("BrowsingPath"));
        assertFalse(logStore().contains("5010025"));
    }
}
