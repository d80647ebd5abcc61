package com.solverel.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round head picture (of a shop or a person): a CircleImageView.
 */
public class RoundedImageView extends CircleImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
