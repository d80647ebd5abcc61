/*
 * Offers two ways to reset the withdrawal password: by phone or by face. The phone row opens
 * PhoneModifyWithdrawPasswordActivity directly. The face row fetches a token from the API on an IO
 * thread, reads "token" from the JSON result on the main thread, and passes it to RPSDK.start.
 * Only an AUDIT_PASS result in the SDK callback opens FaceModifyWithdrawPasswordActivity; the
 * other handled results show a toast.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.security.rp.RPSDK;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

//修改取款密码
public class ForgetModifyWithdrawPasswordActivity extends BasePresenterActivity implements IEventBus {


    /**
     * The back and title fields are bound to the white top bar's ids rather than top_back and
     * top_title.
     */
    @BindView(R.id.rl_whitetop_left)
    RelativeLayout topBack;
    @BindView(R.id.tv_whitetop_title)
    TextView topTitle;
    @BindView(R.id.ll_phone_verify)
    LinearLayout llPhoneVerify;
    @BindView(R.id.ll_face_verify)
    LinearLayout llFaceVerify;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ForgetModifyWithdrawPasswordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_modify_withdraw_password);
        ButterKnife.bind(this);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("修改取款密码");
        llPhoneVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone path without closing this screen, so back returns here.
                PhoneModifyWithdrawPasswordActivity.open(ForgetModifyWithdrawPasswordActivity.this);
            }
        });
        llFaceVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFaceToken();
            }
        });
    }

    /**
     * Shows the loading dialog until the token request succeeds or fails. subscribeOn puts the
     * network call on the IO scheduler, and observeOn brings the callbacks back to the main thread
     * for the UI work.
     */
    private void getFaceToken() {
        LoadingDialog.showDialog(this);
        final ForgetModifyWithdrawPasswordActivity activity = this;
        Api.getApiServiceInstance()
                .getFaceToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        //success
                        response -> {
                            if (response.isSuccess()) {
                                // The result is turned into a string and parsed as JSON. A missing
                                // "token" key makes getString throw.
                                activity.startFaceSwiping(new JSONObject(response.getResult().toString()).getString("token"));
                            } else {
                                ToastUtil.show(response.getMsg());
                            }
                            LoadingDialog.hide();
                        },
                        //error
                        e -> {
                            // Any request error ends with the same generic toast.
                            LoadingDialog.hide();
                            ToastUtil.show("系统异常");
                        }
                );
    }

    private void startFaceSwiping(String token) {
        // Passes this activity as the context for the SDK's verification flow. The listener is
        // called with its audit result.
        RPSDK.start(token, this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit) {
                // Only a pass moves on. This screen stays open beneath the face password screen.
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    Log.i("test", "认证通过");
                    FaceModifyWithdrawPasswordActivity.open(ForgetModifyWithdrawPasswordActivity.this);
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    Log.i("test", "认证不通过");
                    ToastUtil.show("认证不通过");
                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                    Log.i("test", "认证中");
                    ToastUtil.show("认证中");
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    // A user who cancels gets the plain "not verified" toast.
                    Log.i("test", "未认证，用户取消");
                    ToastUtil.show("未认证");
                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                    // A result outside these five values leaves no log and shows no message.
                    Log.i("test", "系统异常");
                    ToastUtil.show("系统异常");
                }
            }
        });
    }
}
