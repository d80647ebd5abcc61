/*
 * Draws a strip whose look comes from a home-page module: a solid color, a background picture, or
 * a light gray default. Every constructor inflates and binds the layout through init. setDate then
 * picks one of three cases, and each case sets both the image visibility and the container
 * background, so every path leaves both in a known state.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.utils.ImageUtil;

public class LineModel extends FrameLayout {

    @BindView(R.id.line_image_home)
    ImageView lineImageHome;
    @BindView(R.id.line_layout_home)
    RelativeLayout lineLayoutHome;


    public LineModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LineModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * A null bean returns early and keeps the previous look. bgColor wins over bgImage when both
     * are set.
     */
    public void setDate(HomePageBean homePageBean) {

        if (homePageBean == null) {
            return;
        }

        if (homePageBean.getBgColor() != null & !TextUtils.isEmpty(homePageBean.getBgColor())) {
            lineImageHome.setVisibility(View.GONE);
            // Color.parseColor throws IllegalArgumentException for text it cannot read, for
            // example ff0000 without the leading #. That case falls back to the same gray the
            // other branches use.
            try {
                lineLayoutHome.setBackgroundColor(Color.parseColor(homePageBean.getBgColor()));
            } catch (IllegalArgumentException e) {
                lineLayoutHome.setBackgroundColor(Color.parseColor("#ededed"));
            }
        } else if (homePageBean.getBgImage() != null & !TextUtils.isEmpty(homePageBean.getBgImage())) {
            lineImageHome.setVisibility(View.VISIBLE);
            lineLayoutHome.setBackgroundColor(Color.parseColor("#ededed"));
            ImageUtil.displayImageNoErrorNoWebp(homePageBean.getBgImage(), lineImageHome);
        } else {
            lineImageHome.setVisibility(View.GONE);
            lineLayoutHome.setBackgroundColor(Color.parseColor("#ededed"));
        }
    }

    public void init(Context context) {

        // Must run once per instance, because each call inflates another copy of the layout into
        // this view.
        ButterKnife.bind(View.inflate(context, R.layout.item_line_home, this));

    }
}
