/*
 * Returns cApiService's H5 index list Observable unchanged; threading and error handling are left
 * to whoever subscribes.
 */
package com.calnora.mvp.model

import com.calnora.cservice.CBaseModel
import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CH5Index

import io.reactivex.Observable

class CH5IndexModel : CBaseModel() {
    fun getH5Index(): Observable<CBaseReponseBody<List<CH5Index>>> {
        return cApiService.getH5Index()
    }
}
