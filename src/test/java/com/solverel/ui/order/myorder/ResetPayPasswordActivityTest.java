/*
 * Tests the pay-password screen in the two modes chosen by the IS_FORGET_PASSWORD extra. In
 * forgotten mode the phone is typed and the password is reset with an SMS code. In change mode the
 * phone is taken from FastData and locked, and the fields are checked on the device before the
 * server checks the code. open builds the intent for either mode, and fill writes the code and
 * both passwords in one call.
 */
package com.solverel.ui.order.myorder;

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
import static org.junit.Assert.assertTrue;

public class ResetPayPasswordActivityTest extends TestSupport {

    @Test
    public void aForgottenPayPasswordIsResetWithTheSmsCode() {
        login();
        // true selects forgotten mode, where the phone field is editable and has to be filled by
        // the test.
        ResetPayPasswordActivity reset = open(true);
        ((EditText) reset.findViewById(R.id.et_login_phone_phone)).setText(PHONE);
        // smsCode runs the btn_yzm click and returns the code it captured, and the test types that
        // code back in.
        String code = smsCode(() -> click(reset, R.id.btn_yzm));
        fill(reset, code, "654321", "654321");
        click(reset, R.id.bt_update_password);
        waitUntil("the reset", reset::isFinishing);
        assertEquals("交易密码已重置", latestToast());
        // applicantCase, which takes the pay password, is refused with the old PASSWORD and
        // accepted with "654321". That shows the server stored the reset.
        assertFalse(Api.getApiServiceInstance().applicantCase("5001", "1", PASSWORD, "0", "0").blockingFirst().isSuccess());
        assertTrue(Api.getApiServiceInstance().applicantCase("5001", "1", "654321", "0", "0").blockingFirst().isSuccess());
    }

    @Test
    public void aChangeUsesTheOwnNumberAndRefusesBadPasswordsAndAWrongCode() {
        login();
        // The phone is set before the screen opens, because change mode reads it when it starts.
        FastData.setPhone(PHONE);
        ResetPayPasswordActivity change = open(false);
        EditText phone = change.findViewById(R.id.et_login_phone_phone);
        assertEquals(PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());
        // Each case holds the code, the password, its repeat and the expected toast. The cases are
        // an empty code, five digits instead of six, and a mismatched repeat. Each is refused on
        // the device before any request, so the toast is read at once without waiting.
        String[][] cases = {{"", "654321", "654321", "请输入验证码"}, {"1", "65432", "65432", "支付密码为6位"},
                {"1", "654321", "654320", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            fill(change, c[0], c[1], c[2]);
            click(change, R.id.bt_update_password);
            assertEquals(c[3], latestToast());
        }

        // A code has to be requested first so that the attempt reaches the server, where "000000x"
        // cannot match.
        smsCode(() -> click(change, R.id.btn_yzm));
        fill(change, "000000x", "654321", "654321");
        click(change, R.id.bt_update_password);
        waitUntil("the refusal", () -> "验证码错误".equals(latestToast()));
        // A wrong code is emptied for a new one.
        assertEquals("", ((EditText) change.findViewById(R.id.et_login_phone_pwd)).getText().toString());
        // The refused change leaves the screen open for another try.
        assertFalse(change.isFinishing());
    }

    private static ResetPayPasswordActivity open(boolean forgotten) {
        return start(ResetPayPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetPayPasswordActivity.class)
                .putExtra(ResetPayPasswordActivity.IS_FORGET_PASSWORD, forgotten));
    }

    private static void fill(ResetPayPasswordActivity reset, String code, String one, String two) {
        ((EditText) reset.findViewById(R.id.et_login_phone_pwd)).setText(code);
        ((EditText) reset.findViewById(R.id.et_pwd_one)).setText(one);
        ((EditText) reset.findViewById(R.id.et_pwd_two)).setText(two);
    }
}
