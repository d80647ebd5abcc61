package com.solverel.ui.mine.balance.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TradeCashActivityTest extends TestSupport {

    @Test
    public void showsTheBalanceAndTheTradesAndOpensTheirDetailsAndTheWithdrawal() {
        login();
        TradeCashActivity activity = start(TradeCashActivity.class);
        RecyclerView list = activity.findViewById(R.id.trade_cash_recyclerView);
        waitUntil("the trades", () -> withText(list, "订单支付-博世授权专营店") != null);
        assertEquals("1200.50", ((TextView) activity.findViewById(R.id.cash_number)).getText().toString());
        assertEquals("￥200.00", ((TextView) activity.findViewById(R.id.tv_disable_money)).getText().toString());

        clickText(list, "订单支付-博世授权专营店");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        View withdrawal = row(list, 2);
        assertEquals("提现到中国工商银行", ((TextView) withdrawal.findViewById(R.id.shop_name_text_view)).getText().toString());
        withdrawal.findViewById(R.id.ll_item).performClick();
        assertEquals(WithDrawDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TradeDetailActivity trade = start(TradeDetailActivity.class, detail);
        waitUntil("the trade", () -> trade.shopNameTextView.getText().toString().equals("博世授权专营店"));
        assertEquals("2003", trade.tradeOrderId.getText().toString());
        assertEquals("-238.00", trade.tradeCashNum.getText().toString());
        assertEquals("实付金额：￥238.00", trade.tradePayInFact.getText().toString());
        assertEquals("商品总额：￥248.00", trade.tradeTotalMoney.getText().toString());

        clickText(list, "好店账收入");
        TradeCShopActivity sale = start(TradeCShopActivity.class, shadowOf(activity).getNextStartedActivity());
        waitUntil("the sale", () -> sale.shopNameTextView.getText().toString().equals("张三汽修厂"));
        assertEquals("+140.00", sale.tradeCashNum.getText().toString());
        assertEquals("实付金额：￥140.00", sale.tradePayInFact.getText().toString());
        assertEquals("商品总额：￥120.00", sale.tradeTotalMoney.getText().toString());

        click(activity, R.id.bt_get_cash);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashWithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1000.50", withdraw.getStringExtra("withdrawbalance"));
    }

    /** The row at the position as the list's adapter binds it (rows below the screen are not laid out). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
