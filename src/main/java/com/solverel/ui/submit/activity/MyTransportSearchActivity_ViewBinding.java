/*
 * Connects MyTransportSearchActivity's annotated view fields to views in its layout, and clears
 * them again later. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id in the given source view and assigns the result to the
 * matching field; Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind() nulls every field it set and drops the target.
 */
package com.solverel.ui.submit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;

public class MyTransportSearchActivity_ViewBinding implements Unbinder {
    private MyTransportSearchActivity target;

    @UiThread
    public MyTransportSearchActivity_ViewBinding(MyTransportSearchActivity target) {
        // Defaults the search root to the decor view, so the layout must already be set through
        // setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTransportSearchActivity_ViewBinding(MyTransportSearchActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The search icon is found under the id imageView2 but stored in the field ivSearch.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'ivSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_layout, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTransportSearchActivity target = this.target;
        // A second call to unbind() throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.tvSearch = null;
        target.llNoOrder = null;
        target.statusView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.deliver_header = null;
    }
}
