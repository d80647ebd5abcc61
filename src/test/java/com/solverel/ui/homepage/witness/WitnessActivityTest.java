/*
 * Checks the stories list: two stories load, and an issue label is shown. Tapping a story opens
 * the web view on its page with sharing on and the story's title as the share title.
 */
package com.solverel.ui.homepage.witness;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WitnessActivityTest extends TestSupport {

    @Test
    public void listsTheStoriesAndOpensOneToShare() {
        WitnessActivity activity = start(WitnessActivity.class);
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the stories", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertTrue(shows(list, "第2022期"));

        // The tap goes to ll_item inside the row, not to the row itself.
        row(list, "第一千家合作门店").findViewById(R.id.ll_item).performClick();
        Intent started = started(WebViewActivity.class);
        // Only the end of the address is compared, so the check holds whatever the page address
        // begins with.
        assertTrue(started.getStringExtra("h5").endsWith("web/witness/902.html"));
        assertTrue(started.getBooleanExtra("isshare", false));
        assertEquals("第一千家合作门店", started.getStringExtra("sharetitle"));
    }
}
