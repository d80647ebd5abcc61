/*
 * Follows the forgotten-withdraw-password path from the change screen, through the forget screen,
 * to the SMS reset. Each screen is started from the intent its predecessor launched. A wrong code
 * is refused and the screen stays open; the real code sets the new password, which a withdrawal
 * with it then proves.
 */
package com.solverel.ui.mine.balance.activity;

import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneModifyWithdrawPasswordActivityTest extends TestSupport {

    @Test
    public void aForgottenWithdrawPasswordIsReplacedWithTheSmsCode() {
        login();
        // The stored phone is set before any of the screens start.
        FastData.setPhone(PHONE);
        RememberModifyWithdrawPasswordActivity change = start(RememberModifyWithdrawPasswordActivity.class);
        click(change, R.id.tv_forgetPwd);
        ForgetModifyWithdrawPasswordActivity forget = start(ForgetModifyWithdrawPasswordActivity.class, started(ForgetModifyWithdrawPasswordActivity.class));
        click(forget, R.id.ll_phone_verify);
        PhoneModifyWithdrawPasswordActivity phone = start(PhoneModifyWithdrawPasswordActivity.class, started(PhoneModifyWithdrawPasswordActivity.class));
        click(phone, R.id.bt_update_password);
        // Submitting before a code was requested is refused without waiting.
        assertEquals("请先获取验证码", latestToast());

        // smsCode runs the send-code click and returns the code that came back.
        String code = smsCode(() -> click(phone, R.id.btn_yzm));
        ((EditText) phone.findViewById(R.id.et_login_phone_pwd)).setText("000000x");
        ((EditText) phone.findViewById(R.id.et_pwd_one)).setText("abc123");
        ((EditText) phone.findViewById(R.id.et_pwd_two)).setText("abc123");
        click(phone, R.id.bt_update_password);
        waitUntil("the refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(phone.isFinishing());

        ((EditText) phone.findViewById(R.id.et_login_phone_pwd)).setText(code);
        click(phone, R.id.bt_update_password);
        waitUntil("the new password", phone::isFinishing);
        started(WithdrawPasswordSetSuccessActivity.class);
        // The withdrawal helper from the sibling test confirms the server now takes the new
        // password.
        assertTrue(RememberModifyWithdrawPasswordActivityTest.withdraws("abc123"));
    }
}
