/*
 * Serves a shop detail screen by asking ShopModel for one request per method: shop detail, goods
 * pages, follow or unfollow. Each method delivers the result on the Android main thread and
 * subscribes the caller's onLoad and onError consumers. Every Disposable goes to
 * view.addDisposable, so the view holds all of these subscriptions. Goods lists are requested ten
 * per page. The detail and sorted-goods requests also send the device's Android ID, read through
 * the view's current activity.
 */
package com.solverel.common.okhttp.formvp.presenter

import android.content.Context

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shop.ShopDetailBean
import com.solverel.common.entity.responses.shop.ShopDetailResponse
import com.solverel.common.entity.responses.shop.ShopGoodsResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.ShopModel
import com.solverel.common.okhttp.formvp.presentaion.ShopPresentation
import com.solverel.common.utils.ConnecStatusUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * @Package: com.solverel.common.okhttp.formvp.presenter
 * @Description: 店铺详情Presenter层
 *
 */
class ShopPresenter(view: BasePresenterView) : BasePresenter(view), ShopPresentation.Presenter {

    var shopModel: ShopModel

    init {
        shopModel= ShopModel()
    }

    /**
     * 加载店铺详情
     *
     * @param storeId 店铺ID
     */
    override fun loadDetail(storeId: String, hitId:String, onLoad: Consumer<BaseResponse<ShopDetailResponse>>,
                            onError: Consumer<Throwable>) {

        // The cast needs the view's current activity to be set; a null activity makes the cast
        // throw before any request is made.
        val androidId = ConnecStatusUtils.getAndroidId(view.currentActivity as Context)
        // Only observeOn is applied here, so onLoad and onError run on the main thread and may
        // touch views; the thread the request itself runs on is left to ShopModel's observable.
        val disposable: Disposable = shopModel.loadDetail(storeId, hitId, androidId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    /**
     * 按最新发布加载店铺商品
     *
     * @param storeId 店铺ID
     * @param pageNum 页码
     */
    override fun loadGoodsOrderByNew(storeId: String, pageNum: Int, onLoad: Consumer<BaseResponse<ShopGoodsResponse>>,
                                     onError: Consumer<Throwable>) {
        // The literal 10 is the page size passed to the model, the same as in loadGoods.
        val disposable: Disposable = shopModel.loadGoodsOrderByNew(storeId, pageNum, 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun loadGoods(storeId: String, sort: String, pageNum: Int,
                           onLoad: Consumer<BaseResponse<ShopDetailBean.Cat1ListBean>>,
                           onError: Consumer<Throwable>) {
        // The activity is unwrapped with !!, so a null current activity throws a
        // NullPointerException here; sort is passed to the model unchanged.
        val disposable: Disposable = shopModel.loadGoods(storeId, sort, pageNum, 10,
                ConnecStatusUtils.getAndroidId(view.currentActivity!!))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    /**
     * 取消收藏店铺
     *
     * @param refId 商品ID
     */
    override fun cancelCollect(refId: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable: Disposable = shopModel.cancelCollect(refId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    /**
     * 收藏(关注)店铺
     *
     * @param refId 商品ID
     */
    override fun collectShop(refId: String, onLoad: Consumer<BaseResponse<ShopDetailResponse>>, onError: Consumer<Throwable>) {
        val disposable: Disposable = shopModel.collectShop(refId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        // Registering with the view lets it dispose the follow request if the screen is torn down
        // before the reply arrives.
        view.addDisposable(disposable)
    }
}
