package com.solverel.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.TestSupport;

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
}
