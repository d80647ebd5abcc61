package com.calnora.activity;

import android.content.Intent;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class CMainActivityTest extends TestSupport {

    @Test
    public void showsTheDayFiguresAndOpensTheRenewalPageOnceForTheExpiredTerm() {
        login();
        ActivityController<CMainActivity> controller = Robolectric.buildActivity(CMainActivity.class).setup();
        CMainActivity activity = controller.get();
        TextView sales = activity.findViewById(R.id.daySale_tv);
        waitUntil("the day's figures", () -> sales.getText().length() > 0);
        assertEquals("¥8650.0", sales.getText().toString());
        assertEquals("2", text(activity, R.id.dayYuyue_tv));
        assertEquals("5", text(activity, R.id.shigongNumber_tv));
        assertEquals("3", text(activity, R.id.tv_make_an_appointment_num));

        // The term is expired (40007): the renewal page opens.
        Intent renewal = started(CComWebViewActivity.class);
        assertEquals(StubServer.BASE + "web/c/renew.html?version=", renewal.getStringExtra("url"));
        controller.pause().stop().destroy();
    }

    private static String text(CMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
