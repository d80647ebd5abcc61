package com.solverel.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;

/**
 * One dialog is shared by all callers through a static field. hide() must run before a new
 * activity or message can take effect, unless the activity that built the dialog has ended.
 */
public class LoadingDialog {

    /**
     * Created on the first showDialog call and kept, along with the activity it was built from,
     * until hide() sets it back to null or a showDialog call after that activity ended replaces it.
     */
    private static Dialog infoDialog;

    /**
     * Any exception is swallowed here and in the Context overload below, including the Activity
     * cast failure in showDialog(Context, String).
     */
    public static void showDialog(Activity mContext) {
        try {
            showDialog(mContext, "加载中……");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Context mContext) {
        try {
            showDialog(mContext, "加载中……");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Activity mContext, String mess) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // The message is applied only when the dialog is built. Calls made while one exists keep
        // the old text. A dialog whose activity is finishing or gone is built anew, as its window
        // can no longer show.
        if (null == infoDialog || infoDialog.getOwnerActivity().isFinishing()
                || infoDialog.getOwnerActivity().isDestroyed()) {
            View view = View.inflate(mContext, R.layout.fragment_progress_dialog, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(mess);

            ImageView iv = (ImageView) view.findViewById(R.id.iv_loading);
            AnimationDrawable background = (AnimationDrawable) iv.getDrawable();
            background.start();
            infoDialog = new Dialog(mContext);
            infoDialog.setOwnerActivity(mContext);
            infoDialog.setContentView(view);
            infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        infoDialog.show();
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setCancelable(true);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = infoDialog.getWindow().getAttributes();
        // Width is half the screen, e.g. 540 px on a 1080 px wide display. It is reapplied after
        // show() on every call.
        params.width = (int) (dm.widthPixels * 0.5);
        infoDialog.getWindow().setAttributes(params);
        try {
            // Hides the title divider that some platform themes draw. getIdentifier returns 0 when
            // the id is absent, and the null check then skips it.
            int dividerId = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = infoDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Context mContext, String mess) {
        // mContext must be an Activity. Any other Context throws ClassCastException, which only
        // the one-argument overload catches.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null == infoDialog || infoDialog.getOwnerActivity().isFinishing()
                || infoDialog.getOwnerActivity().isDestroyed()) {
            View view = View.inflate(mContext, R.layout.fragment_progress_dialog, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(mess);

            ImageView iv = (ImageView) view.findViewById(R.id.iv_loading);
            AnimationDrawable background = (AnimationDrawable) iv.getDrawable();
            background.start();
            infoDialog = new Dialog(mContext);
            infoDialog.setOwnerActivity((Activity) mContext);
            infoDialog.setContentView(view);
            infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        infoDialog.show();
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setCancelable(true);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = infoDialog.getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.5);
        infoDialog.getWindow().setAttributes(params);
        try {
            int dividerId = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = infoDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hide() {
        if (null != infoDialog) {
            infoDialog.dismiss();
            // Clearing the field makes the next showDialog build a fresh dialog for the current
            // context and message.
            infoDialog = null;
        }
    }

    public static boolean isShow() {
        if (null != infoDialog && infoDialog.isShowing()) {
            return true;
        }
        return false;
    }
}
