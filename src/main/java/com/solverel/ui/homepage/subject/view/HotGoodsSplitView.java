/*
 * Shows a single line of title text as a separator row. Each constructor inflates the layout,
 * binds the title view and sets full-width, content-height layout params; setTitle then replaces
 * the text.
 */
package com.solverel.ui.homepage.subject.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

public class HotGoodsSplitView extends FrameLayout
{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public HotGoodsSplitView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HotGoodsSplitView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public HotGoodsSplitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public HotGoodsSplitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context)
    {
        inflate(context, R.layout.view_home_page_hot_goods_split, this);
        ButterKnife.bind(this);
        // Because the params are set here, a parent that adds this view without params of its own
        // gives it full width and wrapped height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null title shows as empty text, because TextView treats null as an empty string.
     */
    public void setTitle( CharSequence title)
    {
        this.tvTitle.setText(title);
    }
}
