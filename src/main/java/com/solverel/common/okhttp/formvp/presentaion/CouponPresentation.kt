/*
 * Defines the coupon contract. Model exposes only the paged coupon query as an RxJava Observable.
 * Presenter wraps that query and adds calls that list the member's own coupons by type, claim a
 * coupon, delete coupons, fetch one coupon, and two order-time coupon calls. All Presenter methods
 * return nothing and report through onLoad with a BaseResponse or onError with a Throwable. Only
 * loadQueryCoupon has a Model counterpart, so the other Presenter calls cannot route through this
 * Model.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.CouponTi
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.entity.responses.coupon.QueryCoupon
import com.solverel.common.entity.responses.coupon.ShopUserCoupon

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface CouponPresentation {
    interface View : BasePresenterView

    interface Model {
        /**
         * storeId, goodsId and goodsIdStr are all nullable, so an implementation must accept any
         * of them being absent. pageSize is explicit here but missing from the Presenter version,
         * which takes only pageNum.
         */
        fun loadQueryCoupon(
                storeId: String?,
                goodsId: String?,
                goodsIdStr: String?,
                pageNum: Int,
                pageSize: Int
        ): Observable<BaseResponse<QueryCoupon>>
    }

    /**
     * userCoupon and useCouponFree share an identical signature, so the method chosen, not the
     * arguments, decides which request is made. sellStoreIds, sellStoreMoneys and
     * couponCheckGoodsIds each travel as one String, so packing several values into them is up to
     * the caller.
     */
    interface Presenter {
        /**会员查询优惠券信息*/
        fun loadQueryCoupon(
                storeId: String?,
                goodsId: String?,
                goodsIdStr: String?,
                pageNum: Int,
                onLoad: Consumer<BaseResponse<QueryCoupon>>,
                onError: Consumer<Throwable>
        )
        /**
         * 会员查询优惠券信息
         * @pageNum 页码
         */
        fun MyQueryCoupon(pageNum: Int,type:String,
                          onLoad: Consumer<BaseResponse<MyCoupon>>,
                          onError: Consumer<Throwable>)

        /*领取优惠券*/
        fun ReceiveCoupon(couponId: String,
                          onLoad: Consumer<BaseResponse<String>>,
                          onError: Consumer<Throwable>)


        /*删除优惠券*/
        fun MyDelCoupon(couponUseIds: String,
                        onLoad: Consumer<BaseResponse<String>>,
                        onError: Consumer<Throwable>)

        /*获取优惠券信息*/
        fun TiCoupon(couponId: String,
                        onLoad: Consumer<BaseResponse<CouponTi>>,
                        onError: Consumer<Throwable>)

        /*下单使用优惠券*/
        fun userCoupon(
                couponId:Long,
                pageNum:Int,
                pageSize:Int,
                sellStoreIds:String,
                sellStoreMoneys:String,
                couponCheckGoodsIds:String,
                type:Int,
                onLoad: Consumer<BaseResponse<ShopUserCoupon>>,
                onError: Consumer<Throwable>
        )
        /*下单不使用优惠券*/
        fun useCouponFree(
                couponId:Long,
                pageNum:Int,
                pageSize:Int,
                sellStoreIds:String,
                sellStoreMoneys:String,
                couponCheckGoodsIds:String,
                type:Int,
                onLoad: Consumer<BaseResponse<ShopUserCoupon>>,
                onError: Consumer<Throwable>
        )

    }
}
