/*
 * Presenter for category browsing that loads top-level categories, subcategories of a parent, and
 * goods lists for general and tyre categories. It owns one CategoriesModel created in the
 * constructor. Each method takes the model's request, delivers results on the Android main thread,
 * and hands the subscription to the view with addDisposable.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.entity.responses.category.CategoryGoodsResponse;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.TyreCategoryBean;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.CategoriesModel;
import com.solverel.common.okhttp.formvp.presentaion.CategoriesPresentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CategoriesPresenter extends BasePresenter implements CategoriesPresentation.Presenter {
    private CategoriesModel model;

    public CategoriesPresenter(BasePresenterView view) {
        super(view);
        model = new CategoriesModel();
    }

    @Override
    public void loadCategories(Consumer<BaseResponse<List<CategoryBean>>> onSuccess, Consumer<Throwable> onError) {
        // There is no subscribeOn here, so the model decides which thread runs the request; only
        // delivery is moved to the main thread.
        view.addDisposable(model.loadCategories().observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }


    @Override
    public void loadSubCategories(String parentId,Consumer<BaseResponse<List<SubCategoriesResponse>>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.loadSubCategories(parentId).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadGoodsByCategoryAndSort(String parentId, int size, int sort, int sortDown, Consumer<BaseResponse<CategoryGoodsResponse>> onSuccess, Consumer<Throwable> onError) {
        // Inserts a fixed 20 as the model's second argument, before the caller's size, sort and
        // sortDown, so the caller never chooses that value.
        view.addDisposable(model.loadGoodsByCategoryAndSort(parentId,20,size,sort,sortDown).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    @Override
    public void loadTyreGoodsByCategoryAndSort(String category_id, String width, String aspectRatio, String rimDiameter, String brand, String season, int page, int sort, String sortBy, Consumer<BaseResponse<CategoryGoodsResponse>> onSuccess, Consumer<Throwable> onError) {
        // Inserts a fixed 10 between season and page, so tyre listings pass a different fixed
        // value than the general goods list's 20.
        view.addDisposable(model.loadTyreGoodsByCategoryAndSort(category_id,width,aspectRatio,rimDiameter,brand,season,10,page,sort,sortBy).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));

    }

    @Override
    public void loadTyreCategoryBeanList(String id, Consumer<BaseResponse<TyreCategoryBean>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.loadTyreCategoryBeanList(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));

    }

}
