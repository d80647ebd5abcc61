/*
 * Passes each search lookup to ApiService and subscribes the caller's callbacks; it implements no
 * presentation interface, so callers use this class directly. Each method builds one request,
 * moves delivery to the main thread, subscribes onSuccess and onError and hands the Disposable to
 * view.addDisposable, and nothing is cached between calls.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.SearchEntitys;
import com.solverel.common.entity.SearchShops;
import com.solverel.common.entity.SearchTransport;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Search requests: the hot words, the words related to a keyword (type "1" shops, "2" goods,
 * "3" parts), and the transport companies of a seller. Results arrive on the main thread.
 */
public class SearchPresenter extends BasePresenter {
    private final ApiService apiService = Api.getApiServiceInstance();

    public SearchPresenter(BasePresenterView view) {
        super(view);
    }

    /**
     * Unlike the other two lookups, this one takes no keyword: equCode and tagType alone make up
     * the request.
     */
    public void getSearchRelateShop(String equCode, String tagType, Consumer<BaseResponse<SearchEntitys>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getSearchRelateShop(equCode, tagType).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void getSearchRelateShops(String keyword, String type, Consumer<BaseResponse<SearchShops>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getSearchRelateShops(keyword, type).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * Paging here uses int values rather than strings, forwarded unchanged together with keyword
     * and sellStoreId.
     */
    public void getSearchTransport(int pageNum, int pageSize, String keyword, String sellStoreId, Consumer<BaseResponse<SearchTransport>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getSearchTransport(pageNum, pageSize, keyword, sellStoreId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
