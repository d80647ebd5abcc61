package com.solverel.common.views.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.solverel.R;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.homepage.message.activity.NewActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页消息组件
 *
 */

public class HomePageMessageView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_mess)
    ImageView ivMess;

    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    private UserModel userModel;

    public HomePageMessageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomePageMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public HomePageMessageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomePageMessageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    protected void init(Context context) {
        inflate(context, R.layout.view_home_message, this);
        ButterKnife.bind(this);
        userModel = new UserModel();
        setOnClickListener(this);
        EventBus.getDefault().register(this);
        reloadCount();

    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

    }

    @Override
    public void onClick(View v) {
        userModel.checkLogin().subscribe(response -> {
            MobclickAgent.onEvent(getContext(), "f_click_new");
            FastData.setIsLogin(response.isLogin());
            NewActivity.open(getContext());
        }, e -> {
            Log.e("HomePageMessageView", "error", e);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageCountEvent event) {
        if (event != null) {
            if (event.getMessageCount() > 0) {
                if (event.getMessageCount() > 99) {
                    tvMessageCount.setText("99+");
                } else {
                    tvMessageCount.setText(String.valueOf(event.getMessageCount()));
                }
                tvMessageCount.setVisibility(VISIBLE);
            } else {
                tvMessageCount.setVisibility(GONE);
            }

        }
    }

    public void reloadCount() {
        if (userModel != null) {
            userModel.checkLogin().subscribe(onResponse -> {
                if (onResponse.isSuccess()) {
                    int count = onResponse.getResult().getMsgCount();
                    int total = count + EMClient.getInstance().chatManager().getUnreadMsgsCount();
                    EventBus.getDefault().post(new HomePageMessageView.MessageCountEvent(total));
                }
            }, e -> {
                Log.e("HomePageMessageView", "error", e);
            });
        }
    }

    public static class MessageCountEvent {
        int messageCount = 0;

        public MessageCountEvent(int messageCount) {
            this.messageCount = messageCount;
        }

        public int getMessageCount() {
            return messageCount;
        }
    }
}
