/*
 * Footer row with two states: showLoading shows the progress view and a loading line, and showEnd
 * hides the progress view and shows an end-of-list line. Each call only touches these two child
 * views, so the calls may repeat in any order.
 */
package com.solverel.common.views.recyleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solverel.R;

/**
 * Footer row of the Epoxy lists: a spinner while more is loading, a line at the end.
 */
public class LoadingMoreView extends FrameLayout {

    private View progress;
    private TextView text;

    public LoadingMoreView(Context context) {
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this frame, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_footer, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progress = findViewById(R.id.loading_progress);
        text = (TextView) findViewById(R.id.loading_text);
    }

    public void showLoading() {
        progress.setVisibility(VISIBLE);
        text.setText("正在加载...");
    }

    public void showEnd() {
        progress.setVisibility(GONE);
        text.setText("已经到底了");
    }
}
