/*
 * Each method returns the Observable from BaseModel's apiService unchanged. Nothing here
 * subscribes, so the caller picks the threads and starts the request.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.AddressItemBean
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.Observable

/**
 * The provinces, and the cities under one province.
 */
class AddressModel : BaseModel() {
    fun getProvinceAddress(): Observable<BaseResponse<List<AddressItemBean>>> {
        return apiService.getProvinceAddress()
    }

    /**
     * parentId is passed on as is, null included.
     */
    fun getCityAddress(parentId: String?): Observable<BaseResponse<List<AddressItemBean>>> {
        return apiService.getCityAddress(parentId)
    }
}
