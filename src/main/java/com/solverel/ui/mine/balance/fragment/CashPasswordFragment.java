/*
 * Shows a dialog that asks for the withdrawal password and submits a withdrawal request for a
 * given amount. onCreateView reads the amount, account id and a password-mode flag from the
 * arguments, binds the views and restricts input to letters and digits. Both the keyboard's done
 * action and the confirm button lead to the same presenter.applicantCase call. A successful reply
 * posts WithDrawEvent on the default EventBus, while a rejected reply shows the server message and
 * closes the dialog. onDestroyView releases the ButterKnife bindings.
 */
package com.solverel.ui.mine.balance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterDialogFragment;
import com.solverel.common.entity.event.WithDrawEvent;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CashPasswordFragment extends BasePresenterDialogFragment {


    @BindView(R.id.dialog_cash_num)
    TextView dialogCashNum;
    @BindView(R.id.cash_password_edit_text)
    AppCompatEditText cashPasswordEditText;

    Unbinder unbinder;
    String mCash, id;
    private View mView;
    private boolean setPassword;
    private Context mContext;
    UserPresentation.Presenter presenter;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Sets no arguments, so the caller must attach a Bundle with "mCash", "id" and "setPassword"
     * before showing the dialog. onCreateView dereferences getArguments() directly.
     */
    public static CashPasswordFragment newInstance() {
        return new CashPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        presenter = new UserPresenter(this);
        mCash = getArguments().getString("mCash");
        id = getArguments().getString("id");
        // A missing "setPassword" key reads as false and selects the plain password hint.
        setPassword = getArguments().getBoolean("setPassword");
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cash_password_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The amount string goes unchanged into the rmb_symbol format string.
        dialogCashNum.setText(getResources().getString(R.string.rmb_symbol, mCash));
        if (setPassword){
            cashPasswordEditText.setHint("请输入提现密码即登录密码");
        } else {
            cashPasswordEditText.setHint("请输入提现密码");
        }
        cashPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only letters and digits are allowed; drop the last typed character otherwise
                String editTable = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
                // Only the last character is checked. Typing "ab#" gives start 2 and end 3, and
                // '#' is not in the table, so it is deleted, leaving "ab" and a toast. The
                // deletion calls afterTextChanged again, which then finds 'b' and stops.
                if (s.length() > 0) {
                    int start = s.length() - 1;
                    int end = start + 1;
                    char[] temp1 = new char[1];
                    s.getChars(start, end, temp1, 0);
                    int tempFlag = editTable.indexOf(String.valueOf(temp1[0]));
                    if (tempFlag == -1) {
                        s.delete(start, end);
                        ToastUtil.show(getActivity(),"非法字符");
                    }

                }

            }
        });
        cashPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // IME_NULL falls through to the done case, so the Enter key of a hardware
                    // keyboard submits as well.
                    case EditorInfo.IME_NULL:

                    case EditorInfo.IME_ACTION_DONE:

                        WindowsUtil.hideSoftKeyBoard(getContext());
                        // The password is sent as typed, and an empty field is not checked here.
                        presenter.applicantCase(id, mCash, cashPasswordEditText.getText().toString(), "0", "0", it -> {
                            // On success the dialog stays open, and listeners of WithDrawEvent
                            // decide what follows.
                            if (it.isSuccess()) {
                                ToastUtil.show("申请提现成功");
                                EventBus.getDefault().post(new WithDrawEvent());
                            } else {
                                ToastUtil.show(it.getMsg());
                                dismiss();
                            }
                        }, it -> {
                            // Request errors are logged and shown, and the dialog stays open.
                            Log.e(TAG, it.toString());
                            ToastUtil.show("申请提现失败，请稍后重试");
                        });
                        return true;
                    default:
                        break;

                }
                return false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RxView.clicks(sure)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(it -> {
                    WindowsUtil.hideSoftKeyBoard(getContext());
                    presenter.applicantCase(id, mCash, cashPasswordEditText.getText().toString(), "0", "0", ti -> {
                        if (ti.isSuccess()) {
                            ToastUtil.show("申请提现成功");
                            EventBus.getDefault().post(new WithDrawEvent());
                        } else {
                            ToastUtil.show(ti.getMsg());
                            dismiss();
                        }
                    }, e -> {
                        Log.e(TAG, e.toString());
                        ToastUtil.show("申请提现失败，请稍后重试");
                    });
                }, t -> {
                });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Bindings are made once per onCreateView, so one unbind
        // matches each of them.
        unbinder.unbind();
    }
}
