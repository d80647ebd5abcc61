package com.solverel.common.okhttp.formvc;

/**
 * Receives the results of the MVC models: the whole response body (a JSONObject) with the tag
 * the caller gave, the failure, or the error state.
 */
public interface ViewInterFace {

    void onDataSuccess(String tag, Object data);

    void onFailture(Throwable t);

    void onErrorStatus(boolean status);
}
