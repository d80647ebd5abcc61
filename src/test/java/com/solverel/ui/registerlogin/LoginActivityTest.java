/*
 * Checks that LoginActivity refuses a wrong password without storing a session, and that the right
 * one finishes the screen and stores the phone and a non-empty token in FastData.
 */
package com.solverel.ui.registerlogin;

import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends TestSupport {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        // Recorded before the screen starts, as in the other tests here that open the login screen
        // directly.
        FastData.setPrivacyPolicy("1");
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("wrong");

        click(activity, R.id.btn_login);
        // Any toast counts as the refusal; its text is not checked.
        waitUntil("the refusal", () -> latestToast() != null);
        assertFalse(FastData.isLogin());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_login_password)).setText(PASSWORD);
        click(activity, R.id.btn_login);
        waitUntil("the login", activity::isFinishing);
        assertTrue(FastData.isLogin());
        assertEquals(PHONE, FastData.getPhone());
        assertFalse(FastData.getToken().isEmpty());
    }
}
