/*
 * Returns cApiService's owner-info Observable for a phone number unchanged; a null number is
 * passed on without any check.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.COwnerInfo

import io.reactivex.Observable

class CCarOwnerInfoModel : CBaseModel() {
    fun getCCarOwnerInfo(phoneNumber :String?): Observable<CBaseReponseBody<COwnerInfo>> {
        return cApiService.getCOwnerInfo(phoneNumber)
    }
}
