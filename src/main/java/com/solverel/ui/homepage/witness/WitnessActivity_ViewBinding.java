/*
 * Connects WitnessActivity's two annotated view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.solverel.ui.homepage.witness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class WitnessActivity_ViewBinding implements Unbinder {
    private WitnessActivity target;

    @UiThread
    public WitnessActivity_ViewBinding(WitnessActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WitnessActivity_ViewBinding(WitnessActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type, rather than
        // leaving the field null.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WitnessActivity target = this.target;
        // Clearing target first means a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.swipeRecyclerView = null;
    }
}
