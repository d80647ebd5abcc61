/*
 * Two nested contracts. View, a BasePresenterView, takes the page sections as a HomePageBean list
 * and the recommended goods, each in a BaseResponse. Presenter checks the login and loads both,
 * reporting through RxJava Consumers.
 */
package com.solverel.common.okhttp.formvc;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.RecommendResponse;
import com.solverel.common.entity.responses.user.LoginResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Home page contract: the presenter hands the page sections and the recommended goods to the
 * view's own methods.
 */
public interface HomePagePresentationNew {

    interface View extends BasePresenterView {
        void setDataNew(BaseResponse<List<HomePageBean>> response);

        void setRecommendsGoods(BaseResponse<RecommendResponse> response);
    }

    interface Presenter {
        void checkLogin(Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError);

        /**
         * Only an error Consumer is passed, so a successful load is not returned through this
         * call.
         */
        void loadPageDataNew(Consumer<Throwable> onError);

        /**
         * page picks which page of recommendations to load; its result and failure go to the given
         * Consumers.
         */
        void loadRecommendGoods(int page, Consumer<BaseResponse<RecommendResponse>> onSuccess, Consumer<Throwable> onError);
    }
}
