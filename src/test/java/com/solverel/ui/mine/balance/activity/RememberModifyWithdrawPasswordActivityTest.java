/*
 * Checks changing the withdraw password with the old one. The server refuses a wrong old password.
 * Local checks reject an empty old password, a short new password and one without digits. A
 * successful change is proved by which password the server accepts afterwards.
 */
package com.solverel.ui.mine.balance.activity;

import android.widget.EditText;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RememberModifyWithdrawPasswordActivityTest extends TestSupport {

    @Test
    public void changesTheWithdrawPasswordOnlyWithTheOldOne() {
        login();
        RememberModifyWithdrawPasswordActivity change = start(RememberModifyWithdrawPasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_pwd_old)).setText("654321");
        ((EditText) change.findViewById(R.id.et_pwd_one)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_pwd_two)).setText("abc123");
        click(change, R.id.bt_update_password);
        waitUntil("the refusal", () -> "原交易密码错误".equals(latestToast()));
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.et_pwd_old)).setText(PASSWORD);
        click(change, R.id.bt_update_password);
        waitUntil("the change", change::isFinishing);
        started(WithdrawPasswordSetSuccessActivity.class);
        // After the change the old password must fail and the new one must succeed.
        assertFalse(withdraws(PASSWORD));
        assertTrue(withdraws("abc123"));
    }

    @Test
    public void refusesAMissingOldPasswordAndANewOneOfTheWrongLengthOrKind() {
        login();
        RememberModifyWithdrawPasswordActivity change = start(RememberModifyWithdrawPasswordActivity.class);
        // Each case holds the old password, the new password typed twice, and the expected toast.
        // The toasts are read without waiting, so these checks happen before any request is sent.
        String[][] cases = {{"", "abc123", "请输入原取款密码，完成身份认证"}, {PASSWORD, "abc12", "密码长度为6~12位"},
                {PASSWORD, "abcdefg", "密码须同时包含字母和数字"}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.et_pwd_old)).setText(c[0]);
            ((EditText) change.findViewById(R.id.et_pwd_one)).setText(c[1]);
            ((EditText) change.findViewById(R.id.et_pwd_two)).setText(c[1]);
            click(change, R.id.bt_update_password);
            assertEquals(c[2], latestToast());
        }
        // No case reached the server, so the original password still works.
        assertTrue(withdraws(PASSWORD));
    }

    /** Whether the server takes a withdrawal of 1 yuan to the seeded card with this password. */
    static boolean withdraws(String password) {
        // Each successful call really withdraws, so a passing check also moves money on the
        // server.
        return Api.getApiServiceInstance().applicantCase("5001", "1", password, "0", "0").blockingFirst().isSuccess();
    }
}
