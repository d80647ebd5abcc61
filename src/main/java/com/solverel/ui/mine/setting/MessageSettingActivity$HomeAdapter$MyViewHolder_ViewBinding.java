/*
 * Fills the four view fields of a settings-row view holder from its item view and sets them to
 * null on unbind. The toggle and the two labels are checked against their declared types, while
 * the divider view is taken as a plain View. A second unbind throws IllegalStateException because
 * the target has already been cleared.
 */
package com.solverel.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MessageSettingActivity$HomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageSettingActivity.HomeAdapter.MyViewHolder target;

  @UiThread
  public MessageSettingActivity$HomeAdapter$MyViewHolder_ViewBinding(MessageSettingActivity.HomeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'textFive'", TextView.class);
    target.tbFive = Utils.findRequiredViewAsType(source, R.id.tb_five, "field 'tbFive'", ToggleButton.class);
    // This view is found without a type cast because its field is declared as a plain View.
    target.textFangView = Utils.findRequiredView(source, R.id.text_fang_view, "field 'textFangView'");
    target.textFang = Utils.findRequiredViewAsType(source, R.id.text_fang, "field 'textFang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity.HomeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means the check above rejects any later unbind call.
    this.target = null;

    target.textFive = null;
    target.tbFive = null;
    target.textFangView = null;
    target.textFang = null;
  }
}
