/*
 * Covers the withdraw password setup for NEW_STORE. passwordScreen walks from the safety settings
 * to whatever screen the password entry opens and checks its class, so it also shows whether a
 * password exists. The first test sets one and then expects the change screen. The second test is
 * refused for mismatched passwords, a missing code and a wrong code, and afterwards still reaches
 * the setup screen.
 */
package com.solverel.ui.mine.setting;

import android.widget.EditText;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.mine.balance.activity.NotSetWithdrawPasswordActivity;
import com.solverel.ui.mine.balance.activity.RememberModifyWithdrawPasswordActivity;
import com.solverel.ui.mine.balance.activity.WithdrawPasswordSetSuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WithdrawSafeSettingActivityTest extends TestSupport {

    /** A store without a withdraw password (seed: 13800000002). */
    private static final String NEW_STORE = "13800000002";

    @Test
    public void setsTheFirstWithdrawPasswordWithTheSmsCode() {
        login(NEW_STORE, PASSWORD);
        // The saved phone is set to the same number as the login before the password screen opens.
        FastData.setPhone(NEW_STORE);
        NotSetWithdrawPasswordActivity set = start(NotSetWithdrawPasswordActivity.class, passwordScreen(NotSetWithdrawPasswordActivity.class));
        // smsCode runs the click that requests a code and returns the code, which fill then types
        // into the third field.
        String code = smsCode(() -> click(set, R.id.btn_yzm));
        fill(set, "abc123", "abc123", code);
        click(set, R.id.bt_set_withdraw_password);
        waitUntil("the password", set::isFinishing);
        started(WithdrawPasswordSetSuccessActivity.class);
        // Now that one is set, the same entry leads to changing it.
        passwordScreen(RememberModifyWithdrawPasswordActivity.class);
    }

    @Test
    public void refusesMismatchedPasswordsAndAMissingOrWrongCode() {
        login(NEW_STORE, PASSWORD);
        FastData.setPhone(NEW_STORE);
        NotSetWithdrawPasswordActivity set = start(NotSetWithdrawPasswordActivity.class, passwordScreen(NotSetWithdrawPasswordActivity.class));
        // Differing passwords with an empty code give the mismatch message, so passwords are
        // compared before the code is checked.
        fill(set, "abc123", "abc124", "");
        click(set, R.id.bt_set_withdraw_password);
        assertEquals("两次输入的密码不一致", latestToast());
        // With matching passwords and no code requested yet, the refusal is about the missing
        // code, before any server call.
        fill(set, "abc123", "abc123", "");
        click(set, R.id.bt_set_withdraw_password);
        assertEquals("请先获取验证码", latestToast());

        smsCode(() -> click(set, R.id.btn_yzm));
        // A code was requested, but this one is wrong, so the server refuses it and the screen
        // stays open.
        fill(set, "abc123", "abc123", "000000x");
        click(set, R.id.bt_set_withdraw_password);
        waitUntil("the refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(set.isFinishing());
        // Still the setup screen: no refused attempt stored a password.
        passwordScreen(NotSetWithdrawPasswordActivity.class);
    }

    /** Opens the withdraw safety settings and taps the password entry; returns the start of the screen it leads to. */
    private static android.content.Intent passwordScreen(Class<? extends android.app.Activity> expected) {
        WithdrawSafeSettingActivity safe = start(WithdrawSafeSettingActivity.class);
        // settle runs before the click because the entry's target depends on what the settings
        // screen loaded, as the two tests show.
        settle();
        click(safe, R.id.ll_set_withdrawal_password);
        return started(expected);
    }

    /**
     * Fills both password fields and the code field; an empty code leaves that field blank.
     */
    private static void fill(NotSetWithdrawPasswordActivity set, String one, String two, String code) {
        ((EditText) set.findViewById(R.id.et_pwd_one)).setText(one);
        ((EditText) set.findViewById(R.id.et_pwd_two)).setText(two);
        ((EditText) set.findViewById(R.id.et_login_phone_pwd)).setText(code);
    }
}
