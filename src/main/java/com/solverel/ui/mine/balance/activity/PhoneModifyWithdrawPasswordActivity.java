/*
 * Lets a user change an existing withdrawal password after confirming by SMS code. It has the same
 * parts as the first-time setup screen: a shared TextWatcher filters both password fields, onClick
 * routes three buttons, getYzm requests a code for the stored phone and runs a 60-second
 * countdown, and updatePwd validates and submits through the UserPresenter. Here the code checks
 * run before the password checks, and the request carries "0" where the setup screen passes "1".
 * The phone and isClickYzm fields carry state from the code request to the submit step.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PhoneModifyWithdrawPasswordActivity extends BasePresenterActivity implements IEventBus, View.OnClickListener {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.btn_yzm)
    Button btnYzm;
    @BindView(R.id.et_login_phone_pwd)
    EditText etLoginPhonePwd;
    @BindView(R.id.login_lin_phone)
    LinearLayout loginLinPhone;
    @BindView(R.id.iv_pwd_one)
    ImageView ivPwdOne;
    @BindView(R.id.et_pwd_one)
    EditText etPwdOne;
    @BindView(R.id.iv_pwd_two)
    ImageView ivPwdTwo;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.bt_update_password)
    Button btUpdatePassword;
    /**
     * Created in onCreate; both the code request and the password update use it.
     */
    private UserPresentation.Presenter presenter;
    /**
     * Filled from FastData in onClick right before getYzm, which sends this value; reaching getYzm
     * by another path sends whatever was last stored, possibly null.
     */
    private String phone;
    /**
     * One dialog instance reused across submits, shown before the update request and dismissed in
     * each callback.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * Set to true when getYzm starts, before any reply, and never cleared on this screen;
     * updatePwd stops at its first check while it is false.
     */
    private boolean isClickYzm = false;

    public static void open(Context context) {
        Intent intent = new Intent(context, PhoneModifyWithdrawPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_modify_withdraw_password);
        // Needs the layout from setContentView to be in place, since the listeners and text set
        // below use the bound fields.
        ButterKnife.bind(this);
        topBack.setOnClickListener(this);
        btnYzm.setOnClickListener(this);
        btUpdatePassword.setOnClickListener(this);
        topTitle.setText("修改取款密码");
        etPwdOne.addTextChangedListener(mTextWatcher);
        etPwdTwo.addTextChangedListener(mTextWatcher);
        presenter = new UserPresenter(this);
    }

    /**
     * Initialized at construction time, before onCreate attaches it to both password fields, even
     * though it is declared later.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                // Only the newest last character is tested; if isSolveRelPasswordNotRight flags
                // it, it is removed, which makes afterTextChanged run again on the shorter text.
                if (StringUtil.isSolveRelPasswordNotRight(String.valueOf(s.charAt(s.length() - 1)))) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtil.show(PhoneModifyWithdrawPasswordActivity.this, getString(R.string.password_format_error));

                }
                // A 13th character yields length 13, so the toast shows and the text is cut back
                // to 12; this runs after any deletion just above.
                if (s.length() >= 13) {
                    ToastUtil.show(PhoneModifyWithdrawPasswordActivity.this, "密码为6~12位，您输入的密码已经超过了12位！");
                    s.delete(s.length() - 1, s.length());
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update_password:
                updatePwd();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.btn_yzm:
                // The phone number is re-read and checked on each tap; an empty or invalid number
                // shows a toast and requests no code.
                phone = FastData.getPhone();
                if (StringUtil.isEmpty(phone) || !JsutmentUtil.isMobileTrue(phone)) {
                    ToastUtil.show(this,getString(R.string.input_right_phone_number_tip));
                    return;
                }
                getYzm();
                break;
        }
    }

    private void updatePwd() {
        // First failure wins: code requested, code entered, new password present and at least 6
        // long, confirmation present and at least 6 long, JsutmentUtil.isPasswordTrue on the new
        // password, then both passwords equal.
        if (!isClickYzm) {
            ToastUtil.show(this, getString(R.string.get_verify_number_tip));
            return;
        }
        if (etLoginPhonePwd.getText().toString().trim().isEmpty()  ) {
            ToastUtil.show(this, getString(R.string.input_verify_number_tip));
            return;
        }

        if (etPwdOne.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,getString(R.string.input_new_password_tip));
            return;
        }
        if (etPwdOne.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
            return;
        }
        if (etPwdTwo.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this,getString(R.string.confirm_password_tip));
            return;
        }
        if (etPwdTwo.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
            return;
        }
        if (!JsutmentUtil.isPasswordTrue(etPwdOne.getText().toString().trim())) {
            ToastUtil.show(this,getString(R.string.password_character_digit_tip));
            return;
        }
        if (!etPwdOne.getText().toString().trim().equals(etPwdTwo.getText().toString().trim())) {
            ToastUtil.show(this,getString(R.string.password_not_same_tip));
            return;
        }


        progressDialogFragment.show(this);
        // Sends the trimmed code, "0", the new password, an empty string and "0"; the setup screen
        // makes the same call with "1" as the last argument.
        presenter.setOrUpdateWithdrawPwd(etLoginPhonePwd.getText().toString().trim(), "0", etPwdOne.getText().toString().trim(), "", "0", response -> {
            // Success opens the confirmation screen and closes this one; a refused update shows
            // the server's message and keeps the inputs for another try.
            if (response.isSuccess()) {
                WithdrawPasswordSetSuccessActivity.open(PhoneModifyWithdrawPasswordActivity.this);
                finish();
            } else {
                ToastUtil.show(response.getMsg());
            }
            progressDialogFragment.dismiss();

        }, error -> {
            // A failed request closes the dialog and shows a fixed failure message.
            progressDialogFragment.dismiss();
            ToastUtil.show(PhoneModifyWithdrawPasswordActivity.this, "修改取款密码失败");
        });
    }

    public void getYzm() {
        // Opens the submit gate before the request, so even a failed send lets updatePwd get past
        // its first check.
        isClickYzm = true;
        LoadingDialog.showDialog(this);
        // The loading dialog is hidden in both the success and the error callback; "1400" is
        // passed as-is with the phone.
        presenter.sendVerifyCode(response -> {
            if (response.isSuccess()) {
                ToastUtil.show(getString(R.string.sms_send_tip));
                btnYzm.setClickable(false);
                // 60 ticks one second apart, with the first after one second, show 59 − 0 = 59
                // down to 59 − 59 = 0 on the button; ticks are observed on the main thread because
                // they change the button.
                addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // Runs once the 60th tick is done, restoring the button's prompt and
                            // letting the user request another code.
                            btnYzm.setClickable(true);
                            btnYzm.setText(getString(R.string.click_to_send_sms_tip));
                        })
                        .subscribe(aLong -> {
                                    btnYzm.setText(getString(R.string.already_send_tip) + (59 - aLong) + getString(R.string.second));
                                    btnYzm.setClickable(false);
                                },
                                throwable -> {
                                }
                        ));
            } else {
                ToastUtil.show(response.getMsg());
            }
            LoadingDialog.hide();
        }, thr -> {
            LoadingDialog.hide();
            ToastUtil.show(this, getString(R.string.network_unknow_error));
        }, "1400", phone);
    }
}
