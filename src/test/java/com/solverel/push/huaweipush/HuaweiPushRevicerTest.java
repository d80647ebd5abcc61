/*
 * Feeds pass-through payloads to HuaweiPushRevicer and checks the notifications it posts and where
 * tapping them leads. push clears all notifications, sends a JSON payload of type, id and content
 * as UTF-8 bytes, and returns what the notification manager then holds. tap fires a notification's
 * content intent, runs the main looper and returns the screen started. The tests cover an order
 * message opening its order, the news and chat types notifying while type 0 does not, and a
 * workbench-only user being sent to the main screen.
 */
package com.solverel.push.huaweipush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obvobex.activity.NewsMaterialMainActivity;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.MainActivity;
import com.solverel.ui.order.myorder.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuaweiPushRevicerTest extends TestSupport {

    /** The notifications shown after a pass-through message with this payload arrives. */
    private static List<Notification> push(String type, String id, String content) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so the returned list holds only the notifications of this push.
        manager.cancelAll();
        String payload = "{\"type\":\"" + type + "\",\"id\":\"" + id + "\",\"content\":\"" + content + "\"}";
        new HuaweiPushRevicer().onPushMsg(app, payload.getBytes(StandardCharsets.UTF_8), new Bundle());
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps the notification: the push's click receiver starts its screen. */
    private static Intent tap(Notification notification, Class<? extends android.app.Activity> screen) throws Exception {
        notification.contentIntent.send();
        // The content intent is handled by a click receiver that runs on the main looper. Idling
        // the looper lets that receiver start the screen before started is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return started(screen);
    }

    @Test
    public void aPushedOrderMessageOpensTheOrderWhenTapped() throws Exception {
        login();
        List<Notification> shown = push("104", "2005", "您的订单还未付款");
        assertEquals(1, shown.size());
        assertEquals("您的订单还未付款", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The order id from the payload reaches the detail screen as the orderId extra.
        Intent order = tap(shown.get(0), OrderDetailActivity.class);
        assertEquals("2005", order.getStringExtra("orderId"));
        OrderDetailActivity activity = start(OrderDetailActivity.class, order);
        TextView status = activity.findViewById(R.id.tv_order_statu);
        // The status text comes from the server, so it is polled until it reads 待付款.
        waitUntil("the order", () -> "待付款".equals(status.getText().toString()));
    }

    @Test
    public void onlyTypesWithAScreenOrTheChatNotifyAndTheNewsOpensWhenTapped() throws Exception {
        login();
        List<Notification> news = push("305", "", "天天有料更新了");
        // A news push only posts a notification, and nothing opens until that notification is
        // tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(news.get(0), NewsMaterialMainActivity.class);
        assertEquals(1, push("4", "", "客服回复了您").size());
        // Type 0 posts nothing, so the list is empty.
        assertTrue(push("0", "", "").isEmpty());
    }

    @Test
    public void aWorkbenchOnlyUserIsSentToTheMainScreen() throws Exception {
        login();
        FastData.setUserNoBack(true);
        FastData.setUserDefaultCStoreIndex(true);
        // With both flags set, tapping a type 100 notification leads to MainActivity.
        tap(push("100", "1001", "新品上架").get(0), MainActivity.class);
    }
}
