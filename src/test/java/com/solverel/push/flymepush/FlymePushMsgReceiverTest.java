/*
 * Feeds payloads to FlymePushMsgReceiver and checks where each one leads. tap builds a payload
 * from a type and an id, hands it to the click callback, and returns the next activity the
 * application started, or null when none was. The first test maps types to screens: an unknown
 * type falls back to the main screen and type 0 starts nothing. The second checks that a type 304
 * arrival refreshes the order list on screen. The third checks that a type 104 tap sends a
 * workbench-only user nowhere.
 */
package com.solverel.push.flymepush;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.activity.NewsMaterialMainActivity;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.MainActivity;
import com.solverel.ui.homepage.subject.activity.TyreSubjectInfoActivity;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FlymePushMsgReceiverTest extends TestSupport {

    /** A tap on a push notification, as the push service hands it on: the next screen started, or null. */
    private static Intent tap(String type, String id) {
        Application app = RuntimeEnvironment.getApplication();
        // The payload is JSON with type and id as strings, for example {"type":"108","id":"3001"}.
        // The title and text are not checked.
        new FlymePushMsgReceiver().onNotificationClicked(app, "一条新通知", "内容", "{\"type\":\"" + type + "\",\"id\":\"" + id + "\"}");
        // getNextStartedActivity consumes the intent, so each call sees only what this tap
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTappedNotificationOpensTheScreenOfItsType() {
        login();
        Intent article = tap("108", "3001");
        assertEquals(NewsCommentWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3001", article.getStringExtra("articleId"));
        assertEquals(NewsMaterialMainActivity.class.getName(), tap("305", "").getComponent().getClassName());
        // Null here shows that the type 305 tap started a single screen.
        assertNull("the news opens once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(TyreSubjectInfoActivity.class.getName(), tap("200", "").getComponent().getClassName());
        Intent tab = tap("105", "");
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("tab1", tab.getStringExtra("tab"));
        // a type this version does not know opens the main screen; a type without a screen opens none
        assertEquals(MainActivity.class.getName(), tap("999", "").getComponent().getClassName());
        // Type 0 leads to no screen, so tap returns null.
        assertNull(tap("0", ""));
    }

    @Test
    public void aVisitReminderThatArrivesRefreshesTheOrdersShown() {
        login();
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent().putExtra("tab", "tab5"));
        // The order screen holds several pages. The visible page that has a view is the one the
        // tab extra selected, and its list is the one watched.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getUserVisibleHint() && page.getView() != null).findFirst().get()
                .getView().findViewById(R.id.swipe_recycler_layout);
        waitUntil("the orders to accept", () -> list.getChildCount() == 1);
        // The order is cancelled on the server first, so the refresh set off by the arrival
        // returns an empty list.
        Api.getApiServiceInstance().cancelOrder("2004").blockingFirst();
        new FlymePushMsgReceiver().onNotificationArrived(RuntimeEnvironment.getApplication(), "一条新通知", "订单2004已取消",
                "{\"type\":\"304\",\"id\":\"2004\"}");
        waitUntil("the refreshed orders", () -> list.getChildCount() == 0);
    }

    @Test
    public void aWorkbenchOnlyUserIsNotTakenToTheShop() {
        login();
        // With both flags set, the type 104 tap below starts no activity.
        FastData.setUserNoBack(true);
        FastData.setUserDefaultCStoreIndex(true);
        assertNull(tap("104", "2005"));
    }
}
