/*
 * Returns cApiService's notify Observable for an order number unchanged, adding no threading,
 * mapping or error handling.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody

import io.reactivex.Observable

class CCarOwnerNotifyModel : CBaseModel() {
    fun getCCarOwnerNotify(orderNum :String): Observable<CBaseReponseBody<Boolean>> {
        return cApiService.getCarOwnerNotify(orderNum)
    }
}
