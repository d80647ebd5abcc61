/*
 * Both methods return the apiService Observable unchanged. getIntegralList takes pageNum before
 * pageSize, so a call such as (1, 20) asks for page 1 with 20 rows.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.IntegralEntity
import com.solverel.common.entity.IntegralSubjectItem
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.Observable

/**
 * Points: the description with the score, and the paged history.
 */
class IntegralModel : BaseModel() {
    fun getIntegralDes(): Observable<BaseResponse<IntegralEntity>> {
        return apiService.getIntegralDes()
    }

    fun getIntegralList(pageNum: Int, pageSize: Int): Observable<BaseResponse<IntegralSubjectItem>> {
        return apiService.getIntegralList(pageNum, pageSize)
    }
}
