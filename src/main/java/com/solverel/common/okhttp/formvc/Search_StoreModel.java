/*
 * Sends a shop search with the caller's string parameters through the JSON ApiService.
 */
package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import java.util.Map;

/**
 * Shop search, answered to the view under the tag "store".
 */
public class Search_StoreModel {
    private final ApiService apiService = Api.createApiServiceJson();
    private final ViewInterFace view;

    /**
     * The context is not kept. Only the view is kept, and every search from this model answers to
     * it.
     */
    public Search_StoreModel(Context context, ViewInterFace view) {
        this.view = view;
    }

    public void search_storehttps(Map<String, String> params) {
        apiService.search_storehttps(params).enqueue(new JsonViewCallback("store", view));
    }
}
