package com.solverel.common.views.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solverel.R;

import java.io.IOException;

/**
 * Container that covers the content it wraps (its children from XML, or the views beneath it when
 * it has none) with a loading, empty or error panel from R.layout.view_t_status. finish() removes
 * the panel and leaves the content visible; that is also the starting state.
 */
public class TStatusView extends FrameLayout {

    private View panel;
    private View loadingView;
    private View messageGroup;
    private ImageView imageView;
    private TextView messageView;
    private View retryButton;
    private View backButton;

    private RefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListenerHome;

    public TStatusView(Context context) {
        this(context, null);
    }

    public TStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_t_status, this, true);
        panel = findViewById(R.id.t_status_panel);
        loadingView = findViewById(R.id.t_status_loading);
        messageGroup = findViewById(R.id.t_status_message_group);
        imageView = (ImageView) findViewById(R.id.t_status_image);
        messageView = (TextView) findViewById(R.id.t_status_message);
        retryButton = findViewById(R.id.t_status_retry);
        backButton = findViewById(R.id.t_status_back);
        backButton.setVisibility(GONE);
    }

    /**
     * Children from XML are added after the panel; the panel is moved above them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        panel.bringToFront();
    }

    public void showLoading() {
        showPanel(true);
    }

    public void showEmpty(String message) {
        showEmpty(message, "");
    }

    /**
     * kind picks the picture: "coupon" and "collect" have their own, any other value (such as
     * "search" or "news") shows the empty-goods one.
     */
    public void showEmpty(String message, String kind) {
        showPanel(false);
        if ("coupon".equals(kind)) {
            imageView.setImageResource(R.drawable.icon_coupon);
        } else if ("collect".equals(kind)) {
            imageView.setImageResource(R.mipmap.icon_collect);
        } else {
            imageView.setImageResource(R.mipmap.icon_no_good);
        }
        messageView.setText(TextUtils.isEmpty(message) ? "空空如也" : message);
        retryButton.setVisibility(GONE);
    }

    /**
     * Retry reloads through the listener set with setOnRefreshListener, or the refresh layout.
     */
    public void showError(Throwable e) {
        showErrorPanel(e);
        retryButton.setOnClickListener(v -> {
            showLoading();
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            } else if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The home page's error: retry runs the listener of setOnRefreshListenerHome.
     */
    public void showErrorHome(Throwable e) {
        showErrorPanel(e);
        retryButton.setOnClickListener(v -> {
            if (onRefreshListenerHome != null) onRefreshListenerHome.onRefresh();
        });
    }

    public void finish() {
        panel.setVisibility(GONE);
    }

    /**
     * After an error, retry starts the layout's own refresh (its refresh listener reloads).
     */
    public void setOnRefreshListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnRefreshListenerHome(SwipeRefreshLayout.OnRefreshListener onRefreshListenerHome) {
        this.onRefreshListenerHome = onRefreshListenerHome;
    }

    /**
     * Shows a back button under the error and empty messages.
     */
    public void setBackFinsih(OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
        backButton.setVisibility(onClickListener != null ? VISIBLE : GONE);
    }

    private void showErrorPanel(Throwable e) {
        showPanel(false);
        imageView.setImageResource(R.mipmap.icon_no_good);
        String message;
        if (e instanceof IOException) {
            message = "网络不给力，请检查网络后重试";
        } else if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            message = e.getMessage();
        } else {
            message = "加载失败，请重试";
        }
        messageView.setText(message);
        retryButton.setVisibility(VISIBLE);
    }

    private void showPanel(boolean loading) {
        panel.bringToFront();
        panel.setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        messageGroup.setVisibility(loading ? GONE : VISIBLE);
    }
}
