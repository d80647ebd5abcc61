/*
 * Each method takes one id String plus a success and an error Consumer. LogisticDeliverPresenter
 * implements this by passing the id to the apiService call of the same name.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.ui.order.logistic.bean.BillInfoDetail;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.bean.ScanReceiveBean;

import io.reactivex.functions.Consumer;

/**
 * Delivery bills scanned by the receiving shop: the bill, its additional message, and the receipt.
 */
public interface LogisticDeliverPersentertion {

    interface Presenter {
        public void getBillInfoDetail(String billId, Consumer<BaseResponse<BillInfoDetail>> onSuccess, Consumer<Throwable> onError);

        public void getLogisticDeliver(String id, Consumer<BaseResponse<ScanBean>> onSuccess, Consumer<Throwable> onError);

        public void getScanReceive(String id, Consumer<BaseResponse<ScanReceiveBean>> onSuccess, Consumer<Throwable> onError);
    }
}
