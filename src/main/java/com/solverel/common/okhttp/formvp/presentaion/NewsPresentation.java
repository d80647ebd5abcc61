/*
 * Each method returns nothing, and results come back only through the onSuccess and onError
 * Consumers it takes.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.CouponNewsBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.message.MessageBean;
import com.solverel.common.entity.responses.message.NewsResponse;
import com.solverel.common.entity.responses.message.OrderNewsResponse;
import com.solverel.ui.homepage.message.bean.TTNewBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Messages: the message categories, and the paged coupon, order, system and headline news.
 * Page and page size travel as text.
 */
public interface NewsPresentation {

    interface Presenter {
        /**
         * pageNum and pageSize are Strings, so a caller passes for example "1" and "10". Nothing
         * in the type rules out non-numeric text.
         */
        public void loadCouponNews(String pageNum, String pageSize, Consumer<BaseResponse<CouponNewsBean>> onSuccess, Consumer<Throwable> onError);

        /**
         * This is the only call here without paging, and it takes equCode alone.
         */
        public void loadMsgList(String equCode, Consumer<BaseResponse<List<MessageBean>>> onSuccess, Consumer<Throwable> onError);

        public void loadOrderNews(String type, String pageNum, String pageSize, Consumer<BaseResponse<OrderNewsResponse>> onSuccess, Consumer<Throwable> onError);

        public void loadNews(String type, String pageNum, String pageSize, Consumer<BaseResponse<NewsResponse>> onSuccess, Consumer<Throwable> onError);

        /**
         * This is paged like loadNews but keyed by indexId instead of a type. It answers with
         * TTNewBean.
         */
        public void ttloadNews(String indexId, String pageNum, String pageSize, Consumer<BaseResponse<TTNewBean>> onSuccess, Consumer<Throwable> onError);
    }
}
