package com.solverel.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.R;

/**
 * Holds a TextView (expandable_text) and an ImageButton (expand_collapse) given as its children.
 * A text longer than three lines is cut to three; the button, shown only then, opens and closes
 * the rest.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView textView;
    private ImageButton button;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.expandable_text);
        button = (ImageButton) findViewById(R.id.expand_collapse);
        button.setOnClickListener(v -> {
            collapsed = !collapsed;
            apply();
        });
    }

    /**
     * A new text starts collapsed.
     */
    public void setText(CharSequence text) {
        collapsed = true;
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(text);
        button.setVisibility(GONE);
        // The line count is known only after the text is laid out.
        textView.post(() -> {
            button.setVisibility(textView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            apply();
        });
    }

    private void apply() {
        if (button.getVisibility() == VISIBLE) {
            textView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        }
        button.setImageResource(collapsed ? R.mipmap.icon_expand_more : R.mipmap.icon_expand_less);
    }
}
