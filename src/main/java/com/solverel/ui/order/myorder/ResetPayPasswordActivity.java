/*
 * Lets the user set a new six-digit payment password after confirming the phone with an SMS code,
 * in either a forgotten-password or a change-password mode. The boolean intent extra picks the
 * mode, and the mode sets the title, whether the phone field is locked to the stored number, and
 * the code type sent with the SMS request. Pressing the code button checks the phone, requests the
 * code and starts a 60-second countdown on that button. Pressing update checks every field in a
 * fixed order, then sends the phone, new password and code through the presenter and closes the
 * screen on success. A shared text watcher removes a non-digit typed at the end of either password
 * field.
 */
package com.solverel.ui.order.myorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ResetPayPasswordActivity extends BasePresenterActivity implements View.OnClickListener{
    /**
     * Digits accepted by the text watcher as the last typed character.
     */
    private static final String NUMBER_STR = "0123456789";//设置输入数字

    /**
     * Intent extra key; when it is absent the screen runs in change mode.
     */
    public static final String IS_FORGET_PASSWORD = "is_forget_password";
    private Button btn_yzm;
    private RelativeLayout top_back;
    private EditText et_login_phone_phone;
    private EditText et_login_phone_pwd;
    private EditText et_pwd_one;
    private EditText et_pwd_two;
    private Button bt_update_password;
    /**
     * Set only when the code button passes the phone check; getYzm sends this saved value, not the
     * field's current text.
     */
    private String phone;
    private UserPresentation.Presenter presenter;
    /**
     * Allows zero or more digits; together with the length checks in updatePwd it admits exactly
     * six digits.
     */
    private String passwordReg = "^[0-9]*$";
    /**
     * Made once with the activity and reused for every update request.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    private boolean isForgetPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password);
        // Must run before the title is chosen and before initView, since both read
        // isForgetPassword.
        handleIntent();
        if (isForgetPassword) {
            WindowsUtil.setTitleCompat(this, getString(R.string.reset_pay_password));
        } else {
            WindowsUtil.setTitleCompat(this, getString(R.string.modify_pay_password));
        }
        // Created before initView wires the click handlers that call it.
        presenter = new UserPresenter(this);
        initView();
    }

    private void initView() {
        top_back = findViewById(R.id.top_back);
        btn_yzm = findViewById(R.id.btn_yzm);
        et_login_phone_phone = findViewById(R.id.et_login_phone_phone);
        et_login_phone_pwd = findViewById(R.id.et_login_phone_pwd);
        et_pwd_one = findViewById(R.id.et_pwd_one);
        // The same watcher serves both password fields.
        et_pwd_one.addTextChangedListener(mTextWatcher);
        et_pwd_two = findViewById(R.id.et_pwd_two);
        et_pwd_two.addTextChangedListener(mTextWatcher);
        bt_update_password = findViewById(R.id.bt_update_password);
        top_back.setOnClickListener(this);
        btn_yzm.setOnClickListener(this);
        bt_update_password.setOnClickListener(this);
        // In change mode with a stored phone, the field is filled, the cursor placed at its end
        // and editing disabled; otherwise the user types the number.
        if(!isForgetPassword) {
            if(!TextUtils.isEmpty(FastData.getPhone())){
                et_login_phone_phone.setText(FastData.getPhone());
                et_login_phone_phone.setSelection(FastData.getPhone().length());
                et_login_phone_phone.setEnabled(false);
            } else {
                et_login_phone_phone.setEnabled(true);
            }
        } else {
            et_login_phone_phone.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                this.finish();
                break;
            case R.id.btn_yzm:
                // 获取验证码
                phone = et_login_phone_phone.getText().toString().trim();
                if (StringUtil.isEmpty(phone) || JsutmentUtil.isMobileTrue(phone) == false) {
                    ToastUtil.show(this, getString(R.string.input_right_phone_number_tip));
                } else {
                    // 请求网络发送验证码
                    getYzm();
                }
                break;
            case R.id.bt_update_password:
             updatePwd();
                break;
        }
    }

    /**
     * Checks run top to bottom and only the first failure is shown; for example a new password of
     * "12345" passes the empty check and stops at the length tip. The watcher looks only at the
     * last character, so text with a non-digit inside can still reach the regex check.
     */
    private void updatePwd() {
        if (et_login_phone_phone.getText().toString().trim().isEmpty()){
            ToastUtil.show(this, getString(R.string.input_right_eleven_phone_number_tip));
        }else if (!JsutmentUtil.isMobileTrue(et_login_phone_phone.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.input_right_phone_number_tip));
        }else if (et_login_phone_pwd.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_verify_number_tip));
        }else if (et_pwd_one.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_new_password_tip));
        }else if (et_pwd_one.getText().toString().trim().length() != 6) {
            ToastUtil.show(this, getString(R.string.pay_password_length_tip));
        }else if (et_pwd_two.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.confirm_password_tip));
        }else if (et_pwd_two.getText().toString().trim().length() != 6) {
            ToastUtil.show(this, getString(R.string.pay_password_length_tip));
        }else if (!et_pwd_one.getText().toString().trim().matches(passwordReg)) {
            ToastUtil.show(this, getString(R.string.pay_password_digit_tip));
        }else if (!et_pwd_one.getText().toString().trim().equals(et_pwd_two.getText().toString().trim())){
            ToastUtil.show(this, getString(R.string.password_not_same_tip));
        }else {
            progressDialogFragment.show(this);
            // Arguments are phone, new password and SMS code; the second field is used for the
            // password because both fields are equal by this point.
            presenter.updatePassword(et_login_phone_phone.getText().toString().trim(), et_pwd_two.getText().toString().trim(), et_login_phone_pwd.getText().toString().trim(), updatePassword -> {
                if (updatePassword.isSuccess() == true) {
                    ToastUtil.show(ResetPayPasswordActivity.this, updatePassword.getMsg());
                    ResetPayPasswordActivity.this.finish();
                } else {
                    ToastUtil.show(updatePassword.getMsg());
                    // When the server message equals the wrong-code text, the code field is
                    // emptied so the user enters a fresh code.
                    if(updatePassword.getMsg().equals(this.getString(R.string.verify_number_error))||
                            updatePassword.getMsg() == this.getString(R.string.verify_number_error)){
                        et_login_phone_pwd.setText("");
                    }

                }
                // The dialog is dismissed after either result; on success finish has already been
                // requested.
                progressDialogFragment.dismiss();
            }, throwable -> {
                // On a request error the dialog is closed and a fixed failure message is shown.
                progressDialogFragment.dismiss();
                ToastUtil.show(ResetPayPasswordActivity.this, "交易密码重置失败，请稍后重试");
            });
        }
    }

    // 获取验证码
    public void getYzm() {
        // The loading dialog is hidden in both callbacks below, for a response and for an error.
        LoadingDialog.showDialog(this);
        // 查询类型(200重置交易密码获取短信验证码,300重新设置交易密码获取短信验证码)
        String codeType = null;
        // The mode chooses which code type the server is asked for.
        if(isForgetPassword) {
            codeType = "200";
        } else {
            codeType = "300";
        }
        // Callbacks come first, then the code type and the phone saved by onClick.
        presenter.sendVerifyCode(response -> {
            if (response.isSuccess()) {
                ToastUtil.show(getString(R.string.sms_send_tip));
                // The button is disabled at once because the interval's first tick arrives only
                // after one second.
                btn_yzm.setClickable(false);
                //倒计时
                // 规定倒计时的时间
                final int COUNT_DOWN_TIME = 60;
                // 设置UI为等待响应,并倒计时
                addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                        .take(COUNT_DOWN_TIME)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            /* 重置 */
                            btn_yzm.setClickable(true);
                            btn_yzm.setText(getString(R.string.click_to_send_sms_tip));
                        })
                        .subscribe(integer -> {
                            // Ticks run 0 to 59 under take(60), so the label counts 59 down to 0;
                            // for example the first tick, 0, shows 59. After the last tick
                            // doOnComplete re-enables the button and restores its text.
                            btn_yzm.setText(getString(R.string.already_send_tip) + (59 - integer) + getString(R.string.second));
                            btn_yzm.setClickable(false);
                        }, e -> {

                        }));
            } else {
                // A rejected request shows the server's message and starts no countdown.
                ToastUtil.show(response.getMsg());
            }
            LoadingDialog.hide();
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show(this, getString(R.string.network_unknow_error));
        }, codeType, phone);
    }

    //设置输入监听数字
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting the bad character fires this method again, which stops once the new last
            // character is a digit or the text is empty.
            if (editable.length() > 0){
                int ed = editable.length() - 1;
                if (NUMBER_STR.contains(String.valueOf(editable.charAt(ed)))) {
                }else {
                    editable.delete(ed, ed + 1);
                    ToastUtil.show(ResetPayPasswordActivity.this,getString(R.string.password_format_error));
                }
            }
        }
    };

    /**
     * A missing extra leaves the screen in change mode.
     */
    private void handleIntent() {
        if (getIntent() != null) {
            isForgetPassword = getIntent().getBooleanExtra(IS_FORGET_PASSWORD, false);
        }
    }
}
