/*
 * Shows the cover image and an expandable title at the top of a subject page. Each constructor
 * leads into init, which inflates the header layout into this FrameLayout, lets ButterKnife fill
 * the two view fields, shrinks the inner title text and reserves cover height. Callers then push
 * content through setHeaderImageSource and setTitle, which both rely on the bound views and the
 * context that init stored.
 */
package com.solverel.ui.homepage.subject.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.ExpandableTextView;

/**
 * 专题头部视图
 */
public class SubjectHeaderView extends FrameLayout {
    private static final String TAG = SubjectHeaderView.class.getSimpleName();
    @BindView(R.id.iv_zhuanti)
    ImageView ivCover;
    @BindView(R.id.tv_expand_title)
    ExpandableTextView tvExpandTitle;

    /**
     * Kept from init so setHeaderImageSource can hand it to ImageUtil when it loads the cover.
     */
    private Context context;

    public SubjectHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SubjectHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubjectHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubjectHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflation must come before ButterKnife.bind, since binding looks up ids inside the views
        // this call adds; with the order swapped, a required id is missing and binding fails.
        inflate(context, R.layout.view_subject_goods_header, this);
        ButterKnife.bind(this);
        // Reaches the text view inside the expandable widget by id to set it to 13sp; if that id
        // is absent, findViewById returns null and setTextSize throws.
        TextView textView = (TextView) tvExpandTitle.findViewById(R.id.expandable_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        //设置封面预览图的宽高比例
        this.ivCover.setMinimumHeight(SolveRelApp.getInstanse().getHeightInScale(2.15f));
    }

    public void setHeaderImageSource(String imageUrl) {
        ImageUtil.displayImage(context, imageUrl, ivCover);
    }

    public void setTitle(String title) {
        tvExpandTitle.setText(title);
    }
}
