// Stand-in for GravitySnapHelper (served only for AndroidX): snaps the item at the start or end edge of a support RecyclerView to that edge.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Gravity.START or TOP snaps the first visible item to the start edge, END or BOTTOM snaps the
 * last visible item to the end edge.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final boolean snapToStart;
    private OrientationHelper helper;
    private RecyclerView.LayoutManager helperOwner;

    public GravitySnapHelper(int gravity) {
        snapToStart = gravity == Gravity.START || gravity == Gravity.TOP || gravity == Gravity.LEFT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper orientation = helper(layoutManager);
        int distance = snapToStart
                ? orientation.getDecoratedStart(targetView) - orientation.getStartAfterPadding()
                : orientation.getDecoratedEnd(targetView) - orientation.getEndAfterPadding();
        int[] out = new int[2];
        out[layoutManager.canScrollHorizontally() ? 0 : 1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int position = snapToStart ? linear.findFirstVisibleItemPosition() : linear.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        View edgeView = layoutManager.findViewByPosition(position);
        OrientationHelper orientation = helper(layoutManager);
        int shown = snapToStart
                ? orientation.getDecoratedEnd(edgeView) - orientation.getStartAfterPadding()
                : orientation.getEndAfterPadding() - orientation.getDecoratedStart(edgeView);
        // An edge item that shows less than half goes out; its neighbour snaps to the edge.
        if (shown * 2 >= orientation.getDecoratedMeasurement(edgeView)) {
            return edgeView;
        }
        View next = layoutManager.findViewByPosition(snapToStart ? position + 1 : position - 1);
        return next != null ? next : edgeView;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helperOwner != layoutManager) {
            helper = layoutManager.canScrollHorizontally()
                    ? OrientationHelper.createHorizontalHelper(layoutManager)
                    : OrientationHelper.createVerticalHelper(layoutManager);
            helperOwner = layoutManager;
        }
        return helper;
    }
}
