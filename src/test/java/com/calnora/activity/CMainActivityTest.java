/*
 * Robolectric tests of CMainActivity with a logged-in user. The first test checks the day's
 * figures and the order badge, and checks that the renewal web page opens for an expired term. It
 * also checks that two tiles start nothing and that the order tile opens the car-owner orders on
 * tab 2. The second test checks that a ringing call starts FloatingService with the caller's name,
 * cars and number only when the store-phone setting is on and the number is known. It also checks
 * that the service is stopped once the call goes idle.
 */
package com.calnora.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calnora.phoneservice.FloatingService;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.solverel.ui.order.myorder.carowner.CarOwnerOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CMainActivityTest extends TestSupport {

    /**
     * Returns a TextView's current text as a String; the cast fails if the id names another kind
     * of view.
     */
    private static String text(CMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysFiguresAndSendsTheExpiredTermToRenewal() {
        login();
        ActivityController<CMainActivity> controller = Robolectric.buildActivity(CMainActivity.class).setup();
        CMainActivity activity = controller.get();
        // The appointment count is waited on because the figures arrive after setup; the other
        // three figures are then asserted directly, and the order badge has a wait of its own.
        waitUntil("the figures", () -> "2".equals(text(activity, R.id.dayYuyue_tv)));
        assertEquals("¥8650.0", text(activity, R.id.daySale_tv));
        assertEquals("5", text(activity, R.id.shigongNumber_tv));
        assertEquals("3", text(activity, R.id.tv_make_an_appointment_num));
        waitUntil("the order badge", () -> "1".equals(text(activity, R.id.order_tv)));

        // the stand-in answers the term as expired: the renewal page opens once, and the tiles have no pages
        Intent renewal = started(CComWebViewActivity.class);
        // Only the start of the URL is fixed; the version parameter after it is not checked.
        assertTrue(renewal.getStringExtra("url").startsWith(StubServer.BASE + "web/c/renew.html?version="));
        // Empties the queue of started activities, so the null check below sees only what the two
        // tile clicks start.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the asks for the phone permissions, which this test leaves unanswered
        }
        click(activity, R.id.note_rl);
        click(activity, R.id.kucunTv);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // with orders to receive the order tile opens that page
        click(activity, R.id.order_rl);
        // The intent must carry tab 2; -1 is only the fallback used when the extra is absent.
        assertEquals(2, started(CarOwnerOrderActivity.class).getIntExtra("tab", -1));
        // Each test takes the activity through its full teardown at the end.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCallFromAKnownCarOwnerShowsTheOwnerWhenTheSettingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Phone-state and call-log permissions and overlay drawing are all granted first, so that
        // only the setting decides whether a card appears.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        ShadowSettings.setCanDrawOverlays(true);
        login();
        ActivityController<CMainActivity> controller = Robolectric.buildActivity(CMainActivity.class).setup();
        CMainActivity activity = controller.get();

        // the setting is off: no lookup, no card
        ring(app, "13900000001");
        // Checked right after the first ring, while the setting is still unset.
        assertNull(shadowOf(app).getNextStartedService());

        SharedPreferencesUtil.saveData(app, CComWebViewActivity.STORE_PHONE_SETTING, true);
        // Ringing the unknown number before the known one lets the test show that the service
        // queue holds exactly one start.
        ring(app, "13900000009");
        ring(app, "13900000001");
        Intent[] card = new Intent[1];
        // The one-element array carries the found intent out of the lambda, which can capture only
        // effectively final locals.
        waitUntil("the caller's card", () -> (card[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(FloatingService.class.getName(), card[0].getComponent().getClassName());
        assertEquals("陈先生", card[0].getStringExtra("userName"));
        // The owner's cars arrive joined by a comma, with no spaces.
        assertEquals("京A12345,京B67890", card[0].getStringExtra("carCode"));
        assertEquals("13900000001", card[0].getStringExtra("phoneNumber"));
        // an unknown number started nothing before it
        assertNull(shadowOf(app).getNextStartedService());

        // An idle state ends the call; this broadcast carries no number.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        waitUntil("the card to close", () -> shadowOf(app).getNextStoppedService() != null);
        controller.pause().stop().destroy();
    }

    /**
     * Broadcasts a ringing phone state with the incoming number to the app's receivers.
     */
    private static void ring(Application app, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The condition is already true, so this wait has no state of its own to reach.
        waitUntil("the call", () -> true);
    }
}
