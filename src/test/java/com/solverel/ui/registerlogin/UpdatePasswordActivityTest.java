/*
 * Tests UpdatePasswordActivity in both modes, chosen by the IS_FORGET_PASSWORD extra: changing the
 * password of a logged-in user, and resetting a forgotten one with an SMS code. Success is judged
 * through the server. A login through the API with the old password must fail, and a login with
 * the new one must then work. Tests that leave the password unchanged log in again at the end.
 */
package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.widget.EditText;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UpdatePasswordActivityTest extends TestSupport {

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        login();
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, change());
        ((EditText) activity.findViewById(R.id.et_pwd_one)).setText("abc789");
        ((EditText) activity.findViewById(R.id.et_pwd_two)).setText("abc789");
        click(activity, R.id.bt_update_password);
        waitUntil("the change", activity::isFinishing);
        assertEquals("密码已修改", latestToast());
        // Calls the login API directly with the old password; the other arguments are fixed test
        // values and only isSuccess is read.
        assertFalse(Api.getApiServiceInstance().login(PHONE, PASSWORD, "", "android", "test", "test", "").blockingFirst().isSuccess());
        login(PHONE, "abc789");
    }

    @Test
    public void refusesAPasswordOfTheWrongLengthOrKindOrNotRepeated() {
        login();
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, change());
        EditText one = activity.findViewById(R.id.et_pwd_one);
        EditText two = activity.findViewById(R.id.et_pwd_two);
        // Each row holds the first entry, the repeat and the expected toast. The rows follow the
        // checks in order: empty, too short at four characters, letters only, repeat missing,
        // repeat differing.
        String[][] cases = {{"", "", "请输入新密码"}, {"ab12", "ab12", "密码长度为6~12位"}, {"abcdefg", "abcdefg", "密码须同时包含字母和数字"},
                {"abc789", "", "请再次输入新密码"}, {"abc789", "abc788", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            one.setText(c[0]);
            two.setText(c[1]);
            click(activity, R.id.bt_update_password);
            // The checks are local, so the toast is read right after the click without waiting.
            assertEquals(c[2], latestToast());
        }
        assertFalse(activity.isFinishing());
        login();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        FastData.setPrivacyPolicy("1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        // Opened from the intent the login screen's forget link recorded, so the screen is in
        // reset mode without a logged-in user.
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, started(UpdatePasswordActivity.class));
        ((EditText) activity.findViewById(R.id.et_login_phone_phone)).setText(PHONE);
        String code = smsCode(() -> click(activity, R.id.btn_yzm));
        ((EditText) activity.findViewById(R.id.et_login_phone_pwd)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pwd_one)).setText("abc789");
        ((EditText) activity.findViewById(R.id.et_pwd_two)).setText("abc789");
        click(activity, R.id.bt_update_password);
        waitUntil("the reset", activity::isFinishing);
        assertEquals("密码已重置", latestToast());
        assertFalse(Api.getApiServiceInstance().login(PHONE, PASSWORD, "", "android", "test", "test", "").blockingFirst().isSuccess());
        login(PHONE, "abc789");
    }

    @Test
    public void aResetNeedsARightNumberAndItsCode() {
        // Started without a login, straight in reset mode.
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdatePasswordActivity.class).putExtra(UpdatePasswordActivity.IS_FORGET_PASSWORD, true));
        EditText phone = activity.findViewById(R.id.et_login_phone_phone);
        // Ten digits fail the number check before any code is requested.
        phone.setText("1380000000");
        click(activity, R.id.btn_yzm);
        assertEquals("请输入正确的手机号码", latestToast());
        phone.setText(PHONE);
        click(activity, R.id.bt_update_password);
        assertEquals("请输入验证码", latestToast());

        // The code sent is not used; a wrong one is typed instead, so that the server is the one
        // to refuse.
        smsCode(() -> click(activity, R.id.btn_yzm));
        ((EditText) activity.findViewById(R.id.et_login_phone_pwd)).setText("000000x");
        ((EditText) activity.findViewById(R.id.et_pwd_one)).setText("abc789");
        ((EditText) activity.findViewById(R.id.et_pwd_two)).setText("abc789");
        click(activity, R.id.bt_update_password);
        waitUntil("the refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());
        login();
    }

    /**
     * false puts the screen in change mode for the logged-in user.
     */
    private static Intent change() {
        return new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class)
                .putExtra(UpdatePasswordActivity.IS_FORGET_PASSWORD, false);
    }
}
