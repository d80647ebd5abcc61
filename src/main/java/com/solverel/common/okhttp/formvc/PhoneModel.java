package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import java.util.Map;

/**
 * Changing the account's phone: the verification code ("yzm"), the new number ("tel") and the
 * user info ("userinfo"), each answered to the view under that tag.
 */
public class PhoneModel {
    private final ApiService apiService = Api.createApiServiceJson();
    private final ViewInterFace view;

    public PhoneModel(Context context, ViewInterFace view) {
        this.view = view;
    }

    public void getYzmHttps(Map<String, String> params) {
        apiService.getYzmHttps(params).enqueue(new JsonViewCallback("yzm", view));
    }

    public void setTelHttps(Map<String, String> params) {
        apiService.setTelHttps(params).enqueue(new JsonViewCallback("tel", view));
    }

    public void myinfoHttps() {
        apiService.myinfoHttps().enqueue(new JsonViewCallback("userinfo", view));
    }
}
