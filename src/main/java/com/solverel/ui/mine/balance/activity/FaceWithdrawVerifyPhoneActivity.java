/*
 * Checks a one-time SMS code before a face-based withdrawal. The bound phone number comes from
 * FastData. Pressing the code button sends an SMS through the presenter and, on success, starts a
 * 60-step countdown on that button. The confirm button runs checkCaptcha with the typed code and
 * finishes the screen on success. isClickYzm links the two flows, because confirming is refused
 * until a send has been attempted.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

//刷脸取款前的手机验证码校验
public class FaceWithdrawVerifyPhoneActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_login_phone_phone)
    TextView etLoginPhonePhone;
    @BindView(R.id.btn_yzm)
    Button btnYzm;
    @BindView(R.id.et_login_phone_pwd)
    EditText etLoginPhonePwd;
    @BindView(R.id.login_lin_phone)
    LinearLayout loginLinPhone;
    @BindView(R.id.bt_update_password)
    Button btUpdatePassword;
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    private UserPresentation.Presenter presenter;

    public static void open(Context context) {
        context.startActivity(new Intent(context, FaceWithdrawVerifyPhoneActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_withdraw_verify_phone);
        ButterKnife.bind(this);
        topTitle.setText("刷脸取款");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getYzm();
            }
        });
        btUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePwd();
            }
        });
        // Only shown here; getYzm reads the phone from FastData again rather than from this view.
        etLoginPhonePhone.setText(FastData.getPhone());
        presenter = new UserPresenter(this);
    }

    /**
     * Records that a send was attempted. It does not mean a send succeeded.
     */
    private boolean isClickYzm = false;

    public void getYzm() {
        // Set before the request, so it stays true even if sending fails and lets updatePwd
        // proceed to the code check.
        isClickYzm = true;
        LoadingDialog.showDialog(this);
        final FaceWithdrawVerifyPhoneActivity activity = this;
        presenter.sendVerifyCode(
                response -> {
                    if (response.isSuccess()) {
                        ToastUtil.show(activity.getString(R.string.sms_send_tip));
                        // Disabled at once, because the first countdown tick arrives only after
                        // one second.
                        activity.btnYzm.setClickable(false);
                        // interval emits 0, 1, 2 and so on each second, and take(60) stops after
                        // the value 59. It ticks on a background scheduler, so observeOn moves the
                        // button updates to the main thread. The subscription goes to
                        // addDisposable with the activity's other subscriptions.
                        activity.addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                                .take(60) //计时次数
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> {
                                    //当计时完成时恢复到初始状态
                                    activity.btnYzm.setClickable(true);
                                    activity.btnYzm.setText(activity.getString(R.string.click_to_send_sms_tip));
                                })
                                .subscribe(
                                        aLong -> {
                                            // Shows 59 - aLong. The first tick (aLong = 0) shows
                                            // 59 and the last (aLong = 59) shows 0, then
                                            // doOnComplete restores the button.
                                            activity.btnYzm.setText(activity.getString(R.string.already_send_tip) + (59 - aLong) + activity.getString(R.string.second));
                                            // The button is disabled from a successful send until the
                                            // countdown completes.
                                            activity.btnYzm.setClickable(false);
                                        },
                                        throwable -> {
                                        }
                                ));
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                    // Hidden on both success and a failed response. The error callback hides it
                    // separately.
                    LoadingDialog.hide();
                },
                e -> {
                    //错误时隐藏加载圈
                    LoadingDialog.hide();
                },
                "1500",
                FastData.getPhone()
        );
    }

    private void updatePwd() {
        // The flag is checked before the code text, so an empty field with no send attempt shows
        // the "get code" tip.
        if (!isClickYzm) {
            ToastUtil.show(this, getString(R.string.get_verify_number_tip));
        } else if (etLoginPhonePwd.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_verify_number_tip));
        } else {
            progressDialogFragment.show(this);
            final FaceWithdrawVerifyPhoneActivity activity = this;
            // On success the screen simply finishes, returning to whichever screen opened it.
            presenter.checkCaptcha(
                    etLoginPhonePwd.getText().toString().trim(),
                    response -> {
                        if (response.isSuccess()) {
                            activity.finish();
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                        // Dismissed after either branch. The error callback below also dismisses
                        // it but shows no message.
                        activity.progressDialogFragment.dismiss();
                    },
                    e -> activity.progressDialogFragment.dismiss()
            );
        }
    }
}
