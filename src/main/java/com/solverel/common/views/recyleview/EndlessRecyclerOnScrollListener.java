/*
 * Listens for the list coming to rest and calls onLoadNextPage if the last adapter position is
 * then visible. The hook is empty here and is meant for subclasses to override.
 */
package com.solverel.common.views.recyleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Calls onLoadNextPage once the list comes to rest with its last item visible.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checks only on settling, not during a fling, so one stop at the bottom makes one call.
        // Each later stop with the last item still visible calls again.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) return;
        int itemCount = layoutManager.getItemCount();
        // For example, with 20 items a last visible position of 19 triggers the load. An empty
        // list never does.
        if (itemCount > 0 && lastVisiblePosition(layoutManager) >= itemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    private int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // Passing null lets the manager allocate the array. The furthest position across all
            // spans counts as the last one visible.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager gives -1, so it never triggers a load.
        return -1;
    }

    @Override
    public void onLoadNextPage(View view) {
    }
}
