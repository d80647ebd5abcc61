/*
 * Opens the system-message screen once per channel and checks that each lists its own messages.
 * messages starts the screen with a which value, waits for the expected count and lays the list
 * out. Only the first channel's message is tapped, and it opens a web page.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class NewsSystemActivityTest extends TestSupport {

    /**
     * The count is awaited first; layout then binds the rows that row will search.
     */
    private static RecyclerView messages(String which, int count) {
        NewsSystemActivity activity = start(NewsSystemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsSystemActivity.class).putExtra("which", which));
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == count);
        layOut(list);
        return list;
    }

    @Test
    public void eachChannelListsItsOwnMessagesAndOpensTheirPages() {
        // No login is made here, and channel 2's one message opens a web page.
        RecyclerView system = messages("2", 1);
        row(system, "系统维护通知").findViewById(R.id.ll_item).performClick();
        Intent page = started(WebViewActivity.class);
        assertEquals("系统维护通知", page.getStringExtra("title"));
        // The page address is built from the stub server's base and the message's id.
        assertEquals(StubServer.BASE + "web/message/1404.html", page.getStringExtra("h5"));

        // Channels 4 and ddhl are checked only for their message. row is called for its check
        // alone.
        row(messages("4", 1), "夏季车辆保养要点");
        row(messages("ddhl", 2), "米其林浩悦四代上新");
    }
}
