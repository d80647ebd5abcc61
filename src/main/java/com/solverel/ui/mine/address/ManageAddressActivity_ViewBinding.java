/*
 * Links ManageAddressActivity's bound view fields to views in its layout and clears those fields
 * again later. The one-argument constructor searches from the window's decor view. Each lookup
 * passes the field name for use in error messages, and unbind may run only once.
 */
package com.solverel.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared.
   */
  private ManageAddressActivity target;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
    this.target = target;

    // Each id must resolve in the layout to a view of the given type before its field is set.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.lvManageAddress = Utils.findRequiredViewAsType(source, R.id.lv_manage_address, "field 'lvManageAddress'", ListView.class);
    target.btAddAddress = Utils.findRequiredViewAsType(source, R.id.bt_add_address, "field 'btAddAddress'", AppCompatTextView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.tstatus_view = Utils.findRequiredViewAsType(source, R.id.tstatus_view, "field 'tstatus_view'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressActivity target = this.target;
    // A second unbind throws. ManageAddressActivity calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llBack = null;
    target.llAddAddress = null;
    target.lvManageAddress = null;
    target.btAddAddress = null;
    target.llNoAddress = null;
    target.tstatus_view = null;
  }
}
