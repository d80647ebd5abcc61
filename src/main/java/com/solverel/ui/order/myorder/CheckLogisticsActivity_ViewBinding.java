/*
 * ButterKnife view binding for CheckLogisticsActivity. The constructor looks up each required view
 * by id inside the given root and assigns it to the matching activity field. unbind sets all those
 * fields back to null and forgets the activity, so it may run only once.
 */
package com.solverel.ui.order.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solverel.R;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.MyMapView;
import com.solverel.common.views.photoView.PhotoView;

public class CheckLogisticsActivity_ViewBinding implements Unbinder {
    private CheckLogisticsActivity target;

    @UiThread
    public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView;
        // onCreate calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name is used in that error message.
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.lvLogistics = Utils.findRequiredViewAsType(source, R.id.lv_logistics, "field 'lvLogistics'", MyListView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tv_type_wx = Utils.findRequiredViewAsType(source, R.id.tv_type_wx, "field 'tv_type_wx'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The tv_danhao view is bound to the field tvOrderNum.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvOrderNum'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llItemOne = Utils.findRequiredViewAsType(source, R.id.ll_item_one, "field 'llItemOne'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.llItemTwo = Utils.findRequiredViewAsType(source, R.id.ll_item_two, "field 'llItemTwo'", LinearLayout.class);
        target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
        target.ivTelephone = Utils.findRequiredViewAsType(source, R.id.iv_telephone, "field 'ivTelephone'", ImageView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
        target.myMapView = Utils.findRequiredViewAsType(source, R.id.ll_mymapview, "field 'myMapView'", MyMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckLogisticsActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so that the activity keeps no view references after unbinding.
        target.topBack = null;
        target.lvLogistics = null;
        target.tvType = null;
        target.tv_type_wx = null;
        target.tvName = null;
        target.tvOrderNum = null;
        target.tvNum = null;
        target.llItemOne = null;
        target.img = null;
        target.llItemTwo = null;
        target.photoview = null;
        target.ivTelephone = null;
        target.mapView = null;
        target.myMapView = null;
    }
}
