/*
 * Exercises PhoneActivity, where a logged-in user binds a new phone number with an SMS code. Local
 * checks answer at once, while answers from the stub server are awaited by counting shown toasts.
 */
package com.solverel.ui.registerlogin;

import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PhoneActivityTest extends TestSupport {

    @Test
    public void refusesAWrongNumberAWrongCodeAndANumberInUse() {
        login();
        PhoneActivity activity = start(PhoneActivity.class);
        EditText phone = activity.findViewById(R.id.et_login_phone_phone);
        EditText code = activity.findViewById(R.id.et_login_phone_pwd);

        // Seven digits fail the local check, so no code is requested and the toast is there right
        // after the click.
        phone.setText("1390000");
        click(activity, R.id.btn_yzm);
        assertEquals("请输入正确的手机号！", latestToast());
        click(activity, R.id.btn_login);
        assertEquals("请输入您收到的验证码", latestToast());

        phone.setText("13900000009");
        click(activity, R.id.btn_yzm);
        // Toasts so far are the two local refusals plus the one for the sent code, hence three;
        // each later wait expects one more.
        waitUntil("the code", () -> ShadowToast.shownToastCount() == 3);
        code.setText("000000x");
        click(activity, R.id.btn_login);
        waitUntil("the refusal", () -> ShadowToast.shownToastCount() == 4);
        assertEquals("验证码错误", latestToast());

        phone.setText("13800000002");
        click(activity, R.id.btn_yzm);
        waitUntil("the code", () -> ShadowToast.shownToastCount() == 5);
        // The code field still holds the wrong code, yet the refusal expected is the number-in-use
        // one.
        click(activity, R.id.btn_login);
        waitUntil("the refusal", () -> ShadowToast.shownToastCount() == 6);
        assertEquals("该手机号已被使用", latestToast());
        assertFalse(activity.isFinishing());
        login(PHONE, PASSWORD);
    }

    @Test
    public void keepsTheNumberTheCodeWasSentTo() {
        login();
        PhoneActivity activity = start(PhoneActivity.class);
        EditText phone = activity.findViewById(R.id.et_login_phone_phone);
        phone.setText("13900000009");
        // smsCode returns the code sent for the number typed at the click; the field is then
        // changed on purpose.
        String code = smsCode(() -> click(activity, R.id.btn_yzm));
        phone.setText("13900000008");
        ((EditText) activity.findViewById(R.id.et_login_phone_pwd)).setText(code);
        click(activity, R.id.btn_login);
        waitUntil("the binding", activity::isFinishing);
        // The stored phone is the number the code went to, not the one left in the field.
        assertEquals("13900000009", FastData.getPhone());
    }
}
