/*
 * Declares the callback-based contract through which screens fetch paged news material, message,
 * comment and collection lists, delete comments or collections, and load, comment on, praise,
 * share or collect a single article. Every method returns nothing. Results arrive through one
 * RxJava Consumer for the response and another for a Throwable.
 */
package com.obvobex.presentation;

import com.solverel.common.entity.responses.BaseResponse;
import com.obvobex.entity.NewsArticalCommentEntity;
import com.obvobex.entity.NewsArticalDetailEntity;
import com.obvobex.entity.NewsCollectEntity;
import com.obvobex.entity.NewsCommentEntity;
import com.obvobex.entity.NewsMaterailEntity;
import com.obvobex.entity.NewsMaterailMsgEntity;

import io.reactivex.functions.Consumer;

public interface NewsMaterialPersentertion {
    /**
     * Paged list methods take the page number first and the page size second, and
     * NewsMaterialPresenter forwards both unchanged to the model.
     */
    void getNewsMaterialList(int page, int pageSize, Consumer<BaseResponse<NewsMaterailEntity>> onSuccess, Consumer<Throwable> onError);
    void getNewsMaterialMsgList(int page, int pageSize, Consumer<BaseResponse<NewsMaterailMsgEntity>> onSuccess, Consumer<Throwable> onError);
    /**
     * The two ints here fill the same page and page size positions, which is how the presenter's
     * implementation names them.
     */
    void getNewsCommentList(int i, int i1, Consumer<BaseResponse<NewsCommentEntity>> newsCommentEntityConsumer, Consumer<Throwable> throwableConsumer);
    void getNewsCollectList(int i, int i1, Consumer<BaseResponse<NewsCollectEntity>> newsCollectEntityConsumer, Consumer<Throwable> throwableConsumer);
    /**
     * Delete and article actions take a single String id and report a BaseResponse carrying a
     * String.
     */
    void deleteNewsComment(String id,Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
    void deleteNewsCollect(String id,Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);

    /**
     * Takes a String id first, then page and page size, and the presenter passes all three to the
     * model in this order.
     */
    void getNewsArticalCommentList(String i,int page,int pagesize, Consumer<BaseResponse<NewsArticalCommentEntity>> newsCommentEntityConsumer, Consumer<Throwable> throwableConsumer);
    void commentArticle(String articleId,String content, Consumer<BaseResponse<String>> newsCommentEntityConsumer, Consumer<Throwable> throwableConsumer);
    void praiseArticle(String id,Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
    void getNewsArticalShare(String id,Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
    void collectArticle(String id,Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
    void getNewsArticalDetail(String id,Consumer<BaseResponse<NewsArticalDetailEntity>> onSuccess, Consumer<Throwable> onError);
}
