package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solverel.common.views.ElasticProgressBar;

/**
 * Group-buying progress bar: an ElasticProgressBar whose bubble shows a text such as the price per
 * box instead of the percentage, once one is set.
 */
public class ElasticBarrageProgressBar extends ElasticProgressBar {

    private String label;

    public ElasticBarrageProgressBar(Context context) {
        super(context);
    }

    public ElasticBarrageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    protected String getLabel() {
        return label != null ? label : super.getLabel();
    }
}
