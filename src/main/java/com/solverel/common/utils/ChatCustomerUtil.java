/*
 * Opens a customer-service chat after confirming the user's login state, with a phone dialog as
 * the fallback. chat shows a loading dialog and calls checkLogin. On success it stores the audit
 * and login flags in FastData and chains the customerS request. The subscriber then acts on the
 * type of the result it receives, and any error shows the phone dialog.
 */
package com.solverel.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solverel.Api;
import com.solverel.common.entity.CustomerBean;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.registerlogin.LoginDelegate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatCustomerUtil {
    public static void chat(Context context, String toCall) {
        LoadingDialog.showDialog(context);
        Api.getApiServiceInstance().checkLogin().observeOn(AndroidSchedulers.mainThread())
                .flatMap(it -> {
                    if (it.isSuccess()) {
                        FastData.setIsAudit(it.getResult().isAudit());
                        FastData.setIsLogin(it.isLogin());
                        FastData.setIsAudit(it.getResult().isAudit());
                        return Api.getApiServiceInstance().customerS();
                    }
                    // Without login success the check response itself flows on, so the subscriber
                    // takes the LoginResponse branch when its result is of that type.
                    return Observable.just(it);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            LoadingDialog.hide();
            if (value.getResult() instanceof CustomerBean) {
                CustomerBean customerBean = (CustomerBean) value.getResult();
                if (value.isSuccess()) {
                    WindowsUtil.loginEaseChat(context,false, false, customerBean.getValue(),toCall);
                }
            } else if (value.getResult() instanceof LoginResponse) {
                // The redirect happens only when the response reports neither login nor success;
                // any other LoginResponse ends after the loading dialog is hidden.
                if (!value.isLogin() && !value.isSuccess()) {
                    LoginDelegate.goToLogin(context);
                }
            } else if (value.getCode().equals("R23055")) {
                phone(context);
            }
        }, e -> phone(context));
    }

    /**
     * Hides the loading dialog itself because it also serves as chat's error handler, where the
     * dialog is still open.
     */
    public static void phone(Context context) {
        LoadingDialog.hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlertDialogUtil.showCartFalse(context, "客服电话:" + "4001234567", "联系客服", o -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity; ACTION_DIAL only opens the dialer with the number filled in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        } else {
            AlertDialogUtil.showCartFalse(context, "客服电话:" + "4001234567", "联系客服", o -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
    }
}
