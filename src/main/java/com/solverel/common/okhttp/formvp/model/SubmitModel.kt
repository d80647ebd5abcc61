package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.GoodsOrdersExtraEntity
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Order confirmation with the JSON body the submit screen builds.
 */
class SubmitModel : BaseModel() {
    fun SubMitOrderComfim(body: RequestBody): Observable<BaseResponse<GoodsOrdersExtraEntity.Result>> {
        return apiService.SubMitOrderComfim(body)
    }
}
