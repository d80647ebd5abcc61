/*
 * Wires each annotated view field of CashWithdrawHasBankInfoActivity to the view with the matching
 * id in the layout, and nulls them again on unbind. ButterKnife.bind(this) in the activity's
 * onCreate creates an instance after setContentView, so every id below must exist in the inflated
 * layout by then.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class CashWithdrawHasBankInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; cleared to null on the first unbind, which is how
     * a second call is detected.
     */
    private CashWithdrawHasBankInfoActivity target;

    /**
     * Uses the window's decor view as the search root, which covers the whole content set by
     * setContentView.
     */
    @UiThread
    public CashWithdrawHasBankInfoActivity_ViewBinding(CashWithdrawHasBankInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if its id is missing, and findRequiredViewAsType
     * also throws when the view is not of the given class. The quoted field name appears only in
     * that error message.
     */
    @UiThread
    public CashWithdrawHasBankInfoActivity_ViewBinding(CashWithdrawHasBankInfoActivity target, View source) {
        this.target = target;

        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvFailPass = Utils.findRequiredViewAsType(source, R.id.tv_fail_pass, "field 'tvFailPass'", TextView.class);
        target.flFailPass = Utils.findRequiredViewAsType(source, R.id.fl_fail_pass, "field 'flFailPass'", FrameLayout.class);
        // Declared as a plain View, so no type check or cast is needed and findRequiredView is
        // used instead.
        target.viewTopSeparator = Utils.findRequiredView(source, R.id.view_top_separator, "field 'viewTopSeparator'");
        target.tvBankChoose = Utils.findRequiredViewAsType(source, R.id.tv_bank_choose, "field 'tvBankChoose'", TextView.class);
        target.llBankAccountSelect = Utils.findRequiredViewAsType(source, R.id.ll_bankaccount_select, "field 'llBankAccountSelect'", RelativeLayout.class);
        target.tvSubBank = Utils.findRequiredViewAsType(source, R.id.tv_subbank, "field 'tvSubBank'", TextView.class);
        target.etFillBankNumber = Utils.findRequiredViewAsType(source, R.id.et_fill_banknumber, "field 'etFillBankNumber'", TextView.class);
        target.etFillCompanyName = Utils.findRequiredViewAsType(source, R.id.et_fill_companyname, "field 'etFillCompanyName'", TextView.class);
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.payNumberRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_number_recyclerview, "field 'payNumberRecyclerView'", RecyclerView.class);
        target.tvAuthorizeLink = Utils.findRequiredViewAsType(source, R.id.tv_authorize_link, "field 'tvAuthorizeLink'", TextView.class);
        target.llPersonalAccount = Utils.findRequiredViewAsType(source, R.id.ll_personal_account, "field 'llPersonalAccount'", LinearLayout.class);
        target.modifyPayAccountBtn = Utils.findRequiredViewAsType(source, R.id.modify_pay_account_btn, "field 'modifyPayAccountBtn'", Button.class);
        target.llTiianBank = Utils.findRequiredViewAsType(source, R.id.ll_tixian_bank, "field 'llTiianBank'", LinearLayout.class);
        target.tvPayeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_payee_info, "field 'tvPayeeInfo'", TextView.class);
        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
        target.tvPayeeId = Utils.findRequiredViewAsType(source, R.id.tv_payee_id, "field 'tvPayeeId'", TextView.class);
        target.tvFarenName = Utils.findRequiredViewAsType(source, R.id.tv_faren_name, "field 'tvFarenName'", TextView.class);
        target.tvFarenNumber = Utils.findRequiredViewAsType(source, R.id.tv_faren_number, "field 'tvFarenNumber'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    }

    /**
     * Subclasses overriding this must call super so these fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        CashWithdrawHasBankInfoActivity target = this.target;
        // A second unbind fails loudly instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity even if a later line throws.
        this.target = null;

        target.topBack = null;
        target.topTitle = null;
        target.tvFailPass = null;
        target.flFailPass = null;
        target.viewTopSeparator = null;
        target.tvBankChoose = null;
        target.llBankAccountSelect = null;
        target.tvSubBank = null;
        target.etFillBankNumber = null;
        target.etFillCompanyName = null;
        target.tvPayName = null;
        target.tvPayNumber = null;
        target.payNumberRecyclerView = null;
        target.tvAuthorizeLink = null;
        target.llPersonalAccount = null;
        target.modifyPayAccountBtn = null;
        target.llTiianBank = null;
        target.tvPayeeInfo = null;
        target.tvPayeeName = null;
        target.tvPayeeId = null;
        target.tvFarenName = null;
        target.tvFarenNumber = null;
        target.statusView = null;
    }
}
