/*
 * Exercises the withdrawal screen, which is opened with a withdrawable-balance extra. It covers a
 * successful withdrawal with the pay password, each refusal case and the two-decimal input limit.
 * The helpers start the screen, wait for the payout card, type an amount and press withdraw, so
 * every case begins from that same state. Server balances are read afterwards to prove that money
 * left only on success.
 */
package com.solverel.ui.mine.balance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CashWithDrawActivityTest extends TestSupport {

    @Test
    public void withdrawsToTheCardWithThePayPassword() {
        login();
        // The password dialog appears only for an amount within the balance.
        CashWithDrawActivity activity = askToWithdraw("100");
        DialogFragment password = passwordDialog(activity);
        ((EditText) password.getView().findViewById(R.id.cash_password_edit_text)).setText(PASSWORD);
        password.getView().findViewById(R.id.sure).performClick();
        waitUntil("the withdrawal", activity::isFinishing);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceWithdrawSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("100", success.getStringExtra("money"));
        // The account held 1200.50 before, and withdrawing 100 leaves 1100.50.
        assertEquals("1100.50", Api.getApiServiceInstance().storeAccount().blockingFirst().getResult().getMoney());
    }

    @Test
    public void refusesZeroTooMuchAWrongPasswordAndAnIdentityCheckNotPassed() {
        login();
        askToWithdraw("0");
        assertEquals("提现金额不能为零", latestToast());
        // An amount one cent over the 1000.50 passed in is refused, and the toast quotes that
        // limit.
        askToWithdraw("1000.51");
        assertEquals("本次最多可提现1000.50元", latestToast());
        // The one-cent check is repeated with an eight-digit balance: 12345678.99 against
        // 12345678.98. The comparison must still tell the cents apart at this size.
        askToWithdraw("12345678.98", "12345678.99");
        assertEquals("本次最多可提现12345678.98元", latestToast());

        CashWithDrawActivity wrong = askToWithdraw("100");
        DialogFragment password = passwordDialog(wrong);
        ((EditText) password.getView().findViewById(R.id.cash_password_edit_text)).setText("654321");
        password.getView().findViewById(R.id.sure).performClick();
        // The server refuses a wrong password, so the toast is awaited and the screen must stay
        // open.
        waitUntil("the refusal", () -> "交易密码错误".equals(latestToast()));
        assertFalse(wrong.isFinishing());

        // After this switch call, withdrawing first asks for an identity check. Choosing the face
        // check for an unverified account is refused, and the dialog stays showing.
        Api.getApiServiceInstance().setSwitchState(1, 0).blockingFirst();
        CashWithDrawActivity face = askToWithdraw("100");
        waitUntil("the choice of check", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_face) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_face).performClick();
        waitUntil("the identity check", () -> "未认证".equals(latestToast()));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertFalse(face.isFinishing());
        // None of the refused attempts moved money, so the balance is still the untouched 1200.50.
        assertEquals("1200.50", Api.getApiServiceInstance().storeAccount().blockingFirst().getResult().getMoney());
    }

    @Test
    public void theAmountTakesNoThirdDecimal() {
        login();
        CashWithDrawActivity activity = start(CashWithDrawActivity.class, new Intent().putExtra("withdrawbalance", "1000.50"));
        settle();
        EditText amount = activity.findViewById(R.id.input_with_draw_num);
        // Keys are appended one at a time, as typing would. The seventh key is a third decimal and
        // is rejected, which leaves 100.56 and a toast.
        for (char key : "100.567".toCharArray()) {
            amount.append(String.valueOf(key));
        }
        assertEquals("100.56", amount.getText().toString());
        assertEquals("最多可输入两位小数", latestToast());
    }

    private static CashWithDrawActivity askToWithdraw(String amount) {
        return askToWithdraw("1000.50", amount);
    }

    /**
     * Waiting for the card number proves the account request finished before the amount is typed.
     */
    private static CashWithDrawActivity askToWithdraw(String balance, String amount) {
        CashWithDrawActivity activity = start(CashWithDrawActivity.class, new Intent().putExtra("withdrawbalance", balance));
        TextView card = activity.findViewById(R.id.tixian_zhanghao);
        waitUntil("the card", () -> "6222020200112233445".equals(card.getText().toString()));
        ((EditText) activity.findViewById(R.id.input_with_draw_num)).setText(amount);
        click(activity, R.id.with_draw_button);
        return activity;
    }

    /**
     * The dialog is a fragment tagged cashPassword and is added asynchronously, hence the wait.
     */
    private static DialogFragment passwordDialog(CashWithDrawActivity activity) {
        waitUntil("the password dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("cashPassword") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cashPassword");
    }
}
