/*
 * Presenter methods take their inputs followed by an onSuccess and an onError Consumer and return
 * nothing. Results reach the caller only through those callbacks. The goods lookup needs only the
 * order id, while both submit methods take the whole request.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * After-sale application: the goods of an order that may be returned, and the request itself
 * with its images.
 */
public interface ApplyAfterSaleGoodsPresentation {

    interface Presenter {
        public void getSelectApplyAfterSale(String orderId, Consumer<BaseResponse<SelectApplyAfterSaleBean>> onSuccess, Consumer<Throwable> onError);

        /**
         * Here goods ids and SKU names arrive as single Strings, while applyAfterSaleRequestBody
         * takes them as lists. The other arguments match in type and order.
         */
        public void applyAfterSale(String applyType, String goodsIds, String skuName, List<ImageItem> images, String orderId,
                                   String realRefundMoney, String reason, String refundMoney, String returnsType,
                                   Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);

        public void applyAfterSaleRequestBody(String applyType, List<String> goodsIds, List<String> skuName, List<ImageItem> images, String orderId,
                                              String realRefundMoney, String reason, String refundMoney, String returnsType,
                                              Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
    }
}
