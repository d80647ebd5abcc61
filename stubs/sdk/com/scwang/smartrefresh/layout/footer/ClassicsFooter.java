// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): a footer that tells in words what pulling up does.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only a line of text is shown, where the library's ClassicsFooter is a layout that also shows an
 * arrow and a progress image.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /** Shown while the footer is pulled and not yet far enough to load. */
    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    private static final String RELEASE_TEXT = "释放立即加载";
    private static final String LOADING_TEXT = "正在加载...";
    private static final String NO_MORE_DATA_TEXT = "没有更多数据了";

    private boolean loadmoreFinished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        setTextColor(0xFF666666);
        setText(REFRESH_FOOTER_PULLUP);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (loadmoreFinished) {
            setText(NO_MORE_DATA_TEXT);
        } else if (newState == RefreshState.ReleaseToLoad) {
            setText(RELEASE_TEXT);
        } else if (newState == RefreshState.Loading) {
            setText(LOADING_TEXT);
        } else if (newState != RefreshState.LoadFinish) {
            setText(REFRESH_FOOTER_PULLUP);
        }
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        setText(finished ? NO_MORE_DATA_TEXT : REFRESH_FOOTER_PULLUP);
    }
}
