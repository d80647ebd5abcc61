/*
 * Confirms that the withdrawal password was set, then moves on by itself. onCreate binds the views
 * and queues a delayed message; three seconds later the handler opens WithdrawSafeSettingActivity
 * and finishes this screen. Leaving earlier through the back view finishes the activity, and
 * onDestroy removes the queued message so no navigation follows.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.ui.mine.setting.WithdrawSafeSettingActivity;

public class WithdrawPasswordSetSuccessActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * The what value the handler acts on; messages with any other value are ignored.
     */
    private final static int MSG_DELAY_THREE_SECONDS = 1;

    public static void open(Context context) {
        final Intent intent = new Intent(context , WithdrawPasswordSetSuccessActivity.class) ;
        context.startActivity(intent);
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it runs on
     * the main thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_DELAY_THREE_SECONDS:
                    WithdrawSafeSettingActivity.open(WithdrawPasswordSetSuccessActivity.this, true);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_password_set_success);
        ButterKnife.bind(this);

        topBack.setOnClickListener(view -> finish());
        topTitle.setText("取款密码设置成功");

        // A 3000 ms delay: a screen shown at t = 0 navigates at about t = 3 s unless it is
        // destroyed first.
        mHandler.sendEmptyMessageDelayed(MSG_DELAY_THREE_SECONDS, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the message could still arrive after destruction and open the settings
        // screen.
        mHandler.removeMessages(MSG_DELAY_THREE_SECONDS);
    }
}
