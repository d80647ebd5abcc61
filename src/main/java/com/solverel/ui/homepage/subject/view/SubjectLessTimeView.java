/*
 * Shows a single centered gray text inside a FrameLayout, built in code instead of from a layout.
 * init creates the text view and adds it as the only child, and setText replaces its text later,
 * so setText relies on init having run in the constructor.
 */
package com.solverel.ui.homepage.subject.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 限时视图
 */
public class SubjectLessTimeView extends FrameLayout {
    private AppCompatTextView textView;

    public SubjectLessTimeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SubjectLessTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubjectLessTimeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubjectLessTimeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {

        textView = new AppCompatTextView(context);
        // A fixed initial text shows until a caller uses setText.
        textView.setGravity(Gravity.CENTER);
        textView.setText("测试");
        // setPadding takes raw pixels, so the padding is 20px on each side and looks smaller on
        // denser screens.
        textView.setPadding(20, 20, 20, 20);
        textView.setTextColor(Color.parseColor("#666666"));
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
