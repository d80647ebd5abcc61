package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import okhttp3.RequestBody;

/**
 * Order submission with the JSON body the submit screen builds: the confirmation (address, goods,
 * fees) and the saved order with its payment ids.
 */
public class SubmitModel {
    private final ApiService apiService = Api.createApiServiceJson();

    public SubmitModel(Context context) {
    }

    public void getOrderConfim(String tag, RequestBody body, ViewInterFace view) {
        apiService.getOrderConfim(body).enqueue(new JsonViewCallback(tag, view));
    }

    public void getOrderSave(String tag, RequestBody body, ViewInterFace view) {
        apiService.getOrderSave(body).enqueue(new JsonViewCallback(tag, view));
    }
}
