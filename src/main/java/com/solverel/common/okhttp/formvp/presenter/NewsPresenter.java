/*
 * Forwards each message or news request of NewsPresentation.Presenter to ApiService and subscribes
 * the given callbacks, without touching the arguments or the answers. Every method follows one
 * pattern: call the matching ApiService method, switch delivery to the Android main thread,
 * subscribe onSuccess and onError, and pass the resulting Disposable to view.addDisposable. The
 * presenter keeps no state beyond the ApiService it takes at construction, so the calls may be
 * made in any order and repeated, each one starting a new subscription.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.CouponNewsBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.message.MessageBean;
import com.solverel.common.entity.responses.message.NewsResponse;
import com.solverel.common.entity.responses.message.OrderNewsResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.presentaion.NewsPresentation;
import com.solverel.ui.homepage.message.bean.TTNewBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Message and news requests. Results arrive on the main thread, and each subscription is handed
 * to the view.
 */
public class NewsPresenter extends BasePresenter implements NewsPresentation.Presenter {
    /**
     * Taken once when the presenter is built and used by every request below.
     */
    private final ApiService apiService = Api.getApiServiceInstance();

    public NewsPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void loadCouponNews(String pageNum, String pageSize, Consumer<BaseResponse<CouponNewsBean>> onSuccess, Consumer<Throwable> onError) {
        // pageNum and pageSize go to the server as the given strings; nothing here checks them, so
        // an empty or non-numeric value reaches the request unchanged.
        view.addDisposable(apiService.loadCouponNews(pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadMsgList(String equCode, Consumer<BaseResponse<List<MessageBean>>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadMsgList(equCode).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadOrderNews(String type, String pageNum, String pageSize, Consumer<BaseResponse<OrderNewsResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadOrderNews(type, pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadNews(String type, String pageNum, String pageSize, Consumer<BaseResponse<NewsResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadNews(type, pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void ttloadNews(String indexId, String pageNum, String pageSize, Consumer<BaseResponse<TTNewBean>> onSuccess, Consumer<Throwable> onError) {
        // indexId selects the list, and the answer is a TTNewBean rather than the NewsResponse
        // that loadNews delivers.
        view.addDisposable(apiService.ttloadNews(indexId, pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
