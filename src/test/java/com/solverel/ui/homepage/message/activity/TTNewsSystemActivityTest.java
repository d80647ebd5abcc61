/*
 * Tests the headline list. headlines starts the screen for an indexId, waits for the given count
 * and lays the list out. The test reads the first row's title, summary and date, then taps the
 * row. It checks that the Flutter route carries the same date and summary.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.flutter.solverel.FlutterActivity;
import com.solverel.flutter.solverel.utile.FlutterRouterUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class TTNewsSystemActivityTest extends TestSupport {

    /**
     * The count is awaited before layout, so the children read below are bound.
     */
    private static RecyclerView headlines(String indexId, int count) {
        TTNewsSystemActivity activity = start(TTNewsSystemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TTNewsSystemActivity.class).putExtra("indexId", indexId));
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the headlines", () -> list.getAdapter().getItemCount() == count);
        layOut(list);
        return list;
    }

    @Test
    public void listsTheHeadlinesWithTheirDates() {
        // An empty indexId gives the two stub headlines.
        RecyclerView all = headlines("", 2);
        // Child 0 is the most recent headline, so the list runs from newest to oldest.
        View newest = all.getChildAt(0);
        assertEquals("米其林浩悦四代上新", ((TextView) newest.findViewById(R.id.tv_newsys_name)).getText().toString());
        assertEquals("静音舒适，新品首发", ((TextView) newest.findViewById(R.id.tv_newsys_info)).getText().toString());
        assertEquals("2024-05-21", ((TextView) newest.findViewById(R.id.tv_newsys_date)).getText().toString());
        newest.findViewById(R.id.ll_item).performClick();
        // The router's map repeats the row's date under timer and its summary under detail.
        FlutterRouterUtil text = (FlutterRouterUtil) started(FlutterActivity.class).getSerializableExtra("router");
        assertEquals("2024-05-21", text.getMap().get("timer"));
        assertEquals("静音舒适，新品首发", text.getMap().get("detail"));
    }
}
