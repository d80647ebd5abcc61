/*
 * Covers the balance and trades screen: the figures it shows, opening a trade, a sale and a
 * withdrawal record, and the route to the withdrawal form. The second test logs in as a store with
 * no payout account. There, tapping withdraw first leads through the account form, with its photos
 * and an authorization letter agreed in a web page; only then does the same button open the
 * withdrawal form. Intents come from the activity's queue of started activities in launch order,
 * and each getNextStartedActivity call consumes one launch.
 */
package com.solverel.ui.mine.balance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TradeCashActivityTest extends TestSupport {

    @Test
    public void showsTheBalanceAndTheTradesAndOpensTheirDetailsAndTheWithdrawal() {
        login();
        TradeCashActivity activity = start(TradeCashActivity.class);
        RecyclerView list = activity.findViewById(R.id.trade_cash_recyclerView);
        waitUntil("the trades", () -> withText(list, "订单支付-博世授权专营店") != null);
        // The balance of 1200.50 has 200.00 unavailable, which is why the withdrawal form later
        // receives 1000.50.
        assertEquals("1200.50", ((TextView) activity.findViewById(R.id.cash_number)).getText().toString());
        assertEquals("￥200.00", ((TextView) activity.findViewById(R.id.tv_disable_money)).getText().toString());

        clickText(list, "订单支付-博世授权专营店");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 2 is bound through the helper because it may sit below the screen and have no
        // laid-out view.
        View withdrawal = row(list, 2);
        assertEquals("提现到中国工商银行", ((TextView) withdrawal.findViewById(R.id.shop_name_text_view)).getText().toString());
        withdrawal.findViewById(R.id.ll_item).performClick();
        assertEquals(WithDrawDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The intent captured for the first trade is replayed here to start its detail screen.
        TradeDetailActivity trade = start(TradeDetailActivity.class, detail);
        waitUntil("the trade", () -> trade.shopNameTextView.getText().toString().equals("博世授权专营店"));
        assertEquals("2003", trade.tradeOrderId.getText().toString());
        // This trade was a payment, so its amount is negative. The paid 238.00 and the goods total
        // 248.00 are shown separately.
        assertEquals("-238.00", trade.tradeCashNum.getText().toString());
        assertEquals("实付金额：￥238.00", trade.tradePayInFact.getText().toString());
        assertEquals("商品总额：￥248.00", trade.tradeTotalMoney.getText().toString());

        clickText(list, "好店账收入");
        TradeCShopActivity sale = start(TradeCShopActivity.class, shadowOf(activity).getNextStartedActivity());
        waitUntil("the sale", () -> sale.shopNameTextView.getText().toString().equals("张三汽修厂"));
        // A sale shows as a positive amount. Here the paid 140.00 and the goods total 120.00 are
        // each shown as given.
        assertEquals("+140.00", sale.tradeCashNum.getText().toString());
        assertEquals("实付金额：￥140.00", sale.tradePayInFact.getText().toString());
        assertEquals("商品总额：￥120.00", sale.tradeTotalMoney.getText().toString());

        click(activity, R.id.bt_get_cash);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashWithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The extra carries only the withdrawable part of the balance.
        assertEquals("1000.50", withdraw.getStringExtra("withdrawbalance"));
    }

    @Test
    public void aStoreWithoutAPayoutAccountFilesOneAndThenWithdraws() throws IOException {
        // This account has no payout card, so withdrawing takes the account-filing route.
        login("13800000004", "abcdef");
        start(com.solverel.ui.MainActivity.class); // the app's picker gets its image loader there
        TradeCashActivity activity = start(TradeCashActivity.class);
        TextView balance = activity.findViewById(R.id.cash_number);
        // The balance loads asynchronously and must be shown before withdraw is tapped.
        waitUntil("the balance", () -> "86.20".equals(balance.getText().toString()));
        click(activity, R.id.bt_get_cash);
        // Withdrawing without an account raises a dialog, and its yes button opens the account
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        CashBankActivity form = start(CashBankActivity.class, started(CashBankActivity.class));
        settle();

        // Tapping this option picks the account kind; the saved account later reads as type 1.
        click(form, R.id.tv_person_IdCard);
        chooseBank(form, "招商银行");
        ((EditText) form.findViewById(R.id.et_subbranch_name)).setText("南山支行");
        ((EditText) form.findViewById(R.id.et_fill_banknumber)).setText("6225880123456789");
        ((EditText) form.findViewById(R.id.et_fill_companyname)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_faren_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_faren_ic_id)).setText("440305198502020022");
        ((EditText) form.findViewById(R.id.tv_pay_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.tv_pay_ic_id)).setText("440305198502020022");
        // The camera permission joins the storage ones because the chooser's photograph option is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        photo(form, form.crashAddIdImageFront);
        photo(form, form.crashAddIdImageBack);
        // The authorization photo tile sits in a recycler view and appears only once its adapter
        // has bound it.
        waitUntil("the photo tile", () -> form.crashAddAttorneyRecyclerview.findViewById(R.id.crash_add_attorney_image) != null);
        photo(form, form.crashAddAttorneyRecyclerview.findViewById(R.id.crash_add_attorney_image));

        // the authorization letter is filled in from the form and the account (the store's name) and agreed to
        click(form, R.id.ll_whole_permission);
        // The letter is opened for a result. Its json extra carries form and account data,
        // including the store name from the account.
        Intent letter = shadowOf(form).getNextStartedActivityForResult().intent;
        assertTrue(letter.getStringExtra("json").contains("\"storeName\":\"赵六轮胎店\""));
        WebViewActivity page = start(WebViewActivity.class, letter);
        // The screen holds an SDK web view wrapper. Its getView gives the platform WebView, whose
        // registered JavaScript interface can be called directly.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        ((WebViewActivity.AndroidTransform) shadowOf(web).getJavascriptInterface("android")).AndroidTransform("{}");
        // The test drives both activities itself, so it delivers the page's result code and intent
        // to the form as if the page had closed.
        shadowOf(form).receiveResult(letter, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        click(form, R.id.tixian_sure_btn);
        // Saving closes the form, and the server then holds the account with the filled legal
        // person and ID.
        waitUntil("the saved account", form::isFinishing);
        assertEquals("保存成功", latestToast());
        AccountNumber account = Api.getApiServiceInstance().accountNumber().blockingFirst().getResult();
        assertEquals("1", account.getType());
        assertEquals("赵六", account.getName());
        assertEquals("440305198502020022", account.getLegalNo());

        // A fresh screen now finds the account, so the same button goes straight to the withdrawal
        // form with the whole 86.20; none of it is held back.
        TradeCashActivity again = start(TradeCashActivity.class);
        waitUntil("the balance", () -> "86.20".equals(((TextView) again.findViewById(R.id.cash_number)).getText().toString()));
        click(again, R.id.bt_get_cash);
        Intent withdraw = shadowOf(again).getNextStartedActivity();
        assertEquals(CashWithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("86.20", withdraw.getStringExtra("withdrawbalance"));
    }

    /** Takes a photo through the form's chooser for the slot (the picker answers with a new picture). */
    private static void photo(CashBankActivity form, View slot) throws IOException {
        // Tapping the slot opens the chooser dialog fragment tagged choosePhotoFragment.
        slot.performClick();
        // The fragment is added before its view exists, so both are awaited before the photograph
        // button is reached.
        waitUntil("the photo choice", () -> form.getSupportFragmentManager().findFragmentByTag("choosePhotoFragment") != null
                && ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("choosePhotoFragment")).getView() != null);
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("choosePhotoFragment")).getView()
                .findViewById(R.id.tv_photograph).performClick();
        // The picker is answered with a successful result carrying one new picture.
        answerPicker(form, Activity.RESULT_OK, 1);
    }

    /** The row at the position as the list's adapter binds it (rows below the screen are not laid out). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // getAdapter returns a wildcard type, hence the unchecked assignment.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating a holder for the item's own view type and binding it reproduces the row without
        // the list laying it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
