/*
 * Lets the user change the withdrawal bank card. On create, it loads the current card with
 * getCardInfo, fills the form and keeps copies of the original values. Tapping the bank row opens
 * CashChooseBankActivity with request code 103, and onActivityResult writes the chosen bank back
 * into the bank field and its label. The confirm button checks the inputs in order and refuses an
 * unchanged form. It then calls cardReplace, and on success closes this screen and opens
 * TradeCashActivity.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.bean.AccountNumber;

import io.reactivex.functions.Consumer;

/**
 * 完善账号信息
 */
public class ChangeAccountActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_bank_choose)
    TextView tvBankChoose;
    @BindView(R.id.icon_choose_bank)
    ImageView iconChooseBank;
    @BindView(R.id.ll_bankaccount_select)
    RelativeLayout llBankAccountSelect;
    @BindView(R.id.et_subbranch_name)
    EditText etSubbranchName;
    @BindView(R.id.et_fill_banknumber)
    EditText etFillBankNumber;
    @BindView(R.id.et_fill_companyname)
    EditText etFillCompanyName;
    @BindView(R.id.sure_button)
    Button sureButton;
    @BindView(R.id.status_view)
    TStatusView statusView;

    /**
     * Holds the bank selection separately from its label; only this value is validated and
     * submitted. It starts as "" so the empty check rejects a submit before anything is loaded or
     * chosen.
     */
    String bank ="";
    /**
     * Assigned further down in onCreate, after the listeners are set; the confirm button can only
     * use it once the user taps, by which time it is set.
     */
    UserPresentation.Presenter presenter;

    //暂存数据，用于比较修改前后的信息
    String originalBank  ="";
    /**
     * Like originalBank, these start as "" so the unchanged check can compare before the load
     * finishes; a successful load replaces them with the server values.
     */
    String originalSubBank  ="";
    String originalCarNo  ="";
    String originalName  ="";

    public static void open(Context context){
        // Takes no extras; everything shown comes from getCardInfo.
        Intent intent = new Intent(context,ChangeAccountActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("天天钱包");
        llBankAccountSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeAccountActivity.this,CashChooseBankActivity.class);
                // Passes the current selection under the "bank" key; the result comes back in
                // onActivityResult under request code 103.
                intent.putExtra("bank",bank);
                startActivityForResult(intent,103);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, so each toast names
                // only one problem.
                if (TextUtils.isEmpty(bank)){
                    ToastUtil.show("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(etSubbranchName.getText().toString())){
                    ToastUtil.show("请输入支行");
                    return;
                }
                if (TextUtils.isEmpty(etFillBankNumber.getText().toString())){
                    ToastUtil.show("请输入账号");
                    return;
                }
                // Accepts 15 characters or more: a 14-digit number is rejected and a 15-digit one
                // passes; only the length is checked here.
                if (etFillBankNumber.getText().toString().length() < 15){
                    ToastUtil.show("请输入正确银行账号");
                    return;
                }
                if (TextUtils.isEmpty(etFillCompanyName.getText().toString())){
                    ToastUtil.show("请输入户名");
                    return;
                }
                // Submission is refused only when all four fields equal their loaded values;
                // changing any one, such as the branch alone, lets it through.
                if (originalBank.equals(bank) && originalSubBank.equals(etSubbranchName.getText().toString()) && originalCarNo.equals(etFillBankNumber.getText().toString()) && originalName.equals(etFillCompanyName.getText().toString())){
                    ToastUtil.show("信息相同，不能修改");
                    return;
                }

                presenter.cardReplace(bank, etSubbranchName.getText().toString(), etFillBankNumber.getText().toString(), etFillCompanyName.getText().toString(), new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // The server message is shown whether or not the change succeeded, so a
                        // rejection reason reaches the user.
                        ToastUtil.show(response.getMsg());
                        if (response.isSuccess()){
                            // finish() only marks this screen for closing, so the activity is
                            // still a valid context for starting TradeCashActivity on the next
                            // line.
                            finish();
                            TradeCashActivity.open(ChangeAccountActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,throwable.toString());
                        ToastUtil.show("修改失败，请检查网络");
                    }
                });
            }
        });
        presenter = new UserPresenter(this);
        // The success consumer fills both the editable fields and the original copies from the
        // same result, so an untouched form is caught by the unchanged check.
        presenter.getCardInfo(new Consumer<BaseResponse<AccountNumber>>() {
            @Override
            public void accept(BaseResponse<AccountNumber> accountNumberBaseResponse) throws Exception {
                if (accountNumberBaseResponse.isSuccess()){
                    statusView.finish();
                    //填充信息
                    bank = accountNumberBaseResponse.getResult().getBank();
                    originalBank = accountNumberBaseResponse.getResult().getBank();
                    originalSubBank = accountNumberBaseResponse.getResult().getBankBranch();
                    originalCarNo = accountNumberBaseResponse.getResult().getCardno();
                    originalName = accountNumberBaseResponse.getResult().getName();
                    tvBankChoose.setText(accountNumberBaseResponse.getResult().getBank());
                    etSubbranchName.setText(accountNumberBaseResponse.getResult().getBankBranch());
                    // Moves the cursor to the end of the loaded branch name; the empty check keeps
                    // a null branch from reaching length().
                    if (!TextUtils.isEmpty(accountNumberBaseResponse.getResult().getBankBranch())){
                        etSubbranchName.setSelection(accountNumberBaseResponse.getResult().getBankBranch().length());
                    }
                    etFillBankNumber.setText(accountNumberBaseResponse.getResult().getCardno());
                    etFillCompanyName.setText(accountNumberBaseResponse.getResult().getName());
                }else {
                    statusView.showEmpty(accountNumberBaseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG,throwable.toString());
                statusView.showEmpty("加载失败，请检查网络");
            }
        });
        // The success callback replaces this with finish(), and a failed response with
        // showEmpty(msg). A thrown error is logged and also replaces it with showEmpty.
        statusView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with non-null data updates the bank. If the
        // data lacks the "bank" extra, the bank becomes null, and the confirm button then reports
        // a missing bank.
        if (requestCode == 103){
            if (data != null){
                bank = data.getStringExtra("bank");
                tvBankChoose.setText(bank);
            }
        }
    }
}
