/*
 * Looks up the nine views of one vip shop row in the inflated item view and stores them in the
 * holder's fields, then clears them again on unbind. The constructor runs once per holder, from
 * ButterKnife.bind in the holder's constructor. The target reference it keeps is what unbind works
 * on, so unbind can succeed only once.
 */
package com.solverel.ui.mine.vip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CstSwipeDelMenu;

public class VipShopDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipShopDataAdapter.ViewHolder target;

  @UiThread
  public VipShopDataAdapter$ViewHolder_ViewBinding(VipShopDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id and checked against the field's type. A missing id or a view of another
    // class makes the constructor throw, with the field named in the message, so the layout and
    // these ids must change together.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.textView_store_name, "field 'textViewStoreName'", TextView.class);
    target.tvManageScope = Utils.findRequiredViewAsType(source, R.id.tv_manage_scope, "field 'tvManageScope'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", Button.class);
    target.CstSwipeDelMenu = Utils.findRequiredViewAsType(source, R.id.CstSwipeDelMenu, "field 'CstSwipeDelMenu'", CstSwipeDelMenu.class);
    target.statusShow = Utils.findRequiredViewAsType(source, R.id.status_show, "field 'statusShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipShopDataAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.textViewStoreName = null;
    target.tvManageScope = null;
    target.tvAddress = null;
    target.tvFailReason = null;
    target.llItem = null;
    target.rightView = null;
    target.CstSwipeDelMenu = null;
    target.statusShow = null;
  }
}
