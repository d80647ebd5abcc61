/*
 * Builds and shows the app's modal dialogs: generic one- or two-button prompts, a cart quantity
 * editor, cart notices, a receipt confirmation, a submit acknowledgement and a dial-out prompt.
 * Each static method inflates its own layout and creates a Dialog. It then calls show(), installs
 * the layout as the window content and makes the background transparent. It also sets the window
 * width to three quarters of the screen width. Results go back only through callbacks:
 * View.OnClickListener, ShopCartUpdateInterface (which the two nested interfaces adapt) or
 * WaitReceiverInterface. No method returns a value or keeps state between calls.
 */
package com.solverel.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface;
import com.solverel.ui.shopcart.interfaces.WaitReceiverInterface;

public class AlertDialogUtil {

    /**
     * Confirm-button callbacks that screens hand to showCartFalse; they are answered through
     * ShopCartUpdateInterface and get no view.
     */
    public interface CartListener extends ShopCartUpdateInterface {
        void OError(View view);

        @Override
        default void onUpdateItem(String strCount) {
            // Any implementation reached through this default receives a null view, so OError must
            // not dereference its argument, and the count string is discarded.
            OError(null);
        }
    }

    /**
     * Adapts a plain click handler to ShopCartUpdateInterface so it can be passed where a cart
     * callback is expected; onUpdateItem drops the string and calls onClick with null, so
     * implementations must not use the view.
     */
    public interface ClickCallback extends ShopCartUpdateInterface {
        void onClick(View v);

        @Override
        default void onUpdateItem(String strCount) {
            onClick(null);
        }
    }

    /**
     * isTwo selects between a two-button layout shown in a plain Dialog and a one-button layout
     * shown in an AlertDialog. In the one-button branch noTxt and noClick are ignored. A null
     * listener makes its button only dismiss. Otherwise the listener runs first and the dialog
     * closes after it returns.
     */
    public static void showBaseDialog(Context context, String title, String content, boolean isTwo, String yesTxt, String noTxt, View.OnClickListener yesClick, View.OnClickListener noClick) {
        if (isTwo) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_base_dialog_hascancel, null);
            layout.findFocus();
            layout.setGravity(Gravity.CENTER);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
            TextView tvNo = (TextView) layout.findViewById(R.id.tv_no);
            TextView tvYes = (TextView) layout.findViewById(R.id.tv_yes);
            LinearLayout llNo = (LinearLayout) layout.findViewById(R.id.ll_no);
            LinearLayout llYes = (LinearLayout) layout.findViewById(R.id.ll_yes);
            // A plain Dialog is enough here because its content is replaced wholesale after
            // show().
            Dialog dialog = new Dialog(context);
            tvTitle.setText(title);
            tvContent.setText(content);
            // An empty or null label leaves whatever text the layout already defines on the
            // button.
            if (!TextUtils.isEmpty(yesTxt)) {
                tvYes.setText(yesTxt);
            }
            if (!TextUtils.isEmpty(noTxt)) {
                tvNo.setText(noTxt);
            }
            // The window exists once show() has run, so the content, flags and size are applied
            // after it.
            dialog.show();
            dialog.getWindow().setContentView(layout);
            // Clearing this flag lets the window take soft-keyboard input. AlertDialog sets it
            // when the dialog has no text-editing view.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The cast truncates, so a 1080 px wide screen gives 810 and a 1081 px screen gives
            // 810 (810.75 cut down).
            p.width = (int) (d.widthPixels * 0.75);
            dialog.getWindow().setAttributes(p);
            try {
                // Looks up the platform title divider by name. If a view is found it is made
                // transparent. Any exception is printed and the dialog is still shown.
                int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setBackgroundResource(R.color.transparent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The caller's listener runs before dismiss(), so it sees the dialog still open. If it
            // throws, the dialog stays up.
            if (yesClick != null) {
                llYes.setOnClickListener(v -> {
                    yesClick.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llYes.setOnClickListener(v -> dialog.dismiss());
            }
            if (noClick != null) {
                llNo.setOnClickListener(v -> {
                    noClick.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llNo.setOnClickListener(v -> dialog.dismiss());
            }
        } else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_base_dialog_nocancel, null);
            layout.findFocus();
            layout.setGravity(Gravity.CENTER);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
            TextView tvYes = (TextView) layout.findViewById(R.id.tv_yes);
            LinearLayout llYes = (LinearLayout) layout.findViewById(R.id.ll_yes);
            // This branch uses an AlertDialog and skips the title-divider step that the two-button
            // branch performs.
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            tvTitle.setText(title);
            tvContent.setText(content);
            if (!TextUtils.isEmpty(yesTxt)) {
                tvYes.setText(yesTxt);
            }
            // show() runs AlertDialog's onCreate, which installs the builder's own content. The
            // custom layout must be set afterwards, or it would be replaced.
            dialog.show();
            dialog.getWindow().setContentView(layout);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = (int) (d.widthPixels * 0.75);
            dialog.getWindow().setAttributes(p);

            if (yesClick != null) {
                llYes.setOnClickListener(v -> {
                    yesClick.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llYes.setOnClickListener(v -> dialog.dismiss());
            }

        }

    }

    /**
     * Shows a one-button notice titled with the R.string.show resource and a fixed confirm label.
     * The button only closes the dialog.
     */
    public static void show(Context context, String content) {
        showBaseDialog(context, context.getResources().getString(R.string.show), content, false, "确定", "", null, null);
    }

    /**
     * Builds exactly the same one-button dialog as show(context, content).
     */
    public static void showError(Context context, String content) {
        showBaseDialog(context, context.getResources().getString(R.string.show), content, false, "确定", "", null, null);
    }

    /**
     * Shows an editable quantity prompt. Only a trimmed integer of at least 1 reaches
     * shopUpdate.onUpdateItem, and the cancel button just closes the dialog.
     */
    public static void showCartEdit(Context context, ShopCartUpdateInterface shopUpdate) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_shop_car, null);
        layout.findFocus();
        layout.setGravity(Gravity.CENTER);
        LinearLayout llYes = (LinearLayout) layout.findViewById(R.id.ll_yes);
        LinearLayout llNo = (LinearLayout) layout.findViewById(R.id.ll_no);
        EditText tvTel = (EditText) layout.findViewById(R.id.tv_tel);
        Dialog dialog = new Dialog(context);
        // The background is set before show() here, while the other methods set it after
        // installing their layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered before show() so it fires when the dialog appears and raises the soft
        // keyboard for the quantity field. This depends on the alt-focusable flag being cleared
        // below.
        dialog.setOnShowListener(dialogInterface -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tvTel, InputMethodManager.SHOW_IMPLICIT);
        });
        dialog.show();

        dialog.getWindow().setContentView(layout);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is removed before checking and parsing, so "  3 " is
                // treated as "3".
                String s = tvTel.getText().toString().trim();
                if (null != s && !TextUtils.isEmpty(s)) {
                    int n;
                    try {
                        // Text that is not an integer, or that is too large for an int, such as
                        // "12a" or "99999999999", shows a toast and returns. The dialog stays open
                        // for another try.
                        n = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入数值！！！");
                        return;
                    }
                    // Values such as "0" or "-2" show a toast. The dialog still closes below
                    // without calling the callback.
                    if (n < 1) {
                        ToastUtil.show("数量不能小于1");
                    } else {
                        // The callback receives the trimmed text, not the parsed number, so "05"
                        // is passed on as "05".
                        shopUpdate.onUpdateItem(s);
                    }
                    dialog.dismiss();
                } else {
                    // Empty input shows a toast and leaves the dialog open.
                    ToastUtil.show("请输入数值！！！");
                }
            }
        });
        llNo.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Delegates to showCartFalse with the same two arguments.
     */
    public static void shopCartFalse2(Context context, String content) {
        showCartFalse(context, content);
    }

    /**
     * Shows a cart notice with the layout's default title. Its single button only dismisses and
     * reports nothing back.
     */
    public static void showCartFalse(Context context, String content) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_shopcart_false, null);
        layout.findFocus();
        layout.setGravity(Gravity.CENTER);
        TextView tvContent = (TextView) layout.findViewById(R.id.shop_cart_false);
        View shopCartBtn = layout.findViewById(R.id.shop_cart_btn);
        Dialog dialog = new Dialog(context);
        tvContent.setText(content);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        shopCartBtn.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }


    // 购物车商品失效的交互
    public static void showCartFalse(Context context, String content, ShopCartUpdateInterface shopCartUpdate) {

        // Supplies a fixed title literal and forwards to the four-argument variant.
        showCartFalse(context, content, "提示", shopCartUpdate);
    }

    // 购物车商品失效的交互


    public static void showCartFalse(Context context, String content, String title, ShopCartUpdateInterface shopCartUpdate) {
        // Shows a cart notice with a confirm button and a close control. Only confirm notifies
        // shopCartUpdate.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_shopcart_false, null);
        layout.findFocus();
        layout.setGravity(Gravity.CENTER);
        TextView tvContent = (TextView) layout.findViewById(R.id.shop_cart_false);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        View shopCartBtn = layout.findViewById(R.id.shop_cart_btn);
        View shopCartClo = layout.findViewById(R.id.shop_cart_clo);
        tvTitle.setText(title);
        // The close control is made visible explicitly in this variant only. The other
        // showCartFalse variants never touch its visibility.
        shopCartClo.setVisibility(View.VISIBLE);
        Dialog dialog = new Dialog(context);
        tvContent.setText(content);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        shopCartBtn.setOnClickListener((v) -> {
            // An empty string is passed as the count. With a CartListener this ends in
            // OError(null), and with a ClickCallback in onClick(null).
            shopCartUpdate.onUpdateItem("");
            dialog.dismiss();
        });
        shopCartClo.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Same as the two-argument variant, except that the title text is set from the caller.
     */
    public static void showCartFalse(Context context, String content, String title) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_shopcart_false, null);
        layout.findFocus();
        layout.setGravity(Gravity.CENTER);
        TextView tvContent = (TextView) layout.findViewById(R.id.shop_cart_false);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        View shopCartBtn = layout.findViewById(R.id.shop_cart_btn);
        tvTitle.setText(title);
        Dialog dialog = new Dialog(context);
        tvContent.setText(content);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        shopCartBtn.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows a two-choice receipt prompt. Only the already-received choice calls
     * waitReceiver.alreadyReceive, always with an empty string, while the other choice just
     * closes. This dialog does not clear the alt-focusable flag, because it holds no text field.
     */
    public static void showWaitReceiverDialog(Context context, String content, WaitReceiverInterface waitReceiver) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_receive1, null);
        layout.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View goodsNoReceive = layout.findViewById(R.id.goodsNoReceive);
        View alreadyReceive = layout.findViewById(R.id.alreadyReceive);
        goodsNoReceive.setOnClickListener((v) -> dialog.dismiss());
        alreadyReceive.setOnClickListener((v) -> {
            waitReceiver.alreadyReceive("");
            dialog.dismiss();
        });

    }

    /**
     * Shows a single acknowledgement button that runs yesClick and then closes the dialog.
     */
    public static void showSubmit(Context context, View.OnClickListener yesClick) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.submit_dialog_ok, null);
        layout.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View submitOk = layout.findViewById(R.id.submit_btn_ok);
        submitOk.setOnClickListener((v) -> {
            // Any exception from yesClick, including one from a null listener, is printed and
            // skips dismiss(), so the dialog stays open.
            try {
                yesClick.onClick(v);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows a phone number with dial and cancel choices. Dial opens the system dialer with the
     * number filled in and then closes the dialog.
     */
    public static void showCustomerCall(Context context, String phone) {
        // A null or empty phone is replaced by a fixed fallback number before it is displayed or
        // dialled.
        if (null == phone || TextUtils.isEmpty(phone)) {
            phone = "4000000000";
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_tel, null);
        layout.setGravity(Gravity.CENTER);
        // Built as an AlertDialog, so the custom layout must again be set after show() to replace
        // the builder's content.
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(p);
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) layout.findViewById(R.id.tv_tel)).setText(phone);
        // phone is reassigned above, so the lambda needs this effectively final copy.
        String finalPhone = phone;
        layout.findViewById(R.id.ll_yes).setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number ready but does not place the call, so
            // no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
            // NEW_TASK allows startActivity to work when the given context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dialog.dismiss();
        });
        layout.findViewById(R.id.ll_no).setOnClickListener(v -> dialog.dismiss());
    }
}
