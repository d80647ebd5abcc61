/*
 * Lets the user type a new withdrawal password twice, checks it locally, then sends it through the
 * user presenter. onCreate binds the views, wires the back and submit buttons, and creates the
 * presenter that updatePwd later uses. A request starts only when every local check passes. The
 * progress dialog is shown before the request and dismissed in both the success and the error
 * callback. A successful response opens the success screen and closes this one.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solverel.common.utils.ToastUtil;

//人脸修改取款密码
public class FaceModifyWithdrawPasswordActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_pwd_one)
    EditText etPwdOne;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.bt_update_password)
    Button btUpdatePassword;
    /**
     * Shared by both callbacks, so the dialog is dismissed on every outcome that follows a show.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    private UserPresentation.Presenter presenter;

    /**
     * Starts this screen with no extras; everything it needs comes from user input.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, FaceModifyWithdrawPasswordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_modify_withdraw_password);
        ButterKnife.bind(this);
        topTitle.setText("修改取款密码");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePwd();
            }
        });

        // Created after binding. updatePwd dereferences it, so it must exist before the submit
        // button can be pressed.
        presenter = new UserPresenter(this);
    }

    /**
     * Checks run in a fixed order and only the first failure shows a toast. For example, "abc" in
     * the first field fails the length check (3 < 6), so the second field is not inspected. Every
     * read trims the text, so leading or trailing spaces never count toward length or equality.
     */
    private void updatePwd() {
        if (etPwdOne.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.input_new_password_tip));
        } else if (etPwdOne.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
        } else if (etPwdTwo.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, getString(R.string.confirm_password_tip));
        } else if (etPwdTwo.getText().toString().trim().length() < 6) {
            ToastUtil.show(this, getString(R.string.password_length_tip));
        } else if (!JsutmentUtil.isPasswordTrue(etPwdOne.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.password_character_digit_tip));
        } else if (!etPwdOne.getText().toString().trim().equals(etPwdTwo.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.password_not_same_tip));
        } else {
            progressDialogFragment.show(this);
            // Captured so the lambdas refer explicitly to this activity.
            final FaceModifyWithdrawPasswordActivity activity = this;
            // Only the first password field comes from input; the other arguments are fixed
            // strings. The confirmation field has already been checked as equal, so sending one
            // copy is enough.
            presenter.setOrUpdateWithdrawPwd(
                    "", "1",
                    etPwdOne.getText().toString().trim(),
                    "",
                    "0",
                    response -> {
                        // Finishing after opening the success screen removes this form from the
                        // back stack.
                        if (response.isSuccess()) {
                            WithdrawPasswordSetSuccessActivity.open(activity);
                            activity.finish();
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                        activity.progressDialogFragment.dismiss();
                    },
                    e -> {
                        // Network or parsing failures show a generic toast and keep the screen
                        // open for another attempt.
                        activity.progressDialogFragment.dismiss();
                        ToastUtil.show(activity, "修改取款密码失败");
                    }
            );
        }
    }

}
