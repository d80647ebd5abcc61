package com.solverel.ui.mine.resetmobile;

import android.os.Bundle;

import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.registerlogin.PhoneActivity;

/**
 * 更换手机号: binds a new mobile number to the account with an SMS code, the same steps as
 * PhoneActivity's quick binding.
 */
public class ResetMobileActivity extends PhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowsUtil.setTitleCompat(this, "更换手机号");
    }
}
