// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): the operations of the pull-to-refresh layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Closes the header after a refresh. */
    RefreshLayout finishRefresh();

    /** Closes the footer after a load. */
    RefreshLayout finishLoadmore();

    /** Closes the footer and marks that there is no more data to load. */
    RefreshLayout finishLoadmoreWithNoMoreData();

    /** Clears the no-more-data mark, so that load-more works again. */
    RefreshLayout resetNoMoreData();

    RefreshLayout setLoadmoreFinished(boolean finished);

    boolean isRefreshing();

    /** Opens the header and starts a refresh as if pulled; false when refresh is off or busy. */
    boolean autoRefresh();

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Whether load-more starts by itself once the content is scrolled to its end. */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** The layout itself, as a view. */
    ViewGroup getLayout();
}
