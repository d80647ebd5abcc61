/*
 * Binds the holder for one sub-order row inside an order card. The constructor looks up
 * twenty-four views by id and stores each in the holder. They cover the store header, two
 * selection boxes, the combined-order header, two nested lists, the payment rows, a fee list, five
 * top views bound as plain View, and a separator. unbind sets all of them back to null. The
 * holder's constructor runs this through ButterKnife.bind when a row is created, so the row layout
 * must contain every id with a compatible type. After unbind the holder's fields are unusable, and
 * a second unbind throws.
 */
package com.solverel.ui.order.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyListView;

public class BaseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseOrderAdapter.ViewHolder target;

  @UiThread
  public BaseOrderAdapter$ViewHolder_ViewBinding(BaseOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The id tvShopNameGroup fills the field tvStoreName; the names do not match, and it is the id
    // that decides which view is used.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvShopNameGroup, "field 'tvStoreName'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    // Both selection boxes must be CheckBox instances; a view of another class at this id makes
    // the lookup throw.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", CheckBox.class);
    target.llBigOrder = Utils.findRequiredViewAsType(source, R.id.ll_big_order, "field 'llBigOrder'", LinearLayout.class);
    target.tvBigOrderId = Utils.findRequiredViewAsType(source, R.id.tv_big_order_id, "field 'tvBigOrderId'", TextView.class);
    target.tvBigOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_big_order_statu, "field 'tvBigOrderStatu'", TextView.class);
    target.flOrderTopSeparator = Utils.findRequiredViewAsType(source, R.id.fl_order_top_separator, "field 'flOrderTopSeparator'", FrameLayout.class);
    target.ivBigOrderSelect = Utils.findRequiredViewAsType(source, R.id.ivBigOrderSelect, "field 'ivBigOrderSelect'", CheckBox.class);
    // Despite the gridView ids, both nested containers must be RecyclerView, because the adapter
    // gives them layout managers and adapters.
    target.llImageChildItemGridView = Utils.findRequiredViewAsType(source, R.id.ll_image_child_item_gridView, "field 'llImageChildItemGridView'", RecyclerView.class);
    target.llGoodChildItemGridView = Utils.findRequiredViewAsType(source, R.id.ll_good_child_item_gridView, "field 'llGoodChildItemGridView'", RecyclerView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvTranWay = Utils.findRequiredViewAsType(source, R.id.tv_tran_way, "field 'tvTranWay'", TextView.class);
    // Here too the names differ: the id tv_custom_message fills the field tvCustomWay.
    target.tvCustomWay = Utils.findRequiredViewAsType(source, R.id.tv_custom_message, "field 'tvCustomWay'", TextView.class);
    target.llPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_layout, "field 'llPayLayout'", LinearLayout.class);
    // The fee list must be the project's MyListView type, because the lookup checks the class.
    target.transportFeeListView = Utils.findRequiredViewAsType(source, R.id.transport_fee_listView, "field 'transportFeeListView'", MyListView.class);
    // The five top views and the separator use findRequiredView, which only checks that the id
    // exists.
    target.llTopView1 = Utils.findRequiredView(source, R.id.ll_top_view1, "field 'llTopView1'");
    target.llTopView2 = Utils.findRequiredView(source, R.id.ll_top_view2, "field 'llTopView2'");
    target.llTopView3 = Utils.findRequiredView(source, R.id.ll_top_view3, "field 'llTopView3'");
    target.llTopView4 = Utils.findRequiredView(source, R.id.ll_top_view4, "field 'llTopView4'");
    target.llTopView5 = Utils.findRequiredView(source, R.id.ll_top_view5, "field 'llTopView5'");
    target.rlImageChildItem = Utils.findRequiredViewAsType(source, R.id.rl_image_child_item, "field 'rlImageChildItem'", RelativeLayout.class);
    target.rlGoodChildItem = Utils.findRequiredViewAsType(source, R.id.rl_good_child_item, "field 'rlGoodChildItem'", RelativeLayout.class);
    // The resource id is spelled view_seperator while the field is viewSeparator; keep the id
    // spelling when editing.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_seperator, "field 'viewSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderAdapter.ViewHolder target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is reset, so code that touches this holder after unbind sees null views.
    target.tvStoreName = null;
    target.tv_statu = null;
    target.llStoreName = null;
    target.ivSelect = null;
    target.llBigOrder = null;
    target.tvBigOrderId = null;
    target.tvBigOrderStatu = null;
    target.flOrderTopSeparator = null;
    target.ivBigOrderSelect = null;
    target.llImageChildItemGridView = null;
    target.llGoodChildItemGridView = null;
    target.tvPayWay = null;
    target.tvTranWay = null;
    target.tvCustomWay = null;
    target.llPayLayout = null;
    target.transportFeeListView = null;
    target.llTopView1 = null;
    target.llTopView2 = null;
    target.llTopView3 = null;
    target.llTopView4 = null;
    target.llTopView5 = null;
    target.rlImageChildItem = null;
    target.rlGoodChildItem = null;
    target.viewSeparator = null;
  }
}
