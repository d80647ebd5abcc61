/*
 * Connects the header holder to its inflated layout. The constructor finds seven required views by
 * id and assigns them, typed, to the holder's fields. Unbind then drops those references, and it
 * can run only once.
 */
package com.solverel.ui.mine.mypage.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyHeaderModel$HeaderView_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null.
   */
  private MyHeaderModel.HeaderView target;

  @UiThread
  public MyHeaderModel$HeaderView_ViewBinding(MyHeaderModel.HeaderView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class. The quoted text names the field
    // in that error.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'imgHead2'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.relMy = Utils.findRequiredViewAsType(source, R.id.rel_my, "field 'relMy'", RelativeLayout.class);
    target.llMyIntegral = Utils.findRequiredViewAsType(source, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeaderModel.HeaderView target = this.target;
    // Calling unbind twice is an error, detected through the already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields the constructor filled.
    target.ivSetting = null;
    target.imgHead = null;
    target.imgHead2 = null;
    target.tvUserName = null;
    target.relMy = null;
    target.llMyIntegral = null;
    target.tvIntegralNum = null;
  }
}
