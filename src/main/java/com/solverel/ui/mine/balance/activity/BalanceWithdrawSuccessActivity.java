/*
 * Shows the result of a withdrawal: the bank name with the card id, the amount, and the current
 * local time, all taken from the extras passed to open. After five seconds a delayed handler
 * message opens TradeCashActivity and finishes this screen, and the back control does the same at
 * once. Both the back control and onDestroy remove the pending message, so the timed jump does not
 * fire after either of them.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现成功
 */

public class BalanceWithdrawSuccessActivity extends BasePresenterActivity implements  IEventBus{
    private static final int MSG_DELAY_FIVE_SECONDS = 1;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;

    String bank="";
    String money="";
    String cardId="";


    /**
     * Built on the thread that creates the activity, which is the main thread, so handleMessage
     * may call finish. As an inner class it keeps a reference to the activity until its message is
     * removed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_DELAY_FIVE_SECONDS){
                TradeCashActivity.open(BalanceWithdrawSuccessActivity.this);
                finish();
            }
        }
    };

    /**
     * The extra keys here must match those read in onCreate. Passing null for any value makes the
     * screen show the text "null" in its place.
     */
    public static void open(Context context, String cardId, String money,String bank){
        Intent intent = new Intent(context, BalanceWithdrawSuccessActivity.class);
        intent.putExtra("cardId",cardId);
        intent.putExtra("money",money);
        intent.putExtra("bank",bank);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdraw_success);
        ButterKnife.bind(this);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This drops the timed message, opens the cash screen and finishes this one.
                mHandler.removeMessages(MSG_DELAY_FIVE_SECONDS);
                TradeCashActivity.open(BalanceWithdrawSuccessActivity.this);
                finish();
            }
        });
        topTitle.setText("账户余额提现");

        bank=getIntent().getStringExtra("bank");
        money=getIntent().getStringExtra("money");
        cardId=getIntent().getStringExtra("cardId");

        tvBank.setText(bank+"("+cardId+")");
        tvMoney.setText("提现金额：￥"+money);
        Date date = new Date();
        // Two spaces separate the date from the time. The time comes from the device clock and
        // default time zone at the moment the screen is created.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        String time = dateFormat.format(date);
        tvTime.setText(time);

        // The delay is 5000 ms. The message runs only if neither the back control nor onDestroy
        // removed it first.
        mHandler.sendEmptyMessageDelayed(MSG_DELAY_FIVE_SECONDS, 5000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(MSG_DELAY_FIVE_SECONDS);
    }
}
