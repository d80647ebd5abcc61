/*
 * Shows and changes two withdrawal switches, face and fingerprint, and opens the screen for
 * setting or changing the withdrawal password. On create it binds the views, wires the click
 * handlers, prepares the fingerprint helper and fetches the switch state from the server. That
 * fetch fills the local flags and icons and records them as the last saved values. Each toggle
 * updates one local flag and its icon, then posts both flags together; a reply triggers a refetch,
 * and a request error restores the saved values. Face is switched on directly, while fingerprint
 * is switched on only after a successful authentication reported through the result listener.
 */
package com.solverel.ui.mine.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.mine.balance.activity.NotSetWithdrawPasswordActivity;
import com.solverel.ui.mine.balance.activity.RememberModifyWithdrawPasswordActivity;
import com.solverel.ui.mine.setting.fingerprint.FingerprintCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现安全设置
 */

public class WithdrawSafeSettingActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.iv_face_swiping)
    ImageView iv_face_swiping;
    @BindView(R.id.iv_fingerprint)
    ImageView iv_fingerprint;
    @BindView(R.id.ll_set_withdrawal_password)
    LinearLayout ll_set_withdrawal_password;


    /**
     * Local switch states shown by the icons. Every setSwitchState call sends both, so changing
     * one also resends the other's current value.
     */
    private boolean faceSwipingFlag = false;
    private boolean fingerPrintFlag = false;
    /**
     * Chooses where the password row leads. It starts true, becomes false only when the server
     * reports "0", and any value other than "0" or "1" leaves it unchanged.
     */
    private boolean setPassword = true;
    // 服务端最近一次返回的开关状态
    private boolean savedFaceSwipingFlag = false;
    /**
     * Both saved flags are rewritten only after a successful fetch, so a failed submit rolls back
     * to the state the server last confirmed.
     */
    private boolean savedFingerPrintFlag = false;
    private boolean gotoSettingActivity = true; // 返回时是否跳转设置页
    private Unbinder bind;
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");

    /**
     * Assigned each time the dialog is shown. The listener dismisses it, so its callbacks expect
     * showFingerprintDialog to have run first.
     */
    private Dialog fingerprintDialog;

    private FingerprintCore mFingerprintCore;

    UserPresentation.Presenter userPresenter;

    /**
     * CLEAR_TOP brings an existing instance on the back stack forward instead of stacking another.
     * The boolean decides whether leaving returns to SettingActivity.
     */
    public static void open(Context context, boolean gotoSettingActivity) {
        Intent intent = new Intent(context, WithdrawSafeSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gotoSettingActivity", gotoSettingActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe_setting);
        bind = ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "提现安全设置");
        // Defaults to true, so opening the screen without the extra still returns to the settings
        // page on back.
        gotoSettingActivity = getIntent().getBooleanExtra("gotoSettingActivity", true);
        initEvent();
        initFingerprintCore();
        // The fetch is asynchronous, so until it answers both flags are false and setPassword
        // stays true.
        getSwitchState();
        userPresenter = new UserPresenter(this);
    }

    private void initEvent() {
        // Turning face on needs no verification. The flag and icon flip, the state is posted and
        // the success dialog appears at once, before the server answers.
        iv_face_swiping.setOnClickListener(v -> {
            if (faceSwipingFlag) {//关闭刷脸提现
                showInquiryClose(0);
            } else {
                setFaceSwipingState(true);
                showFringerprintSuccess(0);
            }
        });
        iv_fingerprint.setOnClickListener(v -> {
            // Turning fingerprint on only starts authentication; the switch flips later, in
            // onAuthenticateSuccess.
            if (fingerPrintFlag) {//关闭指纹提现
                showInquiryClose(1);
            } else {
                startFingerprintRecognition();
            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this handler always finishes, even after it opens
                // SettingActivity.
                if(gotoSettingActivity){
                    SettingActivity.open(WithdrawSafeSettingActivity.this);
                }
                finish();
            }
        });
        ll_set_withdrawal_password.setOnClickListener(v -> {
            if (setPassword) {
                NotSetWithdrawPasswordActivity.open(this);
            } else {
                RememberModifyWithdrawPasswordActivity.open(this);
            }
        });
    }

    private void initFingerprintCore() {
        mFingerprintCore = new FingerprintCore(this);
        // The listener field is initialised when the activity is constructed, so it is already
        // non-null here.
        mFingerprintCore.setFingerprintManager(mResultListener);
    }

    private void cancelFingerprintRecognition() {
        // The guard makes cancelling a no-op when no scan is running.
        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
    }

    private void startFingerprintRecognition() {
        if (mFingerprintCore.isSupport()) {
            // With no enrolled fingerprint it shows a toast and returns before any dialog is
            // shown.
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_not_enrolled));
                return;
            }

            // Avoids restarting a scan that is already running; the dialog is shown in either
            // case.
            if (!mFingerprintCore.isAuthenticating()) {
                mFingerprintCore.startAuthenticate();
            }
            showFingerprintDialog();
        } else {
            ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_not_support));
        }
    }

    private void showFingerprintDialog() {
        LinearLayout sweetAlertDialogView = (LinearLayout) LayoutInflater.from(getCurrentActivity()).inflate(R.layout.dialog_verification_fingerprint, null);
        sweetAlertDialogView.setGravity(Gravity.CENTER);
        fingerprintDialog = new AlertDialog.Builder(getCurrentActivity()).create();
        // The custom layout is set on the window after show(), so it replaces the dialog's own
        // content.
        fingerprintDialog.show();
        //将自定义布局加入dialog
        fingerprintDialog.getWindow().setContentView(sweetAlertDialogView);
        //设置背景
        fingerprintDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams params = fingerprintDialog.getWindow().getAttributes();
        // The width is 75% of the screen: a 1080 px wide screen gives 810 px, and the cast
        // truncates any fraction.
        params.width = (int) (dm.widthPixels * 0.75);
        fingerprintDialog.getWindow().setAttributes(params);

        try {
            //隐藏标题分割线
            int dividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = fingerprintDialog.findViewById(dividerId);
            if (divider != null)
                divider.setBackgroundResource(R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxView.clicks(sweetAlertDialogView.findViewById(R.id.tv_cancle))
                .subscribe(aVoid -> {
                    fingerprintDialog.dismiss();
                    cancelFingerprintRecognition();
                }, err -> {

                });

    }

    /**
     * A flag of 0 selects the face texts; any other value selects the fingerprint texts.
     */
    private void showFringerprintSuccess(int flag) {
        AlertDialogUtil.showBaseDialog(this, flag == 0 ?
                        "刷脸提现开启成功"
                        :
                        "指纹提现开启成功"
                ,
                flag == 0 ?
                        "点击【我的】-【我的账户余额】-" +
                                "【提现】 即可看到刷脸提现"
                        :
                        "点击【我的】-【我的账户余额】-" +
                                "【提现】 即可看到指纹提现"
                , false, "我知道了", "", null, null);
    }

    /**
     * The switch changes only if the user confirms; cancel leaves the flags and icons untouched.
     * On confirm, flag 0 turns face off, 1 turns fingerprint off, and any other value does
     * nothing.
     */
    private void showInquiryClose(int flag) {
        AlertDialogUtil.showBaseDialog(this, "提示", flag == 0 ? "刷脸提现关闭后，您将不能使用该项服务，确认关闭刷脸提现？" :
                        "指纹提现关闭后，您将不能使用该项服务，确认关闭指纹提现？"
                , false, "确定", "取消", v -> {
                    if (flag == 0) {
                        setFaceSwipingState(false);
                    } else if (flag == 1) {
                        setFingerprintState(false);
                    }

                }, null);
    }

    /**
     * The flag and icon change before the request, so the screen shows the new state until
     * setSwitchState refetches or rolls back.
     */
    private void setFaceSwipingState(boolean flag) {
        if (flag) {
            iv_face_swiping.setImageResource(R.drawable.tg_true);
            faceSwipingFlag = true;
            setSwitchState();
        } else {
            iv_face_swiping.setImageResource(R.drawable.tg_false);
            faceSwipingFlag = false;
            setSwitchState();
        }
    }

    private void setFingerprintState(boolean flag) {
        if (flag) {
            iv_fingerprint.setImageResource(R.drawable.tg_true);
            fingerPrintFlag = true;
            // The success dialog appears before the server has answered the submit.
            showFringerprintSuccess(1);
            setSwitchState();
        } else {
            iv_fingerprint.setImageResource(R.drawable.tg_false);
            fingerPrintFlag = false;
            setSwitchState();
        }
    }

    private void getSwitchState() {
        Api.getApiServiceInstance().getSwitchState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basicPicResultBaseResponse -> {
                    // A non-success response changes nothing and keeps the previous flags and
                    // saved values.
                    if (basicPicResultBaseResponse.isSuccess()) {
                        // Any non-zero value counts as on; for example, 2 shows the switch as
                        // enabled.
                        iv_face_swiping.setImageResource(basicPicResultBaseResponse.getResult().getIsFaceRecognition() == 0 ? R.drawable.tg_false : R.drawable.tg_true);
                        faceSwipingFlag = basicPicResultBaseResponse.getResult().getIsFaceRecognition() == 0 ? false : true;
                        iv_fingerprint.setImageResource(basicPicResultBaseResponse.getResult().getIsIdentification() == 0 ? R.drawable.tg_false : R.drawable.tg_true);
                        fingerPrintFlag = basicPicResultBaseResponse.getResult().getIsIdentification() == 0 ? false : true;
                        savedFaceSwipingFlag = faceSwipingFlag;
                        savedFingerPrintFlag = fingerPrintFlag;

                        if ("0".equals(basicPicResultBaseResponse.getResult().getSetPassword())) {
                            setPassword = false;
                        } else if ("1".equals(basicPicResultBaseResponse.getResult().getSetPassword())) {
                            setPassword = true;
                        }
                    }

                }, throwable -> {
                    ToastUtil.show("获取开关状态失败，请稍后重试");
                });
    }

    /**
     * 提交刷脸提现和指纹提现开关状态（1开启 0关闭）
     */
    private void setSwitchState() {
        // Encodes both current flags as 1 or 0; face on and fingerprint off sends (1, 0).
        Api.getApiServiceInstance().setSwitchState(faceSwipingFlag ? 1 : 0, fingerPrintFlag ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basicPicResultBaseResponse -> {
                    // Any reply that arrives here, successful or not, shows the server message and
                    // triggers a refetch, which reloads the flags and saved values.
                    ToastUtil.show(basicPicResultBaseResponse.getMsg());
                    getSwitchState();

                }, throwable -> {
                    // Only an error from the request stream rolls back to the last fetched values.
                    faceSwipingFlag = savedFaceSwipingFlag;
                    fingerPrintFlag = savedFingerPrintFlag;
                    iv_face_swiping.setImageResource(faceSwipingFlag ? R.drawable.tg_true : R.drawable.tg_false);
                    iv_fingerprint.setImageResource(fingerPrintFlag ? R.drawable.tg_true : R.drawable.tg_false);
                    ToastUtil.show("设置失败，请稍后重试");
                });
    }


    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            // Closes the dialog opened by startFingerprintRecognition, then switches fingerprint
            // on, which also submits the change.
            fingerprintDialog.dismiss();
            setFingerprintState(true);
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            // A non-matching finger only shows a toast; the dialog stays open so the user can try
            // again.
            ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_failed));
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            // Only a lockout closes the dialog; any other error is ignored and the dialog stays on
            // screen.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_error));
                fingerprintDialog.dismiss();
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the fingerprint helper and drops the listener reference when the activity is
        // destroyed.
        if (mFingerprintCore != null) {
            mFingerprintCore.onDestroy();
            mFingerprintCore = null;
        }
        mResultListener = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When gotoSettingActivity is true, back opens SettingActivity without finishing this
        // screen; otherwise back only finishes it.
        if (gotoSettingActivity) {
            SettingActivity.open(this);
        } else {
            finish();
        }
    }
}
