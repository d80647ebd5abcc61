/*
 * Implements the news contract by handing every call to one NewsMaterialModel and wiring its
 * reactive result to the caller's callbacks. Each method builds the model stream, moves delivery
 * to the Android main thread, subscribes with the given success and error consumers, and hands the
 * returned Disposable to the view passed to the constructor. Apart from the model instance and
 * that view, nothing is kept between calls, so each call starts its own independent subscription.
 */
package com.obvobex.presenter;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.obvobex.entity.NewsArticalCommentEntity;
import com.obvobex.entity.NewsArticalDetailEntity;
import com.obvobex.entity.NewsCollectEntity;
import com.obvobex.entity.NewsCommentEntity;
import com.obvobex.entity.NewsMaterailEntity;
import com.obvobex.entity.NewsMaterailMsgEntity;
import com.obvobex.model.NewsMaterialModel;
import com.obvobex.presentation.NewsMaterialPersentertion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Extends BasePresenter, whose inherited view field receives every subscription made here.
 */
public class NewsMaterialPresenter extends BasePresenter implements NewsMaterialPersentertion {
    /**
     * Created once with the presenter and reused for every request, it is the only source of the
     * streams subscribed to below.
     */
    private final NewsMaterialModel newsMaterialModel = new NewsMaterialModel();

    /**
     * The view given here is passed to BasePresenter, and the methods below register their
     * subscriptions through the inherited view field.
     */
    public NewsMaterialPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void getNewsMaterialList(int page, int pageSize, Consumer<BaseResponse<NewsMaterailEntity>> onSuccess, Consumer<Throwable> onError) {
        // observeOn must come before subscribe so that onSuccess and onError run on the main
        // thread and can update UI. Without it they would run on whatever thread the model's
        // stream emits on. The Disposable goes to the view instead of being kept in this
        // presenter.
        view.addDisposable(newsMaterialModel.getNewsMaterialList(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));
    }

    @Override
    public void getNewsMaterialMsgList(int page, int pageSize, Consumer<BaseResponse<NewsMaterailMsgEntity>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.getNewsMaterialMsgList(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }

    @Override
    public void getNewsCommentList(int page, int pageSize, Consumer<BaseResponse<NewsCommentEntity>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.getNewsCommentList(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }

    @Override
    public void getNewsCollectList(int page, int pageSize, Consumer<BaseResponse<NewsCollectEntity>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.getNewsCollectList(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));
    }

    @Override
    public void deleteNewsComment(String id, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // Failures, including a rejected delete, reach onError instead of propagating out of this
        // call.
        view.addDisposable(newsMaterialModel.deleteNewsComment(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));
    }

    @Override
    public void deleteNewsCollect(String id, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.deleteNewsCollect(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));
    }

    @Override
    public void getNewsArticalCommentList(String i, int page, int pagesize, Consumer<BaseResponse<NewsArticalCommentEntity>> newsCommentEntityConsumer, Consumer<Throwable> throwableConsumer) {
        // Parameter i is forwarded as the first model argument, followed by page and pagesize in
        // that order.
        view.addDisposable(newsMaterialModel.getNewsArticalCommentList(i,page,pagesize).observeOn(AndroidSchedulers.mainThread()).subscribe(newsCommentEntityConsumer,throwableConsumer));

    }

    @Override
    public void commentArticle(String articleId, String content, Consumer<BaseResponse<String>> newsCommentEntityConsumer, Consumer<Throwable> throwableConsumer) {
        // articleId and content go to the model unchanged, and the BaseResponse of String is
        // delivered on the main thread.
        view.addDisposable(newsMaterialModel.commentArticle(articleId,content).observeOn(AndroidSchedulers.mainThread()).subscribe(newsCommentEntityConsumer,throwableConsumer));

    }

    @Override
    public void praiseArticle(String id, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.praiseArticle(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }

    @Override
    public void collectArticle(String id, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.collectArticle(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }

    @Override
    public void getNewsArticalDetail(String id, Consumer<BaseResponse<NewsArticalDetailEntity>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(newsMaterialModel.getNewsArticalDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }

    @Override
    public void getNewsArticalShare(String id, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // As with every method here, a second call starts a separate subscription. Nothing in this
        // class cancels an earlier one, and only the view's handling of its collected disposables
        // can end them.
        view.addDisposable(newsMaterialModel.getNewsArticalShare(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onError));

    }
}
