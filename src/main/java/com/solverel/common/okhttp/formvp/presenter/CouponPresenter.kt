/*
 * Forwards coupon operations to CouponModel: coupon search for a store or goods, listing and
 * deleting the user's coupons, the CouponTi lookup, receiving a coupon, and two ShopUserCoupon
 * queries driven by store ids, amounts and goods ids. Every method builds the model's request,
 * observes it on the Android main thread and subscribes the caller's onLoad and onError. Each one
 * then registers the Disposable with the view. No method checks its inputs, and the model is the
 * only state kept.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.CouponTi
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.entity.responses.coupon.QueryCoupon
import com.solverel.common.entity.responses.coupon.ShopUserCoupon
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.CouponModel
import com.solverel.common.okhttp.formvp.presentaion.CouponPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CouponPresenter(view: BasePresenterView) : BasePresenter(view), CouponPresentation.Presenter {
    /**
     * Created with the presenter and shared by every method below.
     */
    var couponModel= CouponModel()

    override fun loadQueryCoupon(storeId: String?, goodsId: String?, goodsIdStr: String?, pageNum: Int, onLoad: Consumer<BaseResponse<QueryCoupon>>, onError: Consumer<Throwable>) {
        // The page size here is 100, not the 10 used by MyQueryCoupon, so one page holds up to 100
        // results. storeId, goodsId and goodsIdStr are nullable and passed on as they are.
        val disposable = couponModel.loadQueryCoupon(storeId,goodsId,goodsIdStr,pageNum,100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun MyQueryCoupon(pageNum: Int, type: String, onLoad: Consumer<BaseResponse<MyCoupon>>, onError: Consumer<Throwable>) {
        // type is forwarded unchanged alongside page size 10.
        val disposable = couponModel.loadMyCoupon(pageNum,10,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun MyDelCoupon(couponUseIds: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        // couponUseIds is a single String passed unchanged to the model.
        val disposable = couponModel.myDelCoupon(couponUseIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun TiCoupon(couponId: String, onLoad: Consumer<BaseResponse<CouponTi>>, onError: Consumer<Throwable>) {
        val disposable = couponModel.tiCoupon(couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun ReceiveCoupon(couponId: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable = couponModel.receiveCoupon(couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun userCoupon(couponId: Long, pageNum: Int, pageSize: Int, sellStoreIds: String, sellStoreMoneys: String, couponCheckGoodsIds: String, type: Int, onLoad: Consumer<BaseResponse<ShopUserCoupon>>, onError: Consumer<Throwable>) {
        // Unlike the list calls above, pageSize comes from the caller here and in useCouponFree.
        // The two methods take identical arguments and differ only in which model method they
        // call.
        val disposable = couponModel.userCoupon(couponId,pageNum,pageSize,sellStoreIds,sellStoreMoneys,couponCheckGoodsIds,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun useCouponFree(couponId: Long, pageNum: Int, pageSize: Int, sellStoreIds: String, sellStoreMoneys: String, couponCheckGoodsIds: String, type: Int, onLoad: Consumer<BaseResponse<ShopUserCoupon>>, onError: Consumer<Throwable>) {
        val disposable= couponModel.useCouponFree(couponId,pageNum,pageSize,sellStoreIds,sellStoreMoneys,couponCheckGoodsIds,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }
}
