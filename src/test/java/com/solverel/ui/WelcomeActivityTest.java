package com.solverel.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.TestSupport;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends TestSupport {

    /** The banners the app keeps are a process's: the next test starts without them. */
    @After
    public void forgetTheBanners() {
        SolveRelApp.setRequest(null);
    }

    @Test
    public void theSignCheckFailsAndTheLauncherStaysOnItsDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SolveRelApp);
        WelcomeActivity activity = start(WelcomeActivity.class);
        waitUntil("the tamper dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前app被篡改，请前往应用市场下载正版app",
                ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).getText().toString());
        // The check returns before the banners are asked for, so the one-second timer never leads on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(SolveRelApp.getRequest1());
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        assertFalse(activity.isFinishing());
    }

    /** The guide of a first run (where the launcher goes past the check, with the banners asked for) goes on from any page. */
    @Test
    public void theGuideGoesOnFromItsLastPage() {
        SolveRelApp.setRequest(Api.getApiServiceInstance().mainPath().blockingFirst());
        GuidePagesActivity guide = start(GuidePagesActivity.class);
        View buttonRow = guide.findViewById(R.id.relativeLayout_btn);
        assertEquals(View.VISIBLE, buttonRow.getVisibility());
        ViewPager pager = guide.findViewById(R.id.guidePagers);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, buttonRow.getVisibility());
        clickText(pager, "开始体验");
        started(LoginActivity.class);
        assertTrue(guide.isFinishing());
    }
}
