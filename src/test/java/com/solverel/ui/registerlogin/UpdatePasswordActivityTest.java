package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.widget.EditText;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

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
        assertFalse(Api.getApiServiceInstance().login(PHONE, PASSWORD, "", "android", "test", "test", "").blockingFirst().isSuccess());
        login(PHONE, "abc789");
    }

    @Test
    public void refusesAPasswordOfTheWrongLengthOrKindOrNotRepeated() {
        login();
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class, change());
        EditText one = activity.findViewById(R.id.et_pwd_one);
        EditText two = activity.findViewById(R.id.et_pwd_two);
        String[][] cases = {{"", "", "请输入新密码"}, {"ab12", "ab12", "密码长度为6~12位"}, {"abcdefg", "abcdefg", "密码须同时包含字母和数字"},
                {"abc789", "", "请再次输入新密码"}, {"abc789", "abc788", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            one.setText(c[0]);
            two.setText(c[1]);
            click(activity, R.id.bt_update_password);
            assertEquals(c[2], latestToast());
        }
        assertFalse(activity.isFinishing());
        login();
    }

    private static Intent change() {
        return new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class)
                .putExtra(UpdatePasswordActivity.IS_FORGET_PASSWORD, false);
    }
}
