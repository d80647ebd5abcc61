/*
 * Home page presenter that checks the login state, loads the home data and then the first page of
 * recommended goods, and loads later recommendation pages on demand. It keeps the typed home view
 * alongside the base view so it can push results straight into setDataNew and setRecommendsGoods.
 * Recommendations are requested with the device's Android ID and a fixed 20.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.RecommendResponse;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvc.HomePagePresentationNew;
import com.solverel.common.okhttp.formvp.model.CategoriesModel;
import com.solverel.common.okhttp.formvp.model.HomePageModel;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.utils.ConnecStatusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class HomePagePresenterNew extends BasePresenter implements HomePagePresentationNew.Presenter {


    /**
     * The same object as the base view, kept with its home-page type so the presenter can call the
     * home-specific setters.
     */
    private final HomePagePresentationNew.View viewInterfaceNew;
    private UserModel userModel;
    private HomePageModel homePageModel;
    private CategoriesModel categoriesModel;

    public HomePagePresenterNew(HomePagePresentationNew.View view) {
        super(view);
        viewInterfaceNew = view;
        userModel = new UserModel();
        homePageModel = new HomePageModel();
        categoriesModel = new CategoriesModel();
    }


    @Override
    public void checkLogin(Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(userModel.checkLogin().observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }


    @Override
    public void loadPageDataNew(Consumer<Throwable> onError) {
        // 首页数据加载完成后，再加载第一页推荐商品
        view.addDisposable(homePageModel.loadHomePageDataNew().observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // The first observeOn puts this step on the main thread, so the home data
                    // reaches the view before the page 1 recommendation request starts.
                    viewInterfaceNew.setDataNew(response);
                    String uuid = ConnecStatusUtils.getAndroidId(HomePagePresenterNew.this.view.getCurrentActivity());
                    return homePageModel.loadRecommendGoods(String.valueOf(uuid), 20, 1);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    viewInterfaceNew.setRecommendsGoods(response);
                }, onError));
    }


    @Override
    public void loadRecommendGoods(int page, Consumer<BaseResponse<RecommendResponse>> onSuccess, Consumer<Throwable> onError) {
        String androidId = ConnecStatusUtils.getAndroidId(view.getCurrentActivity());
        view.addDisposable(homePageModel.loadRecommendGoods(String.valueOf(androidId), 20, page).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }


}
