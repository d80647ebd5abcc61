/*
 * Checks changing the payout card in order. An unchanged card is refused, a bank is picked from
 * the list, a short account number is rejected, and a valid one is saved and then read back from
 * the server.
 */
package com.solverel.ui.mine.balance.activity;

import android.widget.EditText;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.mine.balance.bean.AccountNumber;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChangeAccountActivityTest extends TestSupport {

    @Test
    public void replacesThePayoutCardWithABankFromTheList() {
        login();
        ChangeAccountActivity activity = start(ChangeAccountActivity.class);
        EditText number = activity.findViewById(R.id.et_fill_banknumber);
        // Submitting after the current card has loaded compares identical data, which is refused.
        waitUntil("the card", () -> number.length() > 0);
        click(activity, R.id.sure_button);
        assertEquals("信息相同，不能修改", latestToast());

        chooseBank(activity, "招商银行");

        // A fourteen-digit number is refused, while the sixteen-digit one below is accepted.
        number.setText("62258801234567");
        click(activity, R.id.sure_button);
        assertEquals("请输入正确银行账号", latestToast());
        number.setText("6225880123456789");
        click(activity, R.id.sure_button);
        // Saving closes the screen and opens the trade cash screen.
        waitUntil("the new card", activity::isFinishing);
        assertEquals(TradeCashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AccountNumber card = Api.getApiServiceInstance().getCardInfo().blockingFirst().getResult();
        assertEquals("招商银行", card.getBank());
        assertEquals("6225880123456789", card.getCardno());
    }
}
