/*
 * Inflates R.layout.pull_solverel into itself and keeps references to its child views for the rest
 * of its methods. Pull-up events go to nextPageListener, and pull-down events go to the listener
 * set through setOnRefreshListener. The caller ends each gesture with finishRefresh, which
 * re-allows more pages, or with finishLoadmore, which marks that no more data remain. A layout
 * manager must be set before setAdapter.
 */
package com.solverel.common.views.swipe;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solverel.R;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;

/**
 * List screen combining a refresh layout, a RecyclerView, a status view, a classic footer and a
 * DeliveryHeader from R.layout.pull_solverel. Each show method changes the status view and the pull
 * gestures together.
 */
public class PullRecyclerViewWithStatusView extends CoordinatorLayout {

    protected TStatusView statusView;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected ClassicsFooter classics_footer;
    protected DeliveryHeader deliver_header;
    protected OnListLoadNextPageListener nextPageListener;

    public PullRecyclerViewWithStatusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PullRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pull_solverel, this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        classics_footer = (ClassicsFooter) findViewById(R.id.classics_footer);
        // Sets the footer's pull-up hint to the Chinese for "pull up to load more". setFootLodText
        // can replace it later.
        classics_footer.REFRESH_FOOTER_PULLUP = "上拉加载更多";
        recyclerView = (RecyclerView) findViewById(R.id.recy_item);
        statusView = (TStatusView) findViewById(R.id.tstatus_view);
        deliver_header = (DeliveryHeader) findViewById(R.id.deliver_header);
        // Turning auto load-more off means the next page loads only on a pull-up, not on reaching
        // the bottom.
        refreshLayout.setEnableAutoLoadmore(false);
        // The lambda parameter hides the refreshLayout field. With no nextPageListener set, the
        // event is ignored.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (nextPageListener != null) nextPageListener.onLoadNextPage(refreshLayout.getLayout());
        });
        // Sets the header's inner view to 60dp in pixels for this screen's density.
        deliver_header.setHeader(ConnecStatusUtils.dpToPx(getContext(), 60));
        recyclerView.setBackgroundResource(R.color.f1);
    }

    /**
     * Turns both gestures back on, since showEmpty and showError turn them off.
     */
    public void showLoading() {
        statusView.showLoading();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
    }

    public void showEmpty(String message) {
        // Passes an empty detail text, unlike the two-argument form.
        statusView.showEmpty(message, "");
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }


    public void showEmpty(String message, String detailMsg) {
        statusView.showEmpty(message, detailMsg);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void showError(Throwable e) {
        statusView.showError(e);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void setFootLodText(String text) {
        if (classics_footer != null) classics_footer.REFRESH_FOOTER_PULLUP = text;
    }

    public void finishLoading() {
        // Only clears the status view; the gesture flags stay as the last show method left them.
        statusView.finish();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Throws RuntimeException (Chinese for "please set a layoutManager first") if no layout
        // manager is set, so call setLayoutManager before this.
        if (recyclerView.getLayoutManager() == null)
            throw new RuntimeException("请先设置一个layoutManger");

        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        refreshLayout.setEnableAutoLoadmore(false);
        // The refresh layout is also handed to the status view, so the two share this refresh
        // setup.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        statusView.setOnRefreshListener(refreshLayout);
    }

    public boolean isSwipeLayoutRefreshing() {
        return false;
    }

    public void finishRefresh() {
        // Ends both animations and clears the no-more-data state, so a fresh list can load more
        // pages again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        refreshLayout.resetNoMoreData();
    }

    public void finishLoadmore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Ends both animations and marks no more data. The footer then stays at its end state
        // until the next finishRefresh resets it.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }


    public void setNextPageListener(OnListLoadNextPageListener nextPageListener) {
        // May be null, and then load-more events are ignored.
        this.nextPageListener = nextPageListener;
    }

    public TStatusView getStatusView() {
        return statusView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public DeliveryHeader getDeliverHeader() {
        return deliver_header;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }
}
