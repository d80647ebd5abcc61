/*
 * Exposes the news, comment, collection and article endpoints as Observables of BaseResponse for
 * the presenter layer. Each method passes its arguments unchanged to the apiService inherited from
 * BaseModel and returns that call's Observable as it is, adding no threading, caching, retry or
 * error handling. Subscribing and handling results happen in the callers.
 */
package com.obvobex.model;

import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.model.BaseModel;
import com.obvobex.entity.NewsArticalCommentEntity;
import com.obvobex.entity.NewsArticalDetailEntity;
import com.obvobex.entity.NewsCollectEntity;
import com.obvobex.entity.NewsCommentEntity;
import com.obvobex.entity.NewsMaterailEntity;
import com.obvobex.entity.NewsMaterailMsgEntity;

import io.reactivex.Observable;

public class NewsMaterialModel extends BaseModel {
    /**
     * page and size are forwarded unchanged; this class neither checks nor clamps them.
     */
    public Observable<BaseResponse<NewsMaterailEntity>> getNewsMaterialList(int page, int size) {
        return apiService.getNewsMaterialList(page, size);
    }

    public Observable<BaseResponse<NewsMaterailMsgEntity>> getNewsMaterialMsgList(int page, int size) {
        return apiService.getNewsMaterialMsgList(page, size);
    }

    public Observable<BaseResponse<NewsCommentEntity>> getNewsCommentList(int page, int size) {
        return apiService.getNewsCommentList(page, size);
    }

    /**
     * Delete, praise, collect and post calls return a bare String payload; callers in the shown
     * code check isSuccess() instead of reading it.
     */
    public Observable<BaseResponse<String>> deleteNewsComment(String commentId) {
        return apiService.deleteNewsComment(commentId);
    }

    public Observable<BaseResponse<NewsCollectEntity>> getNewsCollectList(int page, int size) {
        return apiService.getNewsCollectList(page, size);
    }

    public Observable<BaseResponse<String>> deleteNewsCollect(String articleId) {
        return apiService.deleteNewsCollect(articleId);
    }

    /**
     * Scoped to one article; the comment dialog requests pages of 10 by pageIndex through its
     * presenter.
     */
    public Observable<BaseResponse<NewsArticalCommentEntity>> getNewsArticalCommentList(String articleId, int page, int size) {
        return apiService.getNewsArticalCommentList(articleId, page, size);
    }

    /**
     * content is sent exactly as typed; the dialog rejects only an empty string before this
     * request.
     */
    public Observable<BaseResponse<String>> commentArticle(String articleId, String content) {
        return apiService.commentArticle(articleId, content);
    }

    public Observable<BaseResponse<String>> praiseArticle(String articleId) {
        return apiService.praiseArticle(articleId);
    }

    public Observable<BaseResponse<String>> collectArticle(String articleId) {
        return apiService.collectArticle(articleId);
    }

    public Observable<BaseResponse<NewsArticalDetailEntity>> getNewsArticalDetail(String articleId) {
        return apiService.getNewsArticalDetail(articleId);
    }

    /**
     * Asks the service for an article's share data as a String payload.
     */
    public Observable<BaseResponse<String>> getNewsArticalShare(String articleId) {
        return apiService.getNewsArticalShare(articleId);
    }
}
