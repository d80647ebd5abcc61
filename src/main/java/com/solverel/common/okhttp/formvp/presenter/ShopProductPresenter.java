package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.Product_RecommendEntity;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.ShopRecommendBean;
import com.solverel.common.entity.ShopSkuCountBean;
import com.solverel.common.entity.ShopSpecificationsBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.shop.VipEntity;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.utils.persistence.FastData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail requests: the product, its specifications and SKU stock, the cart, collecting,
 * arrival notices, VIP applications and the recommendations. Results arrive on the main thread.
 * It also keeps, for the recommendation pager, the goods ids of each page and whether each of
 * the first three pages is still to be logged.
 */
public class ShopProductPresenter extends BasePresenter {
    /** Recommendations shown on one pager page (ShopRecommendFragment shows 6 a page). */
    private static final int RECOMMEND_PAGE_SIZE = 6;

    private final ApiService apiService = Api.getApiServiceInstance();
    /** 1-based page number to the goods ids of that page, each followed by a comma. */
    private final Map<Integer, String> idMap = new HashMap<>();
    private boolean oneTrue = true;
    private boolean twoTrue = true;
    private boolean threeTrue = true;

    public ShopProductPresenter(BasePresenterView view) {
        super(view);
    }

    public boolean isLogin() {
        return FastData.isLogin();
    }

    public Map<Integer, String> getIdMap() {
        return idMap;
    }

    public boolean isOneTrue() {
        return oneTrue;
    }

    public void setOneTrue(boolean oneTrue) {
        this.oneTrue = oneTrue;
    }

    public boolean isTwoTrue() {
        return twoTrue;
    }

    public void setTwoTrue(boolean twoTrue) {
        this.twoTrue = twoTrue;
    }

    public boolean isThreeTrue() {
        return threeTrue;
    }

    public void setThreeTrue(boolean threeTrue) {
        this.threeTrue = threeTrue;
    }

    public void getShopProduct(String id, String hitId, String recommendId, String recommendId2, String sceneId, String articleId,
                               Consumer<BaseResponse<ShopProDuctBean.ResultBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getShopProduct(id, hitId, recommendId, recommendId2, sceneId, articleId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * Counts a contact with the shop: type "2" is a chat, dialNumber the number dialled if any.
     */
    public void getTelephone(String storeId, String equCode, String type, String dialNumber,
                             Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.telephoneStatistics(storeId, equCode, type, dialNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void getShopGoodSave(String goodsId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getShopGoodSave(goodsId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void loadGoodsNotify(String goodsId, String skuName, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadGoodsNotify(goodsId, skuName).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void applyVipByGoodId(String goodsId, Consumer<BaseResponse<VipEntity>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.applyVipByGoodId(goodsId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void applyVip(String storeId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.applyVip(storeId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * A successful answer also refills the ids of each pager page, read when a page is logged.
     */
    public void getShopRecommend(String goodsId, Consumer<BaseResponse<ShopRecommendBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getShopRecommend(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response.isSuccess() && response.getResult() != null && response.getResult().getList() != null) {
                        idMap.clear();
                        List<Product_RecommendEntity.Result> list = response.getResult().getList();
                        for (int i = 0; i < list.size(); i++) {
                            int page = i / RECOMMEND_PAGE_SIZE + 1;
                            String ids = idMap.containsKey(page) ? idMap.get(page) : "";
                            idMap.put(page, ids + list.get(i).id + ",");
                        }
                    }
                })
                .subscribe(onSuccess, onError));
    }

    public void loadGoodsAddCar(String price, String count, String goodsId, String skuIds,
                                Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadGoodsAddCar(price, count, goodsId, skuIds)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void loadSkuCount(String goodsId, String skuIds, Consumer<BaseResponse<ShopSkuCountBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadSkuCount(goodsId, skuIds).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void getShopSpecifications(String id, Consumer<BaseResponse<ShopSpecificationsBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getShopSpecifications(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * Logs that a page of recommendations was shown; content names the recommendation, the
     * page's goods ids, the page and the product.
     */
    public void loadLogContent(String content, String pageSize, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadLogContent(content, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
