/*
 * Shows the list footer in one of four states. setState records the state and switches the
 * inflated views to match. The constructor calls setState(Normal) after looking up the views, so
 * the footer starts hidden.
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
 * List footer from R.layout.layout_loading_footer: a spinner while the next page loads, a line at
 * the end of the list, a tap-to-retry line after an error, and nothing in the Normal state.
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    /**
     * getState reports this value, which lets callers check whether a load is already running.
     */
    private State state = State.Normal;
    private View content;
    private View progress;
    private TextView text;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this frame has to happen first, so the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_footer, this, true);
        content = findViewById(R.id.loading_content);
        progress = findViewById(R.id.loading_progress);
        text = (TextView) findViewById(R.id.loading_text);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Normal hides the whole content; every other state shows it.
        content.setVisibility(state == State.Normal ? GONE : VISIBLE);
        // The spinner shows only while loading, so TheEnd and NetWorkError show just their text.
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        switch (state) {
            case Loading:
                text.setText("正在加载...");
                break;
            case TheEnd:
                text.setText("已经到底了");
                break;
            case NetWorkError:
                text.setText("网络不给力，点击重试");
                break;
            // Normal leaves the old text in place; it is hidden anyway.
            default:
                break;
        }
    }
}
