/*
 * Presenter for integral data that loads a description and a paged list. It creates its own
 * IntegralModel, and for each call it observes the model's result on the Android main thread and
 * registers the subscription with the view.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.IntegralEntity;
import com.solverel.common.entity.IntegralSubjectItem;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.IntegralModel;
import com.solverel.common.okhttp.formvp.presentaion.IntegralPresentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IntegralPresenter extends BasePresenter implements IntegralPresentation {
     IntegralModel model = new IntegralModel();

    public IntegralPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void getIntegralDes(Consumer<BaseResponse<IntegralEntity>> success, Consumer<Throwable> error) {
        view.addDisposable(model.getIntegralDes().observeOn(AndroidSchedulers.mainThread()).subscribe(success, error));
    }

    @Override
    public void getIntegralList(int page, Consumer<BaseResponse<IntegralSubjectItem>> success, Consumer<Throwable> error) {
        // Passes the caller's page with a fixed 10 as the second argument, so callers choose only
        // the page.
        view.addDisposable(model.getIntegralList(page,10).observeOn(AndroidSchedulers.mainThread()).subscribe(success,error));
    }
}
