package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

/**
 * The business scopes a store may choose, answered under the tag "manage".
 */
public class ManageScopeModel {
    private final ApiService apiService = Api.createApiServiceJson();

    public ManageScopeModel(Context context) {
    }

    public void manageScopeHttp(ViewInterFace view) {
        apiService.manageScopeHttp().enqueue(new JsonViewCallback("manage", view));
    }
}
