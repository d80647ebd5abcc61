/*
 * Binds the four child views of the group-order progress view into its fields. The view's own
 * ButterKnife.bind call passes the view itself, so source and target are the same object.
 */
package com.solverel.ui.productdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BarrageProgressView_ViewBinding implements Unbinder {
    private BarrageProgressView target;

    @UiThread
    public BarrageProgressView_ViewBinding(BarrageProgressView target) {
        this(target, target);
    }

    @UiThread
    public BarrageProgressView_ViewBinding(BarrageProgressView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if an id is absent or has another type, so
        // barrage_progress_view must contain all four views.
        target.elasticProgressBar = Utils.findRequiredViewAsType(source, R.id.elastic_progress_bar, "field 'elasticProgressBar'", ElasticBarrageProgressBar.class);
        target.barrageNumShop = Utils.findRequiredViewAsType(source, R.id.barrage_num_shop_, "field 'barrageNumShop'", TextView.class);
        target.barrageNumShopAdd = Utils.findRequiredViewAsType(source, R.id.barrage_num_shop_add, "field 'barrageNumShopAdd'", TextView.class);
        target.barrageRel = Utils.findRequiredViewAsType(source, R.id.barrage_rel, "field 'barrageRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarrageProgressView target = this.target;
        // A second unbind throws rather than succeeding quietly. After the first unbind the view's
        // fields are null, which the view's own null checks allow for.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.elasticProgressBar = null;
        target.barrageNumShop = null;
        target.barrageNumShopAdd = null;
        target.barrageRel = null;
    }
}
