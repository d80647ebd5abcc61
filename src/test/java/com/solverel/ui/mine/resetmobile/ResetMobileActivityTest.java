/*
 * Changes the logged-in user's phone number. It requests an SMS code for NEW_PHONE, reads a
 * six-digit code out of the toast and submits it. It then checks that the screen closes, the saved
 * phone changes and the new number can log in with the same password.
 */
package com.solverel.ui.mine.resetmobile;

import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResetMobileActivityTest extends TestSupport {

    private static final String NEW_PHONE = "13900000009";

    @Test
    public void bindsANewNumberWithTheSmsCode() {
        login();
        ResetMobileActivity activity = start(ResetMobileActivity.class);
        ((EditText) activity.findViewById(R.id.et_login_phone_phone)).setText(NEW_PHONE);
        click(activity, R.id.btn_yzm);
        waitUntil("the code", () -> latestToast() != null);
        // The stand-in has no SMS: its answer shows the code.
        Matcher code = Pattern.compile("(\\d{6})").matcher(latestToast());
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // toasted.
        assertTrue(latestToast(), code.find());

        ((EditText) activity.findViewById(R.id.et_login_phone_pwd)).setText(code.group(1));
        click(activity, R.id.btn_login);
        // isFinishing is the signal that the binding answer arrived and the screen closed itself.
        waitUntil("the binding", activity::isFinishing);
        assertEquals("手机号已更换", latestToast());
        assertEquals(NEW_PHONE, FastData.getPhone());
        // Logging in with the new number shows the server bound it, not only the local FastData.
        login(NEW_PHONE, PASSWORD);
    }
}
