/*
 * Implements SubjectPresentation.Presenter as a thin relay: each method passes its arguments
 * unchanged to the ApiService method of the same name and subscribes the caller's two callbacks,
 * with no mapping or checking of the answer. The presenter holds no state besides its ApiService,
 * so the methods are independent of each other and may be called in any order or repeatedly.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.TyreSubjectItem;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.subject.SubjectGoodsResponse;
import com.solverel.common.entity.responses.subject.SubjectInfoResponse;
import com.solverel.common.entity.responses.subject.SubjectListResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.presentaion.SubjectPresentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Subject requests. Results arrive on the main thread, and each subscription is handed to the
 * view.
 */
public class SubjectPresenter extends BasePresenter implements SubjectPresentation.Presenter {
    private final ApiService apiService = Api.getApiServiceInstance();

    public SubjectPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void loadSubjectGoods(String subjectId, int pageNum, int pageSize, int sort, String search, int filter,
                                 Consumer<BaseResponse<SubjectGoodsResponse>> onSuccess, Consumer<Throwable> onError) {
        // sort and filter are int codes sent as given; this class assigns them no meaning and does
        // not check their range, and search is passed as free text.
        view.addDisposable(apiService.loadSubjectGoods(subjectId, pageNum, pageSize, sort, search, filter)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadInfo(String subjectId, Consumer<BaseResponse<SubjectInfoResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.loadInfo(subjectId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadSubjectList(int pageNum, int pageSize, Consumer<BaseResponse<SubjectListResponse>> onSuccess, Consumer<Throwable> onError) {
        // Paging values pass through unchecked, as in loadSubjectGoods.
        view.addDisposable(apiService.loadSubjectList(pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void getVisitorTyreBrands(Consumer<BaseResponse<TyreSubjectItem>> onSuccess, Consumer<Throwable> onError) {
        // The only request here with no arguments; it needs nothing from the caller but the two
        // callbacks.
        view.addDisposable(apiService.getVisitorTyreBrands().observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
