/*
 * Sets a new login password in one of two modes, read once from the IS_FORGET_PASSWORD extra: a
 * forgotten password needs the phone number and an SMS code, while a change by the logged-in user
 * needs only the new password twice. onClick sends the code button to getYzm, which asks the
 * presenter for a code and then locks the button through a 60-second countdown. The confirm button
 * runs updatePwd, which checks the fields in a fixed order and then calls one of two presenter
 * requests. Both requests end in onUpdated or onError, which hide the loading dialog shown before
 * the call.
 */
package com.solverel.ui.registerlogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * The login password, chosen by IS_FORGET_PASSWORD: forgotten (phone, SMS code and the new
 * password, from the login screen) or changed by the logged-in user (the new password twice,
 * from the mine page).
 */
public class UpdatePasswordActivity extends BasePresenterActivity implements View.OnClickListener {

    /**
     * Intent extra key for the mode; when the extra is missing the screen runs in the logged-in
     * change mode.
     */
    public static final String IS_FORGET_PASSWORD = "is_forget_password";

    private EditText et_login_phone_phone; //手机号
    private EditText et_login_phone_pwd; //验证码
    private Button btn_yzm; //获取验证码
    private EditText et_pwd_one; //新密码
    private EditText et_pwd_two; //确认密码
    private Button bt_update_password; //确定
    /**
     * Set once in onCreate and read by updatePwd to pick both the checks and the request; the
     * verify section of the layout is shown only when this is true.
     */
    private boolean isForgetPassword = false;
    /**
     * Created in onCreate, before any click can reach it; every request on this screen goes
     * through it, with method references or lambdas as its success and error callbacks.
     */
    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        isForgetPassword = getIntent().getBooleanExtra(IS_FORGET_PASSWORD, false);
        WindowsUtil.setTitleCompat(this, isForgetPassword ? "找回密码" : "修改登录密码");
        WindowsUtil.setTopLeftClick(this);
        presenter = new UserPresenter(this);
        et_login_phone_phone = findViewById(R.id.et_login_phone_phone);
        et_login_phone_pwd = findViewById(R.id.et_login_phone_pwd);
        btn_yzm = findViewById(R.id.btn_yzm);
        et_pwd_one = findViewById(R.id.et_pwd_one);
        et_pwd_two = findViewById(R.id.et_pwd_two);
        bt_update_password = findViewById(R.id.bt_update_password);
        // The phone and the code are asked only when the password was forgotten.
        findViewById(R.id.ll_verify).setVisibility(isForgetPassword ? View.VISIBLE : View.GONE);
        btn_yzm.setOnClickListener(this);
        bt_update_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yzm:
                // The number is trimmed before the check, so spaces around it don't make it fail;
                // a number that isMobileTrue rejects sends no request.
                String phone = et_login_phone_phone.getText().toString().trim();
                if (!JsutmentUtil.isMobileTrue(phone)) {
                    ToastUtil.show(this, getString(R.string.input_right_phone_number_tip));
                } else {
                    getYzm(phone);
                }
                break;
            case R.id.bt_update_password:
                updatePwd();
                break;
        }
    }

    /**
     * Stops at the first failing check, and each check shows its own toast. The order is: phone
     * and code (forget mode only), then the new password for emptiness, length from 6 to 12,
     * isPasswordTrue, and last the confirmation for emptiness and equality. For example, a
     * 5-character password shows the length tip even when the confirmation also differs.
     */
    private void updatePwd() {
        String phone = et_login_phone_phone.getText().toString().trim();
        String code = et_login_phone_pwd.getText().toString().trim();
        String password = et_pwd_one.getText().toString().trim();
        String againPassword = et_pwd_two.getText().toString().trim();
        if (isForgetPassword && !JsutmentUtil.isMobileTrue(phone)) {
            ToastUtil.show(this, getString(R.string.input_right_phone_number_tip));
        } else if (isForgetPassword && code.isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_verify_number_tip));
        } else if (password.isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_new_password_tip));
        } else if (password.length() < 6 || password.length() > 12) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
        } else if (!JsutmentUtil.isPasswordTrue(password)) {
            ToastUtil.show(this, getString(R.string.password_character_digit_tip));
        } else if (againPassword.isEmpty()) {
            ToastUtil.show(this, getString(R.string.confirm_password_tip));
        } else if (!password.equals(againPassword)) {
            ToastUtil.show(this, getString(R.string.password_not_same_tip));
        } else {
            // The dialog stays up until onUpdated or onError hides it.
            LoadingDialog.showDialog(this);
            if (isForgetPassword) {
                presenter.updatePassword(phone, code, password, this::onUpdated, this::onError);
            } else {
                // Change mode sends both entries, which are equal by this point; the phone and
                // code fields are not read even if they were filled in.
                presenter.modifyPassword(password, againPassword, this::onUpdated, this::onError);
            }
        }
    }

    /**
     * Shows the server's message in every case, but closes the screen only when isSuccess is true,
     * so a refused request leaves the fields in place for another try.
     */
    private void onUpdated(BaseResponse response) {
        LoadingDialog.hide();
        ToastUtil.show(this, response.getMsg());
        if (response.isSuccess()) {
            finish();
        }
    }

    /**
     * Any failure of the request shows one generic network message; the throwable itself is
     * neither shown nor logged.
     */
    private void onError(Throwable throwable) {
        LoadingDialog.hide();
        ToastUtil.show(this, getString(R.string.network_unknow_error));
    }

    // 获取验证码
    private void getYzm(String phone) {
        // The success callback hides this dialog first; on a failed request onError hides it.
        LoadingDialog.showDialog(this);
        // Code type "1" is the login one (UserPresentation: 1 登录, 2 注册).
        presenter.sendVerifyCode(response -> {
            LoadingDialog.hide();
            if (response.isSuccess()) {
                ToastUtil.show(getString(R.string.sms_send_tip));
                // Clicks are blocked as soon as the code is sent, because the first tick of the
                // interval arrives only one second later.
                btn_yzm.setClickable(false);
                final int COUNT_DOWN_TIME = 60;
                // take(COUNT_DOWN_TIME) stops the interval after 60 ticks, numbered 0 to 59, one
                // per second; the subscription is handed to addDisposable of the base activity.
                addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                        .take(COUNT_DOWN_TIME)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // Runs after the last tick, so that a new code can be requested.
                            btn_yzm.setClickable(true);
                            btn_yzm.setText(getString(R.string.click_to_send_sms_tip));
                        })
                        .subscribe(second -> {
                            // Worked numbers: tick 0 comes after one second and shows 59, tick 59
                            // shows 0, and then doOnComplete restores the text and the clicks.
                            btn_yzm.setText(getString(R.string.already_send_tip) + (COUNT_DOWN_TIME - 1 - second) + getString(R.string.second));
                            btn_yzm.setClickable(false);
                        }, e -> {
                        }));
            } else {
                ToastUtil.show(response.getMsg());
            }
        }, this::onError, "1", phone);
    }
}
