/*
 * Checks the add-sub-account form. Each empty or malformed field is refused with its own toast,
 * and a phone already in use is refused with the form kept open. The name is capped at eight
 * characters. Without workbench rights the shop switch cannot be turned on and the other switch
 * cannot be turned off.
 */
package com.solverel.ui.mine.account;

import android.widget.EditText;
import android.widget.ToggleButton;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubAccountAddActivityTest extends TestSupport {

    /** Fills the form, taps save and returns the message shown (no answer is waited for). */
    private static String save(SubAccountAddActivity add, String name, String phone, String password) {
        // Toasts are reset first so that latestToast gives this save's message and not an earlier
        // one.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        ((EditText) add.findViewById(R.id.tv_mobile)).setText(phone);
        ((EditText) add.findViewById(R.id.tv_password)).setText(password);
        click(add, R.id.top_right);
        return latestToast();
    }

    @Test
    public void theFormIsCheckedBeforeItIsSentAndAUsedPhoneIsRefused() {
        login();
        SubAccountAddActivity add = start(SubAccountAddActivity.class);
        // Each call breaks one rule, checked in the order name, phone, password, phone format,
        // password length. The password "abc12" has five characters and falls short of the 6~12
        // range.
        assertEquals("姓名不能为空", save(add, "", "13900000077", "abc123"));
        assertEquals("手机号不能为空", save(add, "孙七", "", "abc123"));
        assertEquals("密码不能为空", save(add, "孙七", "13900000077", ""));
        assertEquals("请输入正确的手机号", save(add, "孙七", "1390000", "abc123"));
        assertEquals("密码长度应该在6~12位", save(add, "孙七", "13900000077", "abc12"));

        // These values pass every check above, so 该手机号已被使用 can only come back after the form has
        // been sent.
        save(add, "孙七", "13800000002", "abc123");
        waitUntil("the refusal", () -> "该手机号已被使用".equals(latestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aPastedOrTypedNameIsCutToEightCharacters() {
        login();
        SubAccountAddActivity add = start(SubAccountAddActivity.class);
        EditText name = add.findViewById(R.id.tv_name);
        // Nine characters appended at once are cut to the first eight, and a further append is
        // dropped.
        name.getText().append("一二三四五六七八九");
        assertEquals("一二三四五六七八", name.getText().toString());
        name.getText().append("十");
        assertEquals("一二三四五六七八", name.getText().toString());
    }

    @Test
    public void withoutTheWorkbenchTheShopPermissionStaysOff() {
        login();
        SubAccountAddActivity add = start(SubAccountAddActivity.class);
        ToggleButton shop = add.findViewById(R.id.tb_receive_employ);
        ToggleButton solverel = add.findViewById(R.id.tb_receive_employ_tt);
        // Tapping the shop switch leaves it off with a permission toast; tapping the other switch
        // leaves it on with its own toast.
        shop.performClick();
        assertFalse(shop.isChecked());
        assertEquals("您没有相应的权限请联系客服人员开启", latestToast());
        solverel.performClick();
        assertTrue(solverel.isChecked());
        assertEquals("您没有好店长权限,天天爱车暂时不能关闭...", latestToast());
    }
}
