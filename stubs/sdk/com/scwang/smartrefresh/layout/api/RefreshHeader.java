// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): the view shown above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Heights and offsets are in pixels; percent is the pulled distance over the header height.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Called once the header is measured; extendHeight is how far it may be pulled beyond its height. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** The finger left beyond the header height: a refresh follows. */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh has started. */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh has ended; returns the delay in milliseconds before the header closes. */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void setPrimaryColors(int... colors);
}
