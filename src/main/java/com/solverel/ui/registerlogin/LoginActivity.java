package com.solverel.ui.registerlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.entity.responses.user.UserInfoResponse;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.PrivacyAlertDialogUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: account and password. Until the user agreement and privacy policy are accepted, the
 * policy dialog asks for them first (declining closes the screen). A successful login stores the account values the other screens
 * read, posts UserLoginEvent and runs LoginDelegate's waiting action. Opened as the first screen
 * of the task (from the start path) it starts the app again, which then goes on as for a
 * logged-in user; opened from inside the app it closes and returns there.
 */
public class LoginActivity extends BasePresenterActivity implements View.OnClickListener {

    private EditText et_login_phone; //账号
    private EditText et_login_password; //密码
    private CheckBox cb_remember_password; //记住密码
    private Button btn_login; //登录
    private TextView tv_forget_password; //忘记密码
    private TextView tv_register; //注册
    private UserPresentation.Presenter presenter;

    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Some callers hold only an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new UserPresenter(this);
        initView();
        askPrivacyPolicy();
    }

    /** The start path logs the user out again while no accepted policy is stored. */
    private void askPrivacyPolicy() {
        if (TextUtils.isEmpty(FastData.getPrivacyPolicy())) {
            new PrivacyAlertDialogUtil().show(this, accepted -> FastData.setPrivacyPolicy("1"), declined -> finish());
        }
    }

    private void initView() {
        et_login_phone = findViewById(R.id.et_login_phone);
        et_login_password = findViewById(R.id.et_login_password);
        cb_remember_password = findViewById(R.id.cb_remember_password);
        btn_login = findViewById(R.id.btn_login);
        tv_forget_password = findViewById(R.id.tv_forget_password);
        tv_register = findViewById(R.id.tv_register);
        et_login_phone.setText(FastData.getUsername());
        cb_remember_password.setChecked(FastData.getIsRememberPwd());
        if (FastData.getIsRememberPwd()) {
            et_login_password.setText(FastData.getUserPwd());
        }
        btn_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, UpdatePasswordActivity.class);
                intent.putExtra(UpdatePasswordActivity.IS_FORGET_PASSWORD, true);
                startActivity(intent);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        String loginName = et_login_phone.getText().toString().trim();
        String password = et_login_password.getText().toString().trim();
        if (loginName.isEmpty()) {
            ToastUtil.show(this, "请输入账号");
        } else if (password.isEmpty()) {
            ToastUtil.show(this, "请输入密码");
        } else if (TextUtils.isEmpty(FastData.getPrivacyPolicy())) {
            askPrivacyPolicy();
        } else {
            LoadingDialog.showDialog(this);
            // The presenter stores the token and the account flags before this callback runs.
            presenter.login(loginName, password, "", "android", ConnecStatusUtils.getAndroidId(this),
                    Build.MODEL, FastData.getHuaWeiToken(), response -> {
                        if (response.isSuccess() && response.getResult() != null) {
                            onLogin(loginName, password, response.getResult());
                        } else {
                            LoadingDialog.hide();
                            ToastUtil.show(this, response.getMsg());
                        }
                    }, throwable -> {
                        LoadingDialog.hide();
                        ToastUtil.show(this, getString(R.string.network_unknow_error));
                    });
        }
    }

    private void onLogin(String loginName, String password, LoginResponse result) {
        FastData.setIsLogin(true);
        FastData.setIsAudit(result.isAudit());
        FastData.setPhone(result.isHasTel() && !TextUtils.isEmpty(result.getTel()) ? result.getTel() : loginName);
        if (result.getMyinfo() != null) {
            FastData.setStoreId(result.getMyinfo().getStoreId());
        }
        FastData.setUsername(loginName);
        FastData.setIsRememberPwd(cb_remember_password.isChecked());
        FastData.setUserPwd(cb_remember_password.isChecked() ? password : "");
        // Logout unbinds this same alias.
        PushManager.getInstance().bindAlias(this, ConnecStatusUtils.getPushAlias());
        // The chat login reads the chat account and password that the user info carries.
        presenter.getUserInfo(response -> {
            if (response.isSuccess() && response.getResult() != null) {
                saveUserInfo(response.getResult());
            }
            afterLogin();
        }, throwable -> afterLogin());
    }

    private void saveUserInfo(UserInfoResponse info) {
        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.EMCHAT, info.getEmchat());
        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STOREIM, "" + info.getMobile());
        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STORENAME, info.getName());
        SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.STOREPATH, "https://files.example/" + info.getPath());
    }

    private void afterLogin() {
        LoadingDialog.hide();
        EventBus.getDefault().post(new UserLoginEvent());
        LoginDelegate.LoginAction loginAction = LoginDelegate.Companion.getStaticLoginAction();
        LoginDelegate.Companion.setStaticLoginAction(null);
        if (loginAction != null) {
            loginAction.after(this);
        }
        if (isTaskRoot()) {
            // Opened by the start path: it starts again and, now that the user is logged in,
            // goes on to the home screen or the workbench.
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getPackageName()));
        }
        finish();
    }
}
