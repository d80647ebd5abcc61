/*
 * Each method takes its inputs plus a success and an error Consumer and returns nothing.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.TyreSubjectItem;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.subject.SubjectGoodsResponse;
import com.solverel.common.entity.responses.subject.SubjectInfoResponse;
import com.solverel.common.entity.responses.subject.SubjectListResponse;

import io.reactivex.functions.Consumer;

/**
 * Subjects (themed goods pages): the list, one subject's page and goods, and the tyre brands.
 */
public interface SubjectPresentation {

    interface Presenter {
        /**
         * Six inputs come before the callbacks: subjectId, pageNum, pageSize, sort, search and
         * filter. The four Ints share a type, so swapping any of them still compiles.
         */
        public void loadSubjectGoods(String subjectId, int pageNum, int pageSize, int sort, String search, int filter,
                                     Consumer<BaseResponse<SubjectGoodsResponse>> onSuccess, Consumer<Throwable> onError);

        public void loadInfo(String subjectId, Consumer<BaseResponse<SubjectInfoResponse>> onSuccess, Consumer<Throwable> onError);

        public void loadSubjectList(int pageNum, int pageSize, Consumer<BaseResponse<SubjectListResponse>> onSuccess, Consumer<Throwable> onError);

        /**
         * This takes no inputs, only the two callbacks.
         */
        public void getVisitorTyreBrands(Consumer<BaseResponse<TyreSubjectItem>> onSuccess, Consumer<Throwable> onError);
    }
}
