/*
 * Coupon data access: each method forwards its arguments to the inherited apiService and returns
 * the resulting Observable unchanged. The model keeps no state of its own. Only loadQueryCoupon
 * overrides CouponPresentation.Model; the other methods are public members called on this class
 * directly.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.CouponTi
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.entity.responses.coupon.QueryCoupon
import com.solverel.common.entity.responses.coupon.ShopUserCoupon
import com.solverel.common.okhttp.formvp.presentaion.CouponPresentation

import io.reactivex.Observable

class CouponModel : BaseModel(), CouponPresentation.Model {
    override fun loadQueryCoupon(storeId: String?, goodsId: String?, goodsIdStr: String?, pageNum: Int, pageSize: Int): Observable<BaseResponse<QueryCoupon>> {
        // goodsIdStr is third in this signature but last in the service call, so the two argument
        // orders differ.
        return apiService.loadQueryCoupon(storeId, goodsId, pageNum, pageSize, goodsIdStr)
    }

    fun loadMyCoupon(pageNum: Int, pageSize: Int, type: String) :Observable<BaseResponse<MyCoupon>> {
        return apiService.loadMyCoupon(pageNum, pageSize, type)
    }
    fun userCoupon(couponId: Long, pageNum: Int, pageSize: Int, sellStoreIds: String, sellStoreMoneys: String, couponCheckGoodsIds: String, type: Int):Observable<BaseResponse<ShopUserCoupon>>{
        return apiService.shopUseCoupon(couponId, pageNum, pageSize, sellStoreIds, sellStoreMoneys, couponCheckGoodsIds, type)
    }
    /**
     * Takes the same arguments as userCoupon but calls the service's free-use variant.
     */
    fun useCouponFree(couponId: Long, pageNum: Int, pageSize: Int, sellStoreIds: String, sellStoreMoneys: String, couponCheckGoodsIds: String, type: Int):Observable<BaseResponse<ShopUserCoupon>>{
        return apiService.shopUseCouponFree(couponId, pageNum, pageSize, sellStoreIds, sellStoreMoneys, couponCheckGoodsIds, type)
    }

    fun myDelCoupon(couponUseIds: String):Observable<BaseResponse<String>>{
        // Passes couponUseIds to the single-argument loadMyCoupon overload of the service, not the
        // paged one used above.
        return apiService.loadMyCoupon(couponUseIds)
    }

    fun receiveCoupon(couponId: String):Observable<BaseResponse<String>>{
        return apiService.receiveCoupon(couponId)
    }

    fun tiCoupon(couponId: String):Observable<BaseResponse<CouponTi>>{
        return apiService.tiCoupon(couponId)
    }
}
