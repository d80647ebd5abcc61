/*
 * Each SecondKillPresentation.Model call is forwarded unchanged to apiService and its Observable
 * is returned. loadSecondKill takes pageNum, pageSize and type in that order. remindSecondKill
 * answers with a SecondKillItem rather than a plain String status.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.entity.responses.logistic.SecondKillResponse
import com.solverel.common.okhttp.formvp.presentaion.SecondKillPresentation

import io.reactivex.Observable

/**
 * Implements SecondKillPresentation.Model: the flash-sale list of one type, and the reminder for
 * one sale.
 */
class SecondKillModel : BaseModel(), SecondKillPresentation.Model {
    override fun loadSecondKill(pageNum: Int, pageSize: Int, type: Int): Observable<BaseResponse<SecondKillResponse>> {
        return apiService.loadSecondKill(pageNum, pageSize, type)
    }

    override fun remindSecondKill(refid: String): Observable<BaseResponse<SecondKillItem>> {
        return apiService.remindSecondKill(refid)
    }
}
