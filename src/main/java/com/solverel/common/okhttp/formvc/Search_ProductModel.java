package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import java.util.Map;

/**
 * Goods search: the goods found (by the search service or the shop's own), and the brands to
 * filter them by. Answers go to the view given with each call.
 */
public class Search_ProductModel {
    private final ApiService apiService = Api.createApiServiceJson();

    public Search_ProductModel(Context context) {
    }

    public void getSearchGoodsEs(String tag, Map<String, Object> params, ViewInterFace view) {
        apiService.getSearchGoodsEs(params).enqueue(new JsonViewCallback(tag, view));
    }

    public void getSearchGoods(String tag, Map<String, Object> params, ViewInterFace view) {
        apiService.getSearchGoods(params).enqueue(new JsonViewCallback(tag, view));
    }

    public void getSearchProductBrandList(String tag, Map<String, Object> params, ViewInterFace view) {
        apiService.getSearchProductBrandList(params).enqueue(new JsonViewCallback(tag, view));
    }
}
