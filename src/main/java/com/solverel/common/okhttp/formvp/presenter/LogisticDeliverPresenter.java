/*
 * Each method calls the apiService method of the same name with its id and moves delivery to the
 * Android main thread with observeOn. It then subscribes the caller's two Consumers and hands the
 * resulting Disposable to view.addDisposable. No subscribeOn is set here, so the request runs on
 * whatever thread the apiService Observable uses.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.ui.order.logistic.bean.BillInfoDetail;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.bean.ScanReceiveBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Delivery bill requests. Results arrive on the main thread, and each subscription is handed to
 * the view.
 */
public class LogisticDeliverPresenter extends BasePresenter implements LogisticDeliverPersentertion.Presenter {
    /**
     * This is fetched once per presenter at construction, the same way BaseModel gets its
     * apiService.
     */
    private final ApiService apiService = Api.getApiServiceInstance();

    public LogisticDeliverPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void getBillInfoDetail(String billId, Consumer<BaseResponse<BillInfoDetail>> onSuccess, Consumer<Throwable> onError) {
        // observeOn comes before subscribe so that both onSuccess and onError run on the main
        // thread and may touch views.
        view.addDisposable(apiService.getBillInfoDetail(billId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void getLogisticDeliver(String id, Consumer<BaseResponse<ScanBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getLogisticDeliver(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void getScanReceive(String id, Consumer<BaseResponse<ScanReceiveBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getScanReceive(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
