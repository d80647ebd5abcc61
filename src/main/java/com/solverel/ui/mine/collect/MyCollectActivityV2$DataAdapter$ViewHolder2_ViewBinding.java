/*
 * Binds a store-row holder's six view fields to views found by id in the row's root view, and
 * clears them again on unbind. The constructor fills every field at once, so the holder can be
 * used as soon as it returns.
 */
package com.solverel.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyCollectActivityV2$DataAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MyCollectActivityV2.DataAdapter.ViewHolder2 target;

  @UiThread
  public MyCollectActivityV2$DataAdapter$ViewHolder2_ViewBinding(MyCollectActivityV2.DataAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or holds another
    // view type there. A layout change therefore fails when the row is created, not later when it
    // is drawn.
    target.lineShop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'lineShop'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", AppCompatImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvManageScope = Utils.findRequiredViewAsType(source, R.id.tv_manage_scope, "field 'tvManageScope'", TextView.class);
    target.tvAddressCollect = Utils.findRequiredViewAsType(source, R.id.tv_address_collect, "field 'tvAddressCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivityV2.DataAdapter.ViewHolder2 target = this.target;
    // A second unbind throws here. The target reference is dropped before the fields are nulled,
    // so this binding keeps nothing of the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineShop = null;
    target.btnDelete = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvManageScope = null;
    target.tvAddressCollect = null;
  }
}
