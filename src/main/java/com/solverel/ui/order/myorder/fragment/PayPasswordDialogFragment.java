/*
 * Shows a bottom-sheet dialog for entering a pay password, but only after the user presenter's
 * checkLogin call reports success; any other response shows a separate centered dialog that offers
 * to open the reset-password screen. The custom show(Context, FragmentManager, String) is what
 * runs this check: it creates the presenter on first use, and the success callback then calls the
 * inherited show with the caller's manager and tag. onCreateView binds ButterKnife and wires the
 * password view's completion and cancel callbacks, and onDestroyView releases that binding.
 */
package com.solverel.ui.order.myorder.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.views.PasswordView;
import com.solverel.ui.order.myorder.ResetPayPasswordActivity;

public class PayPasswordDialogFragment extends BasePresenterBottomSheetDialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    private UserPresentation.Presenter userPresenter;

    public PayPasswordDialogFragment() {}
    /**
     * No arguments bundle is set, so a recreated fragment carries no state of its own.
     */
    public static PayPasswordDialogFragment newInstance() {
        PayPasswordDialogFragment fragment = new PayPasswordDialogFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_pay_password,container,false);

        unbinder = ButterKnife.bind(this,view);
        final PasswordView pwdView = (PasswordView)view.findViewById(R.id.pwd_view);
        // Called by the password view once entry is complete; the entered value is read back
        // through getStrPassword.
        pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                Toast.makeText(getActivity(),pwdView.getStrPassword(),Toast.LENGTH_SHORT).show();
            }
        });


        // The cancel image dismisses the whole sheet rather than clearing the digits entered so
        // far.
        pwdView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 检查是否已经设置密码
    public void show(final Context context, final FragmentManager manager, final String tag){

        // The presenter is built once per fragment instance, with this fragment as its view, and
        // is reused by later show calls.
        if(userPresenter==null){
            userPresenter = new UserPresenter(this);
        }

        userPresenter.checkLogin(
                response -> {
                    // The sheet is shown only from inside this callback, so it appears after the
                    // response arrives, using the manager and tag captured by the lambda.
                    if (response.isSuccess()) {
                        super.show(manager,tag);
                    }
                    else {
                        // Builds a standalone Dialog from the caller's context because the
                        // fragment itself is not shown on this path; the root is null since the
                        // layout becomes the window's content below.
                        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_not_set_pay_password, null);
                        layout.setGravity(Gravity.CENTER);
                        final Dialog dialog = new Dialog(context);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        LinearLayout cancleBtn = (LinearLayout) layout.findViewById(R.id.cancel);
                        LinearLayout gotoSetBtn = (LinearLayout) layout.findViewById(R.id.goto_set);
                        cancleBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        gotoSetBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismissing after startActivity keeps the prompt from staying
                                // open behind the reset screen.
                                Intent intent = new Intent(context, ResetPayPasswordActivity.class);
                                intent.putExtra("is_forget_password",false);
                                context.startActivity(intent);
                                dialog.dismiss();

                            }
                        });
                        // The content and window attributes are applied after show(), so the width
                        // set here replaces the default dialog width.
                        dialog.show();
                        dialog.getWindow().setContentView(layout);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft
                        // input method.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        DisplayMetrics d = context.getResources().getDisplayMetrics();
                        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                        // The width is three quarters of the screen, e.g. 1080 px wide gives
                        // (int)(1080 * 0.75) = 810 px.
                        p.width = (int) (d.widthPixels * 0.75);
                        dialog.getWindow().setAttributes(p);

                        try{
                            // If the theme has a platform title divider it is made transparent;
                            // getIdentifier yields 0 when the id is unknown, a null view is
                            // skipped, and any exception is only printed.
                            int titleDividerId = context.getResources().getIdentifier( "android:id/titleDivider", null, null);
                            View titleDivider = dialog.findViewById(titleDividerId);
                            if (titleDivider != null)
                                titleDivider.setBackgroundResource(R.color.transparent);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                },
                throwable -> {
                    // The error path only logs, so a failed check leaves neither dialog on screen.
                    Log.d(TAG, "open message");
                    Log.e(TAG, "error", throwable);

                }
        );

    }
}
