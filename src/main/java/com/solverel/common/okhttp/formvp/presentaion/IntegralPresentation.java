package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.IntegralEntity;
import com.solverel.common.entity.IntegralSubjectItem;
import com.solverel.common.entity.responses.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Points: the description with the current score, and the paged points history.
 */
public interface IntegralPresentation {
    public void getIntegralDes(Consumer<BaseResponse<IntegralEntity>> onSuccess, Consumer<Throwable> onError);

    public void getIntegralList(int page, Consumer<BaseResponse<IntegralSubjectItem>> onSuccess, Consumer<Throwable> onError);
}
