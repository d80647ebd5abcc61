/*
 * Walks the settings screen of the default login. It opens two sub-screens and goes through the
 * contact screen's dialog to a dial intent. It then logs out and checks the screen finishes,
 * FastData is logged out and the API no longer accepts the session.
 */
package com.solverel.ui.mine.setting;

import android.app.Dialog;
import android.content.Intent;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends TestSupport {

    @Test
    public void opensTheSubScreensCallsUsAndLogsOut() {
        login();
        SettingActivity activity = start(SettingActivity.class);
        click(activity, R.id.ll_message_setting);
        started(MessageSettingActivity.class);
        click(activity, R.id.ll_withdraw_safe);
        started(WithdrawSafeSettingActivity.class);
        click(activity, R.id.ll_contact_our);
        // started returns the intent the click queued; passing it to start builds
        // ContactOurActivity with the same extras.
        ContactOurActivity contact = start(ContactOurActivity.class, started(ContactOurActivity.class));
        click(contact, R.id.ll_contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button lives in the dialog's window, so it is found through the decor view.
        dialog.getWindow().getDecorView().findViewById(R.id.ll_yes).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; no call is
        // placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        click(activity, R.id.btn_logout);
        started(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(FastData.isLogin());
        // checkLogin on the API must fail after logout, so the session ended on the server as well
        // as locally.
        assertFalse(Api.getApiServiceInstance().checkLogin().blockingFirst().isSuccess());
    }
}
