/*
 * Every call subscribes at once and hands its Disposable to view.addDisposable. getUserInfo,
 * getMessages and upDateMessage are one request each. Only uploadUserAvatar chains a blocking
 * upload and a second request.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.solverel.Api;
import com.solverel.ApiService;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.message.MessageSettingBean;
import com.solverel.common.entity.responses.user.UserInfoResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.utils.OssFileUploadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The "mine" page: user info, the avatar, and the message settings. Results arrive on the main
 * thread.
 */
public class MyUserPresenter extends BasePresenter {
    /**
     * This is taken from Api once, when the presenter is built, as BaseModel does.
     */
    private final ApiService apiService = Api.getApiServiceInstance();

    public MyUserPresenter(BasePresenterView view) {
        super(view);
    }

    public void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * Uploads the picture at the local path first, then saves its object key as the avatar.
     */
    public void uploadUserAvatar(String path, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // subscribeOn(io) moves the blocking uploadSync call off the main thread, and map turns
        // the path into the uploaded object key. flatMap then sends that key to uploadUserAvatar,
        // and observeOn brings the answer back to the main thread. If the upload throws, the error
        // skips flatMap and reaches onError, so no avatar request is sent.
        view.addDisposable(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(localPath -> OssFileUploadUtil.uploadSync(localPath, OssFileUploadUtil.NameSpace.STOREPHOTO).getObjectKey())
                .flatMap(apiService::uploadUserAvatar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    public void getMessages(Consumer<BaseResponse<List<MessageSettingBean>>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.getMessages().observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    public void upDateMessage(String value, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(apiService.upDateMessage(value).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }
}
