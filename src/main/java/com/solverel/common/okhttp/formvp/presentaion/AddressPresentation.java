package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.AddressItemBean;
import com.solverel.common.entity.responses.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Address levels for the selector: the provinces, then the cities under the chosen one.
 */
public interface AddressPresentation {
    public void getProvinceAddress(Consumer<BaseResponse<List<AddressItemBean>>> onSuccess, Consumer<Throwable> onError);

    public void getCityAddress(String parentId, Consumer<BaseResponse<List<AddressItemBean>>> onSuccess, Consumer<Throwable> onError);
}
