package com.solverel.common.views.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.solverel.R;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.utils.persistence.FastData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页消息组件 更多
 *
 */

public class MessageMoreView extends FrameLayout {

    @BindView(R.id.iv_message)
    AppCompatImageView ivMessage;

    @BindView(R.id.iv_red_dot)
    AppCompatImageView ivRedDot;

    private UserModel userModel;

    public MessageMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    protected void init(Context context) {
        inflate(context, R.layout.view_message_more, this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        userModel = new UserModel();

    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (getVisibility() == VISIBLE) {
            reloadCount();

        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        ivMessage.setOnClickListener(l);

    }

    public void reloadCount() {
        if (userModel != null)
            userModel.checkLogin().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    onResponse -> {
                        int count = onResponse.getResult().getMsgCount();
                        count += EMClient.getInstance().chatManager().getUnreadMsgsCount();
                        EventBus.getDefault().post(new HomePageMessageView.MessageCountEvent(count));
                        if (onResponse.isSuccess()) {
                            FastData.setIsLogin(onResponse.isLogin());
                        }
                    }, t -> {
                    }
            );
    }

    public void setRedDotVisible(boolean visibility) {
        if (visibility) {
            ivRedDot.setVisibility(VISIBLE);

        } else {
            ivRedDot.setVisibility(GONE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePageMessageView.MessageCountEvent event) {
        if (event != null) {
            setRedDotVisible(event.getMessageCount() > 0);
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        ivMessage.setImageResource(resId);
    }
}
