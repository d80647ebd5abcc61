/*
 * Composite list view that inflates one layout holding a SwipeRefreshLayout, a RecyclerView and a
 * TStatusView, then forwards calls to them. Status calls (showLoading, showEmpty, showError,
 * finishLoading) go to the status view, and list calls go to the RecyclerView. finishRefresh only
 * stops the pull spinner. setOnRefreshListener gives one listener to both the pull gesture and the
 * status view's retry. The end-of-list scroll listener is added once in the constructor and reads
 * nextPageListener on each call, so the page listener can be set or replaced later.
 */
package com.solverel.common.views.swipe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solverel.R;
import com.solverel.common.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;

/**
 * List screen from R.layout.swipe_solverel: a SwipeRefreshLayout around a RecyclerView, covered by
 * a status view while loading, empty or failed. Scrolling to the end asks the next-page listener
 * for more.
 */
public class SwipeRecyclerViewWithStatusView extends FrameLayout {

    protected TStatusView statusView;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setNextPageListener is called; while it is null, reaching the end of the list
     * does nothing.
     */
    protected OnListLoadNextPageListener nextPageListener;

    public SwipeRecyclerViewWithStatusView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this frame. The three ids looked up below must exist in that layout,
        // because the lines after them use the views without null checks.
        LayoutInflater.from(context).inflate(R.layout.swipe_solverel, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recy_item);
        statusView = (TStatusView) findViewById(R.id.tstatus_view);
        swipeRefreshLayout.setColorSchemeResources(R.color.BackgroudRed);
        // Without a refresh listener a pull only spins; setOnRefreshListener turns refreshing on.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                // The field is read at scroll time instead of being captured here, so a listener
                // set after construction is still used.
                if (nextPageListener != null) nextPageListener.onLoadNextPage(view);
            }
        });
    }

    public void showLoading() {
        statusView.showLoading();
    }

    public void showEmpty(String message) {
        // An empty kind falls through to TStatusView's default picture.
        statusView.showEmpty(message, "");
    }

    public void showEmpty(String message, String kind) {
        statusView.showEmpty(message, kind);
    }

    public void showError(Throwable e) {
        statusView.showError(e);
    }

    public void finishLoading() {
        statusView.finish();
    }

    public void finishRefresh() {
        // Only stops the pull spinner; the status panel is cleared separately by finishLoading.
        swipeRefreshLayout.setRefreshing(false);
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

    /**
     * The end-of-list listener is attached to the RecyclerView itself, so it stays in place when
     * the adapter is replaced.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setNextPageListener(OnListLoadNextPageListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    /**
     * The listener runs on a pull and on the status view's retry after an error.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        statusView.setOnRefreshListener(onRefreshListener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
