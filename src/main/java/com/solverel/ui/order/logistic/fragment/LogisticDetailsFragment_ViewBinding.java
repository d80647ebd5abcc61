/*
 * Links each view field of LogisticDetailsFragment to its view in the inflated layout, and later
 * clears those links. The constructor looks up each id in the source view with a type check and
 * assigns the result to the matching field. unbind sets the same fields to null and drops its
 * target, so it can succeed only once per binding. The fragment receives it as its Unbinder from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.solverel.ui.order.logistic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class LogisticDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; set to null by unbind, which marks the binding as cleared.
     */
    private LogisticDetailsFragment target;

    @UiThread
    public LogisticDetailsFragment_ViewBinding(LogisticDetailsFragment target, View source) {
        this.target = target;

        // Each lookup raises an error using the given field description if the id is missing or
        // has another type, so the layout must hold all eleven views.
        target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
        target.icName = Utils.findRequiredViewAsType(source, R.id.ic_name, "field 'icName'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.icExpand = Utils.findRequiredViewAsType(source, R.id.ic_expand, "field 'icExpand'", ImageView.class);
        target.llLessMore = Utils.findRequiredViewAsType(source, R.id.ll_less_more, "field 'llLessMore'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'btBottomLayout'", Button.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticDetailsFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null until the next bind, so code that reads
        // them after onDestroyView finds null.
        target.recyItem = null;
        target.tvGoodsNum = null;
        target.icHeader = null;
        target.icName = null;
        target.storeName = null;
        target.storeAddress = null;
        target.icExpand = null;
        target.llLessMore = null;
        target.tvMessage = null;
        target.btBottomLayout = null;
        target.ivOrder = null;
    }
}
