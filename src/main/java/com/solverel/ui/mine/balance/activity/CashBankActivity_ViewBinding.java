/*
 * Binds the views of the bank withdrawal form to CashBankActivity's fields by resource id, and
 * releases them on unbind. Construction must happen after the layout is set, because every lookup
 * is required and throws if the id is absent or the view's class does not match. Unbind may run
 * only once: it drops the target reference first, then nulls each field, so the activity keeps no
 * views after its layout is gone. Each field assigned in the constructor is nulled again in
 * unbind, so any new field has to be added in both places.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class CashBankActivity_ViewBinding implements Unbinder {
  private CashBankActivity target;

  @UiThread
  public CashBankActivity_ViewBinding(CashBankActivity target) {
    // Uses the activity window's decor view as the search root. That root contains the content
    // view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Other roots, such as an inflated layout, can be passed in directly; the fields are still
   * written on target.
   */
  @UiThread
  public CashBankActivity_ViewBinding(CashBankActivity target, View source) {
    this.target = target;

    // The message string names the field in the exception thrown when the id is missing or the
    // type is wrong.
    target.ll_bankaccount_select = Utils.findRequiredViewAsType(source, R.id.ll_bankaccount_select, "field 'll_bankaccount_select'", RelativeLayout.class);
    target.tv_bank_choose = Utils.findRequiredViewAsType(source, R.id.tv_bank_choose, "field 'tv_bank_choose'", TextView.class);
    target.personal_authorize_hint_two = Utils.findRequiredViewAsType(source, R.id.personal_authorize_hint_two, "field 'personal_authorize_hint_two'", TextView.class);
    target.personal_authorize_hint_three = Utils.findRequiredViewAsType(source, R.id.personal_authorize_hint_three, "field 'personal_authorize_hint_three'", TextView.class);
    target.ll_company_IDCard = Utils.findRequiredViewAsType(source, R.id.ll_company_IDCard, "field 'll_company_IDCard'", LinearLayout.class);
    target.ll_person_IDCard = Utils.findRequiredViewAsType(source, R.id.ll_person_IDCard, "field 'll_person_IDCard'", LinearLayout.class);
    target.show_personal_view = Utils.findRequiredViewAsType(source, R.id.show_personal_view, "field 'show_personal_view'", LinearLayout.class);
    target.company_IDCard_img = Utils.findRequiredViewAsType(source, R.id.company_IDCard_img, "field 'company_IDCard_img'", ImageView.class);
    target.person_IDCard_img = Utils.findRequiredViewAsType(source, R.id.person_IDCard_img, "field 'person_IDCard_img'", ImageView.class);
    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.et_fill_banknumber = Utils.findRequiredViewAsType(source, R.id.et_fill_banknumber, "field 'et_fill_banknumber'", EditText.class);
    target.et_fill_companyname = Utils.findRequiredViewAsType(source, R.id.et_fill_companyname, "field 'et_fill_companyname'", EditText.class);
    target.tixian_sure_btn = Utils.findRequiredViewAsType(source, R.id.tixian_sure_btn, "field 'tixian_sure_btn'", Button.class);
    // Looked up with findRequiredView and no class, so this field only needs to accept a plain
    // View.
    target.ll_tixian_bank = Utils.findRequiredView(source, R.id.ll_tixian_bank, "field 'll_tixian_bank'");
    target.ivPermission = Utils.findRequiredViewAsType(source, R.id.iv_permission, "field 'ivPermission'", ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.tvPermissionBook = Utils.findRequiredViewAsType(source, R.id.tv_permission_book, "field 'tvPermissionBook'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    target.llWholePermission = Utils.findRequiredViewAsType(source, R.id.ll_whole_permission, "field 'llWholePermission'", LinearLayout.class);
    // These ids start with tv_ but the views are cast to EditText. The layout must therefore
    // declare them as EditText or a subclass, or binding fails at runtime.
    target.etPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'etPayName'", EditText.class);
    target.etPayIcId = Utils.findRequiredViewAsType(source, R.id.tv_pay_ic_id, "field 'etPayIcId'", EditText.class);
    target.etSubBranchName = Utils.findRequiredViewAsType(source, R.id.et_subbranch_name, "field 'etSubBranchName'", EditText.class);
    // TStatusView is a project view class. Its lookup still checks that the view with this id is
    // an instance of it.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.tvCompanyIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_IdCard, "field 'tvCompanyIdCard'", TextView.class);
    target.tvPersonIdCard = Utils.findRequiredViewAsType(source, R.id.tv_person_IdCard, "field 'tvPersonIdCard'", TextView.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", EditText.class);
    target.etFarenIcId = Utils.findRequiredViewAsType(source, R.id.et_faren_ic_id, "field 'etFarenIcId'", EditText.class);
    target.crashAddIdImageFront = Utils.findRequiredViewAsType(source, R.id.crash_add_id_image_front, "field 'crashAddIdImageFront'", ImageView.class);
    target.delCrashAddIdImageFront = Utils.findRequiredViewAsType(source, R.id.del_crash_add_id_image_front, "field 'delCrashAddIdImageFront'", ImageView.class);
    target.crashAddIdImageBack = Utils.findRequiredViewAsType(source, R.id.crash_add_id_image_back, "field 'crashAddIdImageBack'", ImageView.class);
    target.delCrashAddIdImageBack = Utils.findRequiredViewAsType(source, R.id.del_crash_add_id_image_back, "field 'delCrashAddIdImageBack'", ImageView.class);
    // The recycler view is only bound here. Its adapter and layout manager have to be set by the
    // activity before it shows anything.
    target.crashAddAttorneyRecyclerview = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_recyclerview, "field 'crashAddAttorneyRecyclerview'", RecyclerView.class);
    target.tvPayeeInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_payee_info_tip, "field 'tvPayeeInfoTip'", TextView.class);
    target.tvPayeeNameTip = Utils.findRequiredViewAsType(source, R.id.tv_payee_name_tip, "field 'tvPayeeNameTip'", TextView.class);
    target.tvPayeeIdTip = Utils.findRequiredViewAsType(source, R.id.tv_payee_id_tip, "field 'tvPayeeIdTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBankActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the fields lets the views of the destroyed layout be collected even if the activity
    // object lives on.
    target.ll_bankaccount_select = null;
    target.tv_bank_choose = null;
    target.personal_authorize_hint_two = null;
    target.personal_authorize_hint_three = null;
    target.ll_company_IDCard = null;
    target.ll_person_IDCard = null;
    target.show_personal_view = null;
    target.company_IDCard_img = null;
    target.person_IDCard_img = null;
    target.crash_add_attorney_image = null;
    target.et_fill_banknumber = null;
    target.et_fill_companyname = null;
    target.tixian_sure_btn = null;
    target.ll_tixian_bank = null;
    target.ivPermission = null;
    target.tvPermission = null;
    target.tvPermissionBook = null;
    target.llPermission = null;
    target.llWholePermission = null;
    target.etPayName = null;
    target.etPayIcId = null;
    target.etSubBranchName = null;
    target.statusView = null;
    target.tvCompanyIdCard = null;
    target.tvPersonIdCard = null;
    target.etFarenName = null;
    target.etFarenIcId = null;
    target.crashAddIdImageFront = null;
    target.delCrashAddIdImageFront = null;
    target.crashAddIdImageBack = null;
    target.delCrashAddIdImageBack = null;
    target.crashAddAttorneyRecyclerview = null;
    target.tvPayeeInfoTip = null;
    target.tvPayeeNameTip = null;
    target.tvPayeeIdTip = null;
  }
}
