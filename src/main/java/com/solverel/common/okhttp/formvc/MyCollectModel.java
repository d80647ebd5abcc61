package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import java.util.Map;

/**
 * Counts a contact with a shop (tostoreid, equcode, ctype, callnum in params).
 */
public class MyCollectModel {
    private final ApiService apiService = Api.createApiServiceJson();

    public MyCollectModel(Context context) {
    }

    public void telephoneStatistics(String tag, ViewInterFace view, Map<String, String> params) {
        apiService.telephoneStatistics(params).enqueue(new JsonViewCallback(tag, view));
    }
}
