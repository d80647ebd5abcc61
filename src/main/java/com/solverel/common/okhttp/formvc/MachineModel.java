package com.solverel.common.okhttp.formvc;

import android.content.Context;

import com.solverel.Api;
import com.solverel.ApiService;

import java.util.Map;

/**
 * The assistant ("machine") of a shop: adopting it, whether the shop has one, and its details.
 * Requests go to the machine service; answers go to the view given with each call.
 */
public class MachineModel {
    private final ApiService apiService = Api.createApiServiceForMachineJson();

    public MachineModel(Context context) {
    }

    /**
     * Adopts the assistant with the avatar, name and sex in params.
     */
    public void lingYangMachine(String tag, ViewInterFace view, Map<String, String> params) {
        apiService.lingYangMachine(params).enqueue(new JsonViewCallback(tag, view));
    }

    /**
     * Asks whether the store in params has an assistant.
     */
    public void checkMachine(String tag, Map<String, String> params, ViewInterFace view) {
        apiService.checkMachine(params).enqueue(new JsonViewCallback(tag, view));
    }

    public void getMachinedetail(String tag, ViewInterFace view) {
        apiService.getMachinedetail().enqueue(new JsonViewCallback(tag, view));
    }
}
