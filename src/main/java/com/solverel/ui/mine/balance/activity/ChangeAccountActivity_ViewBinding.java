/*
 * Binds ten views from the activity's layout to fields of a ChangeAccountActivity, and later
 * clears those fields. The one-argument constructor uses the window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor resolves each id and casts
 * the view to its field's type. unbind nulls the same fields and can succeed only once, because it
 * also clears target.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after the first unbind, which is how a
   * repeated unbind is detected.
   */
  private ChangeAccountActivity target;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    // Searching from the decor view lets any view in the activity's window be found, including the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class. The
    // quoted field name is used only in that error message.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.iconChooseBank = Utils.findRequiredViewAsType(source, R.id.icon_choose_bank, "field 'iconChooseBank'", ImageView.class);
    target.tvBankChoose = Utils.findRequiredViewAsType(source, R.id.tv_bank_choose, "field 'tvBankChoose'", TextView.class);
    target.llBankAccountSelect = Utils.findRequiredViewAsType(source, R.id.ll_bankaccount_select, "field 'llBankAccountSelect'", RelativeLayout.class);
    target.etSubbranchName = Utils.findRequiredViewAsType(source, R.id.et_subbranch_name, "field 'etSubbranchName'", EditText.class);
    target.etFillBankNumber = Utils.findRequiredViewAsType(source, R.id.et_fill_banknumber, "field 'etFillBankNumber'", EditText.class);
    target.etFillCompanyName = Utils.findRequiredViewAsType(source, R.id.et_fill_companyname, "field 'etFillCompanyName'", EditText.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'sureButton'", Button.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.topBack = null;
    target.topTitle = null;
    target.iconChooseBank = null;
    target.tvBankChoose = null;
    target.llBankAccountSelect = null;
    target.etSubbranchName = null;
    target.etFillBankNumber = null;
    target.etFillCompanyName = null;
    target.sureButton = null;
    target.statusView = null;
  }
}
