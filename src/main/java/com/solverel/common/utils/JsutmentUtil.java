package com.solverel.common.utils;

import android.text.TextUtils;

/**
 * Input checks of the login, address and password forms.
 */
public class JsutmentUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9, e.g.
     * "13812345678".
     */
    public static boolean isMobileTrue(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Letters and digits only, with at least one of each, e.g. "abc123" passes while "abcdef" and
     * "123456" do not. The callers check the length themselves.
     */
    public static boolean isPasswordTrue(String password) {
        return !TextUtils.isEmpty(password) && password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }
}
