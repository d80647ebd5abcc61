package com.solverel.common.views.photoView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image view (pinch and double tap) on the PhotoView library; zoom is off until enable().
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }
}
