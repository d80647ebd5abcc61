/*
 * Shows a contact screen with three tappable areas, all routed through one onClick switch keyed on
 * view id. The back bar closes the activity, the web row opens a site through an implicit VIEW
 * intent, and the contact row pops up a custom dialog. In that dialog, confirm opens the phone
 * dialer prefilled with a number and cancel only closes it. Views are bound by ButterKnife before
 * initView attaches the listeners.
 */
package com.solverel.ui.mine.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;

public class ContactOurActivity extends BasePresenterActivity implements View.OnClickListener{

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_our);

        // Binding must come after setContentView so the layout's views exist; initView runs after
        // it, because it would otherwise call methods on null fields.
        ButterKnife.bind(this);

        WindowsUtil.setTitleCompat(this, "联系我们");

        initView();
    }


    private void initView() {
        // The activity itself is the single listener for all three views, and onClick tells them
        // apart by id.
        topBack.setOnClickListener(this);

        llWeb.setOnClickListener(this);
        llContact.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                ContactOurActivity.this.finish();
                break;
            case R.id.ll_web:
                // An implicit VIEW intent with an http URI lets the system pick the app that opens
                // the page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.shop.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.ll_contact:
                // The layout is inflated with a null parent, so its root's XML layout params are
                // dropped; the dialog window sets the size below instead.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getCurrentActivity()).inflate(R.layout.dialog_tel, null);
                layout.setGravity(Gravity.CENTER);
                final Dialog alertDialog = new AlertDialog.Builder(getCurrentActivity())
                        .create();
                // The dialog is shown before its window content is replaced, because AlertDialog
                // installs its own content on first show; setting the custom layout afterward
                // keeps it.
                alertDialog.show();
                alertDialog.getWindow().setContentView(layout);
                // A transparent window background removes the default dialog frame, so only the
                // inflated layout's own background is visible.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                // For example, a 1080-pixel-wide screen gives 1080 × 0.75 = 810 pixels; the
                // window's height attribute is left as it was.
                lp.width = (int) (dm.widthPixels * 0.75); //窗口宽度为屏幕宽度的 3/4
                alertDialog.getWindow().setAttributes(lp);

                try {
                    // The title divider is looked up by name at runtime; when it isn't found the
                    // null check skips it, and any exception from the lookup is only printed.
                    int mAlertTitleResId = getResources().getIdentifier("android:id/titleDivider", null, null);
                    View mTitleDivider = alertDialog.findViewById(mAlertTitleResId);
                    if (mTitleDivider != null) {
                        mTitleDivider.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each tap on confirm opens the dial screen rather than placing the call, then
                // closes the dialog; the empty error handler ignores stream errors.
                RxView.clicks(layout.findViewById(R.id.ll_yes))
                        .subscribe(aVoid -> {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                            // NEW_TASK starts the dialer in its own task.
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callIntent); //打开拨号界面
                            alertDialog.dismiss();
                        }, throwable -> {
                        });

                // Cancel only closes the dialog and starts nothing.
                RxView.clicks(layout.findViewById(R.id.ll_no))
                        .subscribe(aVoid -> {
                            alertDialog.dismiss();
                        }, throwable -> {
                        });
                break;
        }
    }


}
