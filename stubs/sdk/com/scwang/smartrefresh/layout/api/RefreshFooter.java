// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): the view shown below the content while it is pulled up and loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Whether the footer shows that there is no more data. */
    void setLoadmoreFinished(boolean finished);
}
