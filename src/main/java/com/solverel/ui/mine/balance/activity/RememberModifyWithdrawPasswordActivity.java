/*
 * Lets the user change a withdrawal password by typing the old password and the new one twice,
 * checks the input on the device, and then sends one request through the presenter. onCreate binds
 * the views and wires the back, forgot-password and submit clicks. It also attaches one shared
 * TextWatcher to all three fields and creates the presenter. The watcher trims rejected or excess
 * characters while the user types, and updatePwd runs its ordered checks on submit. A successful
 * response opens the success screen and closes this one; any other response shows a message and
 * keeps the form open.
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
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;

public class RememberModifyWithdrawPasswordActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_pwd_one)
    EditText etPwdOne;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.bt_update_password)
    Button btUpdatePassword;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;

    /**
     * Created in onCreate; updatePwd is its only user and sends the password change through it.
     */
    private UserPresentation.Presenter presenter;

    /**
     * Built once when the activity object is constructed and reused for every submit, so repeated
     * taps share one dialog instance.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");


    /**
     * Starts this screen without any extras; nothing is read from the intent in this class.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, RememberModifyWithdrawPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_modify_withdraw_password);
        ButterKnife.bind(this);
        topTitle.setText("修改取款密码");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ForgetModifyWithdrawPasswordActivity.open(RememberModifyWithdrawPasswordActivity.this);

            }
        });
        btUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePwd();
            }
        });

        // One watcher instance serves all three fields, which works because it acts only on the
        // Editable it is handed.
        etPwdOne.addTextChangedListener(mTextWatcher);
        etPwdTwo.addTextChangedListener(mTextWatcher);
        etPwdOld.addTextChangedListener(mTextWatcher);

        presenter = new UserPresenter(this);


    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: the old password
     * must be non-empty and at least 6 characters after trimming, then the new password, then the
     * confirmation, then the JsutmentUtil rule on the new password, then the two new entries must
     * match. For example, an old password of "12345" fails the length check, so no later check
     * runs and no request is sent.
     */
    private void updatePwd() {

        if (etPwdOld.getText().toString().trim().isEmpty()) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, "请输入原取款密码，完成身份认证");
            return;
        } else if (etPwdOld.getText().toString().trim().length() < 6) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_length_tip));
            return;
        }


        if (etPwdOne.getText().toString().trim().isEmpty()) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.input_new_password_tip));
            return;
        } else if (etPwdOne.getText().toString().trim().length() < 6) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_length_tip));
            return;
        } else if (etPwdTwo.getText().toString().trim().isEmpty()) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.confirm_password_tip));
            return;
        } else if (etPwdTwo.getText().toString().trim().length() < 6) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_length_tip));
            return;
        } else if (!JsutmentUtil.isPasswordTrue(etPwdOne.getText().toString().trim())) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_character_digit_tip));
            return;
        } else if (!etPwdOne.getText().toString().trim().equals(etPwdTwo.getText().toString().trim())) {
            ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_not_same_tip));
            return;
        } else {
            // The dialog is shown before the request, and both the result and error callbacks
            // dismiss it.
            progressDialogFragment.show(RememberModifyWithdrawPasswordActivity.this);
            // The trimmed new and old passwords are passed together with fixed string arguments;
            // the first lambda handles a response and the second handles a thrown error.
            presenter.setOrUpdateWithdrawPwd("", "0", etPwdOne.getText().toString().trim(), etPwdOld.getText().toString().trim(), "0", (registerResponse) -> {
                if (registerResponse.isSuccess()) {

                    WithdrawPasswordSetSuccessActivity.open(RememberModifyWithdrawPasswordActivity.this);
                    finish();
                } else {
                    // On an unsuccessful response the server's own message is shown and the user
                    // stays on the form to retry.
                    ToastUtil.show(registerResponse.getMsg());


                }
                progressDialogFragment.dismiss();

            }, (throwable) -> {
                progressDialogFragment.dismiss();
                ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, "修改取款密码失败");
            });


        }


    }

    /**
     * Runs after each edit in any of the three fields and inspects only the final character, not
     * the one that was just inserted. If StringUtil rejects that character, it is removed. Then,
     * if the text is 13 or more characters long, the final character is removed again, so a
     * 13-character entry is cut back to 12.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text, for example after the field is cleared, skips both checks; calling
            // charAt(-1) on an empty Editable would throw.
            if (editable.length() > 0) {
                if (StringUtil.isSolveRelPasswordNotRight(String.valueOf(editable.charAt(editable.length() - 1)))) {
                    editable.delete(editable.length() - 1, editable.length());
                    ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, getString(R.string.password_format_error));
                }
                if (editable.length() >= 13) {
                    ToastUtil.show(RememberModifyWithdrawPasswordActivity.this, "密码为6~12位，您输入的密码已经超过了12位！");
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
        }
    };

}
