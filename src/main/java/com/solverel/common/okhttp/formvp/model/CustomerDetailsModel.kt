/*
 * Forwards the after-sale list, store detail and store consultation queries to the inherited
 * apiService and returns each Observable as is. Paging values are passed as Strings, and the class
 * implements no presentation interface.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.ApplyAfterBean
import com.solverel.common.entity.ConsultBean
import com.solverel.common.entity.DetailsBean
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.Observable

import java.util.ArrayList

class CustomerDetailsModel  : BaseModel() {
    fun applyAfter(pageNum:String,pageSize:String): Observable<BaseResponse<ApplyAfterBean>> {
        return apiService.applyAfter(pageNum,pageSize)
    }

    fun details(storeId:String):Observable<BaseResponse<DetailsBean>>{
        return apiService.details(storeId)
    }

    fun consult(storeId:String):Observable<BaseResponse<ArrayList<ConsultBean>>>{
        return apiService.consult(storeId)
    }
}
