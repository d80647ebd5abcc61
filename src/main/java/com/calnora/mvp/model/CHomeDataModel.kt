/*
 * Returns cApiService's home data Observable as is, with no scheduling, mapping or caching added
 * here.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CHomeDataBean

import io.reactivex.Observable

class CHomeDataModel : CBaseModel() {
    fun getCHomeData(): Observable<CBaseReponseBody<CHomeDataBean>> {
        return cApiService.getCHomeData()
    }
}
