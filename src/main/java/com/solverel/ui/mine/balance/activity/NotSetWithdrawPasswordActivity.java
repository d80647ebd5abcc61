/*
 * Lets a user who has no withdrawal password yet choose one, using two password fields, an SMS
 * code field, a button that requests the code and a submit button. A shared TextWatcher removes
 * bad or excess characters as the user types. onClick routes the three buttons; getYzm requests a
 * code for the stored phone number and runs a 60-second countdown on its button. updatePwd
 * validates every field and then sends the code and the new password through the UserPresenter.
 * The phone and isClickYzm fields carry state from the code request to the submit step, so a code
 * must be requested before submission gets past validation.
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

//未设置取款密码时设置取款密码

public class NotSetWithdrawPasswordActivity extends BasePresenterActivity implements IEventBus, View.OnClickListener {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_pwd_one)
    EditText etPwdOne;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.et_login_phone_pwd)
    EditText etLoginPhonePwd;
    @BindView(R.id.btn_yzm)
    Button btnYzm;
    @BindView(R.id.bt_set_withdraw_password)
    Button btSetWithdrawPassword;
    /**
     * Created in onCreate; every network call on this screen goes through it.
     */
    private UserPresentation.Presenter presenter;
    /**
     * Set from FastData in onClick just before getYzm runs; getYzm sends whatever this holds, so
     * calling getYzm any other way sends the last value read, or null if none was read.
     */
    private String phone;
    /**
     * Built once with an empty message and reused for every submit; shown before the request and
     * dismissed in both callbacks.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * Becomes true as soon as getYzm starts, before the server answers, and nothing on this screen
     * sets it back; updatePwd refuses to submit while it is false.
     */
    private boolean isClickYzm = false;

    public static void open(Context context) {
        Intent intent = new Intent(context, NotSetWithdrawPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_set_withdraw_password);
        // Must come after setContentView because the bound views are looked up in the inflated
        // layout; the listener calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        topTitle.setText("设置取款密码");
        topBack.setOnClickListener(this);
        btnYzm.setOnClickListener(this);
        btSetWithdrawPassword.setOnClickListener(this);
        etPwdOne.addTextChangedListener(mTextWatcher);
        etPwdTwo.addTextChangedListener(mTextWatcher);
        presenter = new UserPresenter(this);
    }
    /**
     * Field initializers run when the activity is constructed, before onCreate, so this watcher
     * already exists when onCreate attaches it even though it is declared further down.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            // Only the last character is examined, since each keystroke triggers this call;
            // deleting from the Editable triggers afterTextChanged again on the shortened text.
            if (s.length() > 0) {
                if (StringUtil.isSolveRelPasswordNotRight(String.valueOf(s.charAt(s.length() - 1)))) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtil.show(NotSetWithdrawPasswordActivity.this, getString(R.string.password_format_error));
                }
                // Caps the length at 12: typing a 13th character gives length 13, shows the toast
                // and deletes back to 12. The check sees the length after any deletion made just
                // above.
                if (s.length()>=13){
                    ToastUtil.show(NotSetWithdrawPasswordActivity.this, "密码为6~12位，您输入的密码已经超过了12位！");
                    s.delete(s.length() - 1, s.length());
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_set_withdraw_password:
                updatePwd();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.btn_yzm:
                // The phone number is read again on each tap and checked before any request; an
                // empty or malformed number stops here with a toast and sends nothing.
                phone = FastData.getPhone();
                if (StringUtil.isEmpty(phone) || !JsutmentUtil.isMobileTrue(phone)) {
                    ToastUtil.show(this, "手机号码错误");
                    return;
                }
                getYzm();
                break;
        }
    }

    private void updatePwd() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast: new
        // password present and at least 6 long, confirmation present and at least 6 long,
        // JsutmentUtil.isPasswordTrue on the new password, both equal, a code requested, a code
        // entered.
        if (etPwdOne.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_new_password_tip));
            return;
        }
        if (etPwdOne.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
            return;
        }
        if (etPwdTwo.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.confirm_password_tip));
            return;
        }
        if (etPwdTwo.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
            return;
        }
        if (!JsutmentUtil.isPasswordTrue(etPwdOne.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.password_character_digit_tip));
            return;
        }
        if (!etPwdOne.getText().toString().trim().equals(etPwdTwo.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.password_not_same_tip));
            return;
        }

        if (!isClickYzm) {
            ToastUtil.show(this, getString(R.string.get_verify_number_tip));
            return;
        }
        if (etLoginPhonePwd.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_verify_number_tip));
            return;
        }

        progressDialogFragment.show(this);
        // Sends the trimmed code, the fixed "0", the new password, an empty string and "1" as the
        // last argument, where the modify screen passes "0".
        presenter.setOrUpdateWithdrawPwd(etLoginPhonePwd.getText().toString().trim(), "0", etPwdOne.getText().toString().trim(), "", "1", response -> {
            // On success the confirmation screen opens and this one closes; otherwise the server's
            // message is shown and the user can retry.
            if (response.isSuccess()) {
                WithdrawPasswordSetSuccessActivity.open(NotSetWithdrawPasswordActivity.this);
                finish();
            } else {
                ToastUtil.show(response.getMsg());
            }
            progressDialogFragment.dismiss();

        }, error -> {
            // A failed request closes the dialog and shows a fixed message, leaving the fields as
            // typed.
            progressDialogFragment.dismiss();
            ToastUtil.show(NotSetWithdrawPasswordActivity.this, "取款密码设置失败，请稍后重试");
        });
    }

    /**
     * Expects phone to have been set and checked by onClick. isClickYzm is set first, so the
     * submit gate opens even if the request then fails.
     */
    public void getYzm() {
        isClickYzm = true;
        LoadingDialog.showDialog(this);
        presenter.sendVerifyCode(response -> {
            if (response.isSuccess()) {
                ToastUtil.show(getString(R.string.sms_send_tip));
                // The button stays disabled for the whole countdown so no second code can be
                // requested until it ends; after a failed send it stays clickable.
                btnYzm.setClickable(false);
                // interval emits 0, 1, 2… once per second starting after the first second, and
                // take(60) stops after 60 items, so the label counts from 59 − 0 = 59 down to 59 −
                // 59 = 0. observeOn moves the ticks to the main thread because they touch views.
                addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // When the countdown completes, the button becomes clickable again and
                            // shows its original prompt.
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
        }, "1300", phone);
    }
}
