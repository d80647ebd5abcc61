/*
 * Passes the caller's VIP type request body straight to cApiService and returns the resulting
 * Observable unchanged, with no validation or threading added.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CVipTypeItem
import com.calnora.cservice.VipTypeRequsetBody

import io.reactivex.Observable

class CVipTypeModel : CBaseModel() {
    fun getVipTypeList(vipTypeRequsetBody: VipTypeRequsetBody): Observable<CBaseReponseBody<CVipTypeItem>> {
        return cApiService.getVipTypeList(vipTypeRequsetBody)
    }
}
