/*
 * Settings screen. onCreate finds the views, sets this activity as the click listener of every
 * row, and shows the workbench row only when FastData reports a sub-account. It also keeps the
 * mobile-data update switch in step with FastData. onResume refreshes the update label from the
 * shared UpdateAppInfoEntity each time the screen comes back. onClick routes taps by view id.
 * Logout goes through UserPresenter: on success it clears the login state and restarts at
 * LoginActivity; otherwise it toasts the server message or a network error.
 */
package com.solverel.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.update.DialogActivity;

/**
 * 设置: message settings, withdraw security, contact us, the switch to the car-service workbench
 * for users who have one, the update check and its mobile-data switch, and logout.
 */
public class SettingActivity extends BasePresenterActivity implements View.OnClickListener {

    private TextView tv_update_state; //版本更新
    private CompoundButton sw_update_4g; //移动网络下自动下载更新
    private Button btn_logout; //退出登录
    /**
     * Created in onCreate and used only by logout.
     */
    private UserPresentation.Presenter presenter;

    /**
     * Returns to the settings screen already in the task, closing the screens above it.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // With SINGLE_TOP, an existing instance is kept and receives onNewIntent instead of being
        // recreated; if none is in the task, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_setting);
        WindowsUtil.setTitleCompat(this, "设置");
        WindowsUtil.setTopLeftClick(this);
        presenter = new UserPresenter(this);
        tv_update_state = findViewById(R.id.tv_update_state);
        sw_update_4g = findViewById(R.id.sw_update_4g);
        btn_logout = findViewById(R.id.btn_logout);
        findViewById(R.id.ll_message_setting).setOnClickListener(this);
        findViewById(R.id.ll_withdraw_safe).setOnClickListener(this);
        findViewById(R.id.ll_contact_our).setOnClickListener(this);
        findViewById(R.id.ll_check_update).setOnClickListener(this);
        View switchCStore = findViewById(R.id.ll_switch_cstore);
        // GONE hides the row and frees its space; the listener set next cannot fire while the row
        // is hidden.
        switchCStore.setVisibility(FastData.getWhetherSubaccount() ? View.VISIBLE : View.GONE);
        switchCStore.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        // The update download reads this switch before using mobile data.
        sw_update_4g.setChecked(FastData.getBoolean("updateIn4g", true));
        // The listener is attached after the initial setChecked, so restoring the stored value
        // does not write it back. Each later toggle stores the new value under updateIn4g, which
        // reads as true if it was never written.
        sw_update_4g.setOnCheckedChangeListener((buttonView, isChecked) -> FastData.putBoolean("updateIn4g", isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label follows the shared flag after returning from another
        // screen, such as the update dialog.
        tv_update_state.setText(UpdateAppInfoEntity.getInstance().isNeedUpdate() ? "有新版本" : "已是最新版本");
    }

    @Override
    public void onClick(View v) {
        // Taps on ids with no case here are ignored.
        switch (v.getId()) {
            case R.id.ll_message_setting:
                startActivity(new Intent(this, MessageSettingActivity.class));
                break;
            case R.id.ll_withdraw_safe:
                WithdrawSafeSettingActivity.open(this, true);
                break;
            case R.id.ll_contact_our:
                startActivity(new Intent(this, ContactOurActivity.class));
                break;
            case R.id.ll_switch_cstore:
                SubAccountActivity.open(this);
                break;
            case R.id.ll_check_update:
                // MainActivity's version check found the newer version this offers.
                if (UpdateAppInfoEntity.getInstance().isNeedUpdate()) {
                    DialogActivity.open(this, DialogActivity.FROMSETTINGACTIVITY);
                } else {
                    ToastUtil.show(this, "已是最新版本");
                }
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // The dialog is hidden first on every outcome, whether the answer reports success or
        // failure or an error is thrown.
        LoadingDialog.showDialog(this);
        // The presenter logs out of chat and push and posts LogoutEvent after a successful answer.
        presenter.logout(response -> {
            LoadingDialog.hide();
            if (response.isSuccess()) {
                // Local login state is cleared only after the server confirms the logout; on
                // failure the user stays logged in here.
                FastData.setIsLogin(false);
                FastData.loginClear();
                // The chat login flag lives in SharedPreferences, separate from FastData, so it is
                // reset separately.
                SharedPreferencesUtil.saveData(this, SharedPreferencesCommon.CHATISLOGIN, false);
                // Login starts a new task, so it becomes the first screen again.
                startActivity(new Intent(this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                // Shows the server's message and leaves the screen open, so the user can try
                // again.
                ToastUtil.show(this, response.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();
            // A thrown error gets a generic string resource, since there is no server message to
            // show.
            ToastUtil.show(this, getString(R.string.network_unknow_error));
        });
    }
}
