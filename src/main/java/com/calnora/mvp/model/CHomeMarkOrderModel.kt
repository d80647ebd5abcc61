/*
 * Returns the Observable from cApiService.getCHomeMarkOrderNum unchanged; the model adds no
 * scheduler, so the subscriber decides threading.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CHomeMarkOrderNumber

import io.reactivex.Observable

class CHomeMarkOrderModel : CBaseModel() {
    fun getCHomeMarkOrder(): Observable<CBaseReponseBody<CHomeMarkOrderNumber>> {
        return cApiService.getCHomeMarkOrderNum()
    }
}
