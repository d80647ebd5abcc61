/*
 * Runs the screen for withdrawing an amount of balance to the user's bound payout card. onCreate
 * fills the card number, card id and bank through the presenter. It also makes a first
 * switch-state request, which only shows or hides the setup hint. A throttled button tap passes a
 * server check and local amount and card checks, then requests the switch state again. That second
 * response chooses face, fingerprint or password verification. Face and fingerprint success submit
 * applicantCase and open the success screen; the password path hands the amount, card id and
 * setPassword flag to CashPasswordFragment. A WithDrawEvent also opens the success screen.
 */
package com.solverel.ui.mine.balance.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.security.rp.RPSDK;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.event.CashRefreshEvent;
import com.solverel.common.entity.event.WithDrawEvent;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.money.MoneyEditText;
import com.solverel.ui.mine.balance.fragment.CashPasswordFragment;
import com.solverel.ui.mine.setting.WithdrawSafeSettingActivity;
import com.solverel.ui.mine.setting.fingerprint.FingerprintCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Withdrawal activity; the views are filled by ButterKnife in onCreate, and the EventBus handlers
 * below react to withdrawal and account-refresh events.
 */
public class CashWithDrawActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.withdraw_total)
    TextView withdrawTotal;
    @BindView(R.id.tixian_icon_right)
    ImageView tixianIconRight;
    @BindView(R.id.tixian_zhanghao)
    TextView tixianZhanghao;
    @BindView(R.id.ll_tixian_zhanghao)
    RelativeLayout llTixianZhanghao;
    @BindView(R.id.with_draw_button)
    Button withDrawButton;

    @BindView(R.id.with_draw_all)
    TextView withDrawAll;
    @BindView(R.id.input_with_draw_num)
    MoneyEditText inputWithDrawNum;
    @BindView(R.id.tv_go_setting)
    TextView tvGoSetting;

    //可提现余额
    private String withdrawbalance;
    private String id;
    private CashPasswordFragment cashPasswordFragment;
    private FingerprintCore mFingerprintCore;
    /**
     * Counts getSwitchState calls. A value of 1 marks the onCreate request, whose response only
     * toggles tvGoSetting; from 2 on, each response starts verification.
     */
    private int getSwitchStateNum = 0; //为了隐藏文案的标志
    String bank;
    String cardnoEnd;
    private boolean faceSwitch = false;
    private boolean fingerprintSwitch = false;
    /**
     * Sent to CashPasswordFragment. The server's "0" or "1" sets it; any other value leaves the
     * previous state, which starts as true.
     */
    private boolean setPassword = true;
    /**
     * True only while the fingerprint path waits for a finger; onAuthenticateSuccess ignores
     * callbacks while it is false.
     */
    private boolean fingerprintPending = false;
    String cardID;
    UserPresentation.Presenter presenter;
    /**
     * Only the balance string goes into the intent, under the key "withdrawbalance" that onCreate
     * reads back.
     */
    public static void open(Context context, String accountId, String withdrawbalance) {
        Intent intent = new Intent(context, CashWithDrawActivity.class);
        intent.putExtra("withdrawbalance",withdrawbalance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_with_draw_layout);
        presenter = new UserPresenter(this);
        // Must run before any bound view is touched, starting with tvGoSetting below.
        ButterKnife.bind(this);
        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this, "提现");
        initFingerprintCore();
        tvGoSetting.setText(Html.fromHtml("<font  color=\"#333333\">尊敬的用户，提现新增刷脸提现和指纹提现功能，提现更加安全快捷，点击</font>" +
                "<font color=\"#ff434e\">立即设置</font>"));
        tvGoSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawSafeSettingActivity.open(CashWithDrawActivity.this, false);
            }
        });
        // First call, so the counter becomes 1 and the response only decides whether the setup
        // hint is visible.
        getSwitchState();
        Intent intent = getIntent();
        withdrawbalance = intent.getStringExtra("withdrawbalance");
        tixianZhanghao.setText(cardnoEnd);
        withdrawTotal.setText(withdrawbalance);
        // On success, stores the card number, card id and bank that the verification paths submit
        // and pass on; failures are only logged.
        presenter.withdrawCash(withdrawCashResponse -> {
            if (withdrawCashResponse.isSuccess()){
                cardnoEnd =   withdrawCashResponse.getResult().getCardno();
                tixianZhanghao.setText(withdrawCashResponse.getResult().getCardno());
                cardID =  withdrawCashResponse.getResult().getCardid();
                bank = withdrawCashResponse.getResult().getBank();
            }

        },e->{
            Log.e(TAG, e.toString());
        });
        withDrawButton.setSelected(false);
        // The button stays disabled until the text watcher sees a usable amount.
        withDrawButton.setEnabled(false);
        // throttleFirst drops taps within 2 seconds of an accepted one, so a quick double tap
        // cannot start two checks or two dialogs.
        RxView.clicks(withDrawButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o ->  {
            // "0", "0.0" and "0.00" all parse to 0 and stop here with a toast.
            if (Float.parseFloat(inputWithDrawNum.getText().toString().trim()) == 0) {
                ToastUtil.show(this, "提现金额不能为零");
                return;
            }
            // The server check runs first; the local checks below run only when it succeeds,
            // otherwise its message is shown.
            presenter.accountCashValid(baseResponse -> {
                if (baseResponse.isSuccess()){
                    if (TextUtils.isEmpty(inputWithDrawNum.getText().toString().trim())) {
                        ToastUtil.show(this, "请输入提现金额");
                        return;
                    }
                    // With an empty balance extra none of the checks run and no verification
                    // starts.
                    if (!TextUtils.isEmpty(withdrawbalance) && !"".equals(withdrawbalance)) {
                        // Example: balance "100.00" and input 150 give the toast "本次最多可提现100.00元"
                        // and stop.
                        if (Double.parseDouble(withdrawbalance) < inputWithDrawNum.getValue()) {
                            ToastUtil.show(this, "本次最多可提现" + withdrawbalance + "元");
                            return;
                        }
                        if (cardID == null || TextUtils.isEmpty(cardID)) {
                            ToastUtil.show(this, "请先设置收款账号");
                            return;
                        }
                        // Counter is now at least 2, so this response opens the chooser, the
                        // fingerprint dialog or the password fragment.
                        getSwitchState();
                    }
                }else {
                    ToastUtil.show(baseResponse.getMsg());
                }
            },e->{
                Log.e(TAG, e.toString());
            });


        });
        RxView.clicks(withDrawAll).subscribe(aVoid -> {
            // Copies the shown balance into the input; the text watcher then enables the button.
            inputWithDrawNum.setText(withdrawTotal.getText().toString());
            inputWithDrawNum.setSelection(inputWithDrawNum.getText().toString().length());
        });
        RxView.clicks(llTixianZhanghao).subscribe(aVoid -> {
            CashWithdrawHasBankInfoActivity.open(this,"1");
        });
        inputWithDrawNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Enables the button when a balance is known and the input is neither empty nor a lone
            // ".". Exceeding the balance only shows a toast here, for example balance "50" and
            // input "60"; the click handler does the blocking. A balance string that fails to
            // parse is ignored.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(withdrawbalance) && !"".equals(withdrawbalance)) {
                    if (!TextUtils.isEmpty(inputWithDrawNum.getText().toString()) && !".".equals(inputWithDrawNum.getText().toString())) {
                        withDrawButton.setSelected(true);
                        withDrawButton.setEnabled(true);
                        try {
                            if (Double.parseDouble(withdrawbalance) < inputWithDrawNum.getValue()) {
                                ToastUtil.show(CashWithDrawActivity.this, "本次最多可提现" + withdrawbalance + "元");
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        withDrawButton.setSelected(false);
                        withDrawButton.setEnabled(false);
                    }
                } else {
                    withDrawButton.setSelected(false);
                    withDrawButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Without a thread mode EventBus uses POSTING, so this runs on the poster's thread. It opens
     * the success screen with the stored card and bank and the typed amount, then closes this
     * screen.
     */
    @Subscribe
    public void onEvent(WithDrawEvent event) {
        BalanceWithdrawSuccessActivity.open(this, cardnoEnd, inputWithDrawNum.getText().toString(), bank);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashRefreshEvent event) {
        // Reloads the payout card number, id and bank name after the account changes.
        presenter.withdrawCash(response -> {
            // A failed response keeps the previously loaded card values.
            if (response.isSuccess()) {
                cardnoEnd = response.getResult().getCardno();
                tixianZhanghao.setText(response.getResult().getCardno());
                cardID = response.getResult().getCardid();
                bank = response.getResult().getBank();
            }
        },e->{
            Log.e(TAG, e.toString());
        });
    }


    /**
     * 1 is face, 2 is fingerprint and 3 is password; any other value does nothing.
     */
    private void processWithdraw(int type) {
        switch (type) {
            case 1:
                showFaceWithdraw();
                break;
            case 2:
                showFingerDialog();
                // Set after the dialog appears and before the sensor starts, so a match that
                // follows is accepted.
                fingerprintPending = true;
                startFingerprintRecognition();
                break;
            case 3:
                showPasswordFragment();
                break;
        }
    }

    private void showFaceWithdraw() {
        getFaceToken();
    }

    /**
     * Shown while the sensor listens. "sure" switches to the password fragment and "cancel" just
     * closes; both clear fingerprintPending, so a later match submits nothing.
     */
    private void showFingerDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_finger_password_layout, null);
        layout.setGravity(Gravity.CENTER);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // AlertDialog installs its own layout when first shown, so the custom view is set on the
        // window after show().
        dialog.getWindow().setContentView(layout);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView dialogCashNum = (TextView) layout.findViewById(R.id.dialog_cash_num);
        // Prefixes the typed amount with the ￥ sign.
        dialogCashNum.setText("￥" + inputWithDrawNum.getText().toString());
        sure.setOnClickListener(view -> {
            fingerprintPending = false;
            showPasswordFragment();
            dialog.dismiss();
        });
        cancel.setOnClickListener(view -> {
            fingerprintPending = false;
            dialog.dismiss();
        });
    }

    private void showPasswordFragment() {

        // A new fragment is built on every call, carrying the current amount text, card id and
        // password flag.
        cashPasswordFragment = CashPasswordFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("mCash", inputWithDrawNum.getText().toString());//设置要传递的金额
        bundle.putString("id", cardID);//设置要传递的id
        bundle.putBoolean("setPassword", setPassword);//设置是否设置过密码
        cashPasswordFragment.setArguments(bundle);
        cashPasswordFragment.show(getSupportFragmentManager(), "cashPassword");
    }

    private void getSwitchState() {
        // Incremented before the request, so the response reads the count of this call.
        getSwitchStateNum++;
        LoadingDialog.showDialog(this);
        Api.getApiServiceInstance()
                .getSwitchState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        // Hint is visible only when both face and fingerprint flags are 0.
                        if (getSwitchStateNum == 1) {
                            if (baseResponse.getResult().getIsFaceRecognition() == 0 && baseResponse.getResult().getIsIdentification() == 0) {
                                tvGoSetting.setVisibility(View.VISIBLE);
                            } else {
                                tvGoSetting.setVisibility(View.GONE);
                            }
                        } else {
                            // Any nonzero server value counts as enabled.
                            faceSwitch = !(baseResponse.getResult().getIsFaceRecognition() == 0);
                            fingerprintSwitch = !(baseResponse.getResult().getIsIdentification() == 0);
                            if ("0".equals(baseResponse.getResult().getSetPassword())) {
                                setPassword = false;
                            } else if ("1".equals(baseResponse.getResult().getSetPassword())) {
                                setPassword = true;
                            }
                            // Face enabled shows the chooser, fingerprint alone goes straight to
                            // fingerprint, and neither goes to the password fragment.
                            if (faceSwitch) {
                                showChooseVerificationWay();
                            } else if(fingerprintSwitch){
                                processWithdraw(2);
                            }else {
                                processWithdraw(3);
                            }
                        }

                    }
                    // The loading dialog is hidden on success, on an unsuccessful response and on
                    // error.
                    LoadingDialog.hide();
                }, throwable -> {
                    LoadingDialog.hide();
                });
    }

    /**
     * 底部弹出选择认证方式
     */
    final void showChooseVerificationWay() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.choose_verification_way, null);
        relativeLayout.setGravity(Gravity.BOTTOM);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setContentView(relativeLayout);
        //宽度铺满屏幕
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Sets the dialog width to the display width so the sheet spans the screen.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        RelativeLayout rlDiss = (RelativeLayout) relativeLayout.findViewById(R.id.rl_diss);
        TextView tvFace = (TextView) relativeLayout.findViewById(R.id.tv_face);
        TextView tvFingerprint = (TextView) relativeLayout.findViewById(R.id.tv_fingerprint);
        TextView tvPassword = (TextView) relativeLayout.findViewById(R.id.tv_password);
        View lineFace = relativeLayout.findViewById(R.id.line_face);
        View lineFingerprint = relativeLayout.findViewById(R.id.line_fingerprint);
        // The face and fingerprint rows appear only when their switch is on; the password row
        // always shows.
        if (!faceSwitch) {
            tvFace.setVisibility(View.GONE);
            lineFace.setVisibility(View.GONE);
        }
        if (!fingerprintSwitch) {
            tvFingerprint.setVisibility(View.GONE);
            lineFingerprint.setVisibility(View.GONE);
        }
        // Tapping rl_diss closes the sheet without starting any verification.
        rlDiss.setOnClickListener(view1 -> dialog.dismiss());
        tvFace.setOnClickListener(view1 -> {
            dialog.dismiss();
            processWithdraw(1);
        });
        tvFingerprint.setOnClickListener(view1 -> {
            dialog.dismiss();
            processWithdraw(2);
        });
        tvPassword.setOnClickListener(view1 -> {
            dialog.dismiss();
            processWithdraw(3);
        });
        dialog.show();
    }

    private void initFingerprintCore() {
        // mResultListener is a field initializer and already exists here, since field initializers
        // run before onCreate.
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
    }

    private void startFingerprintRecognition() {
        // Without sensor support or enrolled fingers only a toast appears, and the dialog stays
        // open.
        if (!mFingerprintCore.isSupport()) {
            //当前设备不支持指纹功能
            ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_not_support));
        } else {
            //判断是否注册了指纹
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                //没有注册指纹
                ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_not_enrolled));
            } else {
                //已经注册指纹
                if (!mFingerprintCore.isAuthenticating()) {
                    // An authentication already in progress is not restarted.
                    mFingerprintCore.startAuthenticate();
                }
            }
        }
    }

    private FingerprintCore.IFingerprintResultListener mResultListener
            = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            if (!fingerprintPending) {
                return;
            }
            // Cleared before submitting, so a second success callback cannot submit twice.
            fingerprintPending = false;
            // Same request as the face path, with the last two flags swapped: "0","1" here against
            // "1","0" there.
            presenter.applicantCase(cardID, inputWithDrawNum.getText().toString(), "", "0", "1", baseResponse -> {
                if (baseResponse.isSuccess()) {
                    ToastUtil.show("申请提现成功");
                    BalanceWithdrawSuccessActivity.open(CashWithDrawActivity.this, cardnoEnd, inputWithDrawNum.getText().toString(), bank);
                    finish();
                } else {
                    ToastUtil.show(baseResponse.getMsg());
                }
            },e->{
                Log.e(TAG, e.toString());
            });

        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_failed));
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            // Only error id 7 shows a toast; other errors pass silently.
            if (errMsgId == 7) {
                ToastUtil.show(getResources().getString(R.string.fingerprint_recognition_error));
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    /**
     * The "token" field of the result JSON becomes the certify id for RPSDK. A missing field or a
     * network failure reaches the error consumer, which shows a toast and reopens the chooser.
     */
    private void getFaceToken() {
        Api.getApiServiceInstance()
                .getFaceToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        startFaceSwiping(new JSONObject(baseResponse.getResult().toString()).getString("token"));
                    } else {
                        // An unsuccessful response shows its message without reopening the
                        // chooser.
                        ToastUtil.show(baseResponse.getMsg());
                    }
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                    ToastUtil.show("系统异常");
                    showChooseVerificationWay();
                });
    }

    private void startFaceSwiping(String certifyId) {
        // RPSDK runs face verification for the certify id. AUDIT_PASS submits the withdrawal; each
        // other handled result shows a toast and reopens the chooser so another method can be
        // picked.
        RPSDK.start(certifyId, CashWithDrawActivity.this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit) {
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    // 认证通过
                    Log.i("test", "认证通过");

                    // Submits with flags "1","0", then on success opens the success screen and
                    // finishes, as the fingerprint path does.
                    presenter.applicantCase(cardID, inputWithDrawNum.getText().toString(), "", "1", "0", baseResponse -> {

                        if (baseResponse.isSuccess()) {
                            ToastUtil.show("申请提现成功");
                            BalanceWithdrawSuccessActivity.open(CashWithDrawActivity.this, cardnoEnd, inputWithDrawNum.getText().toString(), bank);
                            finish();
                        } else {
                            ToastUtil.show(baseResponse.getMsg());
                        }

                    },e->{
                        Log.e(TAG, e.toString());
                    });

                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    // 认证不通过
                    Log.i("test", "认证不通过");
                    ToastUtil.show("认证不通过");
                    showChooseVerificationWay();
                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                    // 认证中
                    Log.i("test", "认证中");
                    ToastUtil.show("认证中");
                    showChooseVerificationWay();
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    // 未认证

                    Log.i("test", "未认证，用户取消");
                    ToastUtil.show("未认证");
                    showChooseVerificationWay();
                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                    // 系统异常
                    Log.i("test", "系统异常");
                    ToastUtil.show("系统异常");
                    showChooseVerificationWay();
                }
            }
        });
    }


}
