package com.solverel.common.okhttp.formvc;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of an MVC model's request to its view under the caller's tag: the body on a
 * readable answer, the error state when there is no body, the failure when the request failed.
 */
class JsonViewCallback implements Callback<JSONObject> {
    private final String tag;
    private final ViewInterFace view;

    JsonViewCallback(String tag, ViewInterFace view) {
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (response.body() != null) {
            view.onDataSuccess(tag, response.body());
        } else {
            view.onErrorStatus(true);
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        view.onFailture(t);
    }
}
