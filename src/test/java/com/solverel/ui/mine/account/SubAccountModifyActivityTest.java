/*
 * Checks the modify form for sub-account "102". An empty name, an empty password and a
 * five-character password are each refused in turn, and "123456" gets the
 * password_character_digit_tip message. After the sub-account is deleted on the server, a save is
 * refused with 子账号不存在 and the form stays open. save() resets toasts, fills both fields and taps
 * confirm.
 */
package com.solverel.ui.mine.account;

import android.content.Intent;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SubAccountModifyActivityTest extends TestSupport {

    private static String save(SubAccountModifyActivity modify, String name, String password) {
        ShadowToast.reset();
        modify.getTvName().setText(name);
        modify.getTvPassword().setText(password);
        click(modify, R.id.btn_sure);
        return latestToast();
    }

    @Test
    public void theFormIsCheckedAndAGoneSubAccountIsRefused() {
        login();
        SubAccountModifyActivity modify = start(SubAccountModifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubAccountModifyActivity.class).putExtra("name", "王五").putExtra("password", "123456").putExtra("id", "102"));
        assertEquals("姓名不能为空", save(modify, "", "123456"));
        assertEquals("密码不能为空", save(modify, "王五", ""));
        assertEquals("密码长度应该在6~12位", save(modify, "王五", "12345"));
        // "123456" passes the length check, so a later rule refuses it with the
        // password_character_digit_tip string.
        assertEquals(modify.getString(R.string.password_character_digit_tip), save(modify, "王五", "123456"));

        // The sub-account is deleted through the API directly, so the server refuses the next save
        // while the form still shows the old account.
        Api.getApiServiceInstance().deleteSubAccount("102").blockingFirst();
        // "abc123" passes every check seen above, so the refusal can only come from the server.
        save(modify, "王六", "abc123");
        waitUntil("the refusal", () -> "子账号不存在".equals(latestToast()));
        assertFalse(modify.isFinishing());
    }
}
