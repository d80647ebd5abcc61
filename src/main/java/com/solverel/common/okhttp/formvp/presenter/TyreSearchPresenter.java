/*
 * Passes tyre search requests from the view to a TyreSearchModel, moves each result stream onto
 * the Android main thread, and subscribes the caller's success and error consumers. Each resulting
 * Disposable is handed to the view through addDisposable. The presenter keeps no result state of
 * its own.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.Search_RelateEntity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.category.CategoryGoodsResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.TyreSearchModel;
import com.solverel.common.okhttp.formvp.presentaion.TyreSearchPersentertion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TyreSearchPresenter extends BasePresenter implements TyreSearchPersentertion {
    /**
     * Created once per presenter, so both search methods share one model instance.
     */
    private final TyreSearchModel tyreSearchModel = new TyreSearchModel();

    public TyreSearchPresenter(BasePresenterView baseView) {
        super(baseView);
    }

    /**
     * 获取搜索数据
     *
     * @param keyword
     * @param onNext
     * @param onError
     */
    @Override
    public void searchTyreRelate(String keyword, Consumer<BaseResponse<List<Search_RelateEntity>>> onNext, Consumer<Throwable> onError) {
        // Subscribing here starts the model call, and observeOn makes onNext and onError run on
        // the main thread rather than on the thread where the model emits.
        view.addDisposable(tyreSearchModel
                .searchTyreRelate(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    @Override
    public void loadTyreGoodsByCategoryAndSortNewForSearch(String categoryId, String brandIds, String width, String ratio, String rimSize, String keyword, int currentPage, int pageSize, String sortType, Consumer<BaseResponse<CategoryGoodsResponse>> onNext, Consumer<Throwable> onError) {
        // A fixed 10 goes between keyword and currentPage, so callers cannot choose that argument.
        view.addDisposable(tyreSearchModel
                .loadTyreGoodsByCategoryAndSortNewForSearch(categoryId, brandIds, width, ratio, rimSize, keyword, 10, currentPage, pageSize, sortType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }
}
