/*
 * Follows the login screen's register link to RegisterActivity and checks its two buttons. One
 * opens a dialog with customer service's number, whose confirm button starts the dialer; the other
 * goes back by finishing the screen.
 */
package com.solverel.ui.registerlogin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends TestSupport {

    /** Accounts are opened by customer service: the register screen offers its number to dial, or goes back to log in. */
    @Test
    public void theLoginScreensRegisterLinkOffersCustomerServicesNumber() {
        FastData.setPrivacyPolicy("1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        // The login screen's click only records the intent, which is then started here to get a
        // live RegisterActivity.
        RegisterActivity register = start(RegisterActivity.class, started(RegisterActivity.class));

        click(register, R.id.btn_login_price_user);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服电话:4001234567", ((TextView) dialog.findViewById(R.id.shop_cart_false)).getText().toString());
        dialog.findViewById(R.id.shop_cart_btn).performClick();
        Intent dial = shadowOf(register).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        click(register, R.id.btn_login_price);
        assertTrue(register.isFinishing());
    }
}
