/*
 * Presenter that loads address choices level by level, with provinces first and then the cities of
 * a chosen province. Each call takes the model's request, moves delivery to the Android main
 * thread, and registers the subscription with the view through addDisposable so the view can
 * dispose it.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.AddressItemBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.AddressModel;
import com.solverel.common.okhttp.formvp.presentaion.AddressPresentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AddressPresenter extends BasePresenter implements AddressPresentation {
     AddressModel model = new AddressModel();

    public AddressPresenter(BasePresenterView view) {
        super(view);
    }

    @Override
    public void getProvinceAddress(Consumer<BaseResponse<List<AddressItemBean>>> onSurccess, Consumer<Throwable> onErrlr) {
        // Results and errors both reach the callbacks on the main thread, so the callbacks may
        // touch views directly.
        view.addDisposable(model.getProvinceAddress().observeOn(AndroidSchedulers.mainThread()).subscribe(onSurccess,onErrlr));
    }

    @Override
    public void getCityAddress(String province, Consumer<BaseResponse<List<AddressItemBean>>> onSurccess, Consumer<Throwable> onErrlr) {
        view.addDisposable(model.getCityAddress(province).observeOn(AndroidSchedulers.mainThread()).subscribe(onSurccess,onErrlr));
    }
}
