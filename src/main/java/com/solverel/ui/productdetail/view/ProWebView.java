package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the product's detail pictures inside the page's scroll view: it is as tall as its
 * whole content, so the page scrolls and not the WebView.
 */
public class ProWebView extends WebView {

    public ProWebView(Context context) {
        super(context);
    }

    public ProWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
