/*
 * Assigns and later clears the eight view fields of AlreadyPassAdapter.ViewHolder, looking each
 * one up by resource id inside the row view passed as source. The holder's constructor reaches
 * this code through ButterKnife.bind(this, view) before it registers its click listeners. That
 * order is what lets those listeners be set on llItemAll and rightView. unbind nulls the fields
 * and the target, and throws IllegalStateException if run twice.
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

public class AlreadyPassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlreadyPassAdapter.ViewHolder target;

  @UiThread
  public AlreadyPassAdapter$ViewHolder_ViewBinding(AlreadyPassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.textView_store_name, "field 'textViewStoreName'", TextView.class);
    target.tvManageScope = Utils.findRequiredViewAsType(source, R.id.tv_manage_scope, "field 'tvManageScope'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.statusShow = Utils.findRequiredViewAsType(source, R.id.status_show, "field 'statusShow'", RelativeLayout.class);
    target.llItemAll = Utils.findRequiredViewAsType(source, R.id.ll_item_all, "field 'llItemAll'", LinearLayout.class);
    // This field has the same name as its type and its resource id; writing it through target
    // makes the assignment resolve to the holder's field.
    target.CstSwipeDelMenu = Utils.findRequiredViewAsType(source, R.id.CstSwipeDelMenu, "field 'CstSwipeDelMenu'", CstSwipeDelMenu.class);
    // rightView is the button whose clicks the holder routes to clickItemCallback.
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.textViewStoreName = null;
    target.tvManageScope = null;
    target.tvAddress = null;
    target.statusShow = null;
    target.llItemAll = null;
    target.CstSwipeDelMenu = null;
    target.rightView = null;
  }
}
