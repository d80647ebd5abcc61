/*
 * Connects account, address, sub-account, store, withdrawal and recharge screens to UserModel.
 * Most methods take the model's Observable, deliver its result to the caller's Consumers on the
 * Android main thread, and hand the Disposable to the view so the view can cancel it. Where
 * subscribeOn(Schedulers.io()) is left out, the request runs on whatever scheduler the model's
 * Observable already uses. A few methods keep state beyond the call: login writes FastData, logout
 * ends push and IM sessions and posts LogoutEvent, store info is cached in a field, and the
 * sub-account page size is kept for later reads. The two upload methods chain OSS deletes, OSS
 * uploads and the final submit into one stream, posting ProgressEvent as they go and sharing the
 * progress counter fields.
 */
package com.solverel.common.okhttp.formvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.solverel.SolveRelApp;
import com.solverel.chat.dao.DemoHelper;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.ApplyRechargeDetailEntity;
import com.solverel.common.entity.ApplyRechargeNoteEntity;
import com.solverel.common.entity.event.LogoutEvent;
import com.solverel.common.entity.event.ProgressEvent;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.entity.responses.user.Authority;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.entity.responses.user.ShopDate;
import com.solverel.common.entity.responses.user.SignEntity;
import com.solverel.common.entity.responses.user.SubUserBean;
import com.solverel.common.entity.responses.user.SubUserResponse;
import com.solverel.common.entity.responses.user.UserInfoResponse;
import com.solverel.common.entity.responses.user.WitnessTogether;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.JsutmentUtil;
import com.solverel.common.utils.OssFileUploadUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.mine.account.SubAccountDto;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.mine.balance.bean.SelectBank;
import com.solverel.ui.mine.balance.bean.WithdrawCash;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter whose success and error Consumers belong to the calling screen; validation failures in
 * the sub-account methods are shown as toasts instead of reaching any Consumer.
 */
public class UserPresenter extends BasePresenter implements UserPresentation.Presenter {

    /**
     * Created once in the constructor and used by every request method below.
     */
    private UserModel model;
    /**
     * Checked with String.matches, so the whole password must fit; the three lookaheads each
     * reject a password made only of characters outside a given set, and .{6,16} bounds the
     * length.
     */
    private static final String passwordReg = "(?![^a-zA-Z0-9]+$)(?![^a-zA-Z/D]+$)(?![^0-9/D]+$).{6,16}$";// 密码验证


    /**
     * The view passed to super is what addDisposable and getCurrentActivity are called on
     * throughout this class.
     */
    public UserPresenter(BasePresenterView view) {
        super(view);
        model = new UserModel();
    }

    /**
     * Logs in and, on a successful response, stores the account flags, user details and access
     * token before the caller's onSuccess runs.
     */
    @Override
    public void login(String loginName, String password, String imageCode, String loginSource, String loginMachine, String driver, String badge, Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError) {
        // The Disposable is kept so the view can cancel the request if it goes away before the
        // response arrives.
        Disposable disposable = model.login(loginName, password, imageCode, loginSource, loginMachine, driver, badge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void accept(BaseResponse<LoginResponse> response) throws Exception {
                        // Nothing is written to FastData unless the response succeeded and both
                        // the result and its authorities are present; in every case the response
                        // is still passed on.
                        if (response.isSuccess()) {
                            if(response.getResult() != null) {
                                Authority authorities = response.getResult().getAuthorities();
                                if(authorities != null) {
                                    FastData.setUserIsSubAccount(authorities.getEmploy());
                                    FastData.setUserNoBack(authorities.getNoBack());
                                    FastData.setUserDefaultCStoreIndex(authorities.getDefaultCStoreIndex());
                                    // The name, store id, IM nickname and token are stored only
                                    // inside the authorities check, so a successful login without
                                    // authorities leaves them unchanged.
                                    FastData.setLoginUsername(response.getResult().getMyinfo().getName());
                                    FastData.setLoginStoreId(response.getResult().getMyinfo().getStoreId());
                                    FastData.setIMNICKNAME(response.getResult().getMyinfo().getImNickName());
                                    FastData.setToken(response.getResult().getAccessToken());
                                }
                            }
                        }
                        // Runs after the FastData writes, so the caller can read the stored token
                        // and account flags as soon as it gets the response.
                        onSuccess.accept(response);
                    }
                }, onError);
        // Adding the Disposable to the view ties the request to the view's lifetime.
        view.addDisposable(disposable);
    }

    /**
     * Plain pass-through: fetch on io, deliver on the main thread, register the Disposable with
     * the view; many methods below follow the same pattern.
     */
    @Override
    public void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * The varargs codeType values are turned into a List for the model, so calling with no codes
     * sends an empty list.
     */
    @Override
    public void sendVerifyCode(Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError, String phone, String... codeType) {
        // Both outcomes are logged before being forwarded, which leaves a trace even when the
        // caller's Consumers do nothing.
        view.addDisposable(model.sendVerifyCode(phone, Arrays.asList(codeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(TAG, "response : " + response.getResult());
                    onSuccess.accept(response);
                }, error -> {
                    Log.e(TAG, "error", error);
                    onError.accept(error);
                }));
    }

    /**
     * Resets the password with phone and captcha; the arguments go to the model in the same order.
     */
    @Override
    public void updatePassword(String phone, String captcha, String password, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.updatePassword(phone,captcha,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Both password values go to the model unchanged; no local comparison is made.
     */
    @Override
    public void modifyPassword(String password, String againPassword, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.modifyPassword(password, againPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Loads one page of member applications; pageIndex and pageSize go to the model as given.
     */
    @Override
    public void loadPassApplyMember(int pageIndex, int pageSize, Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadPassApplyMember(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Same paging pattern as loadPassApplyMember, calling a different model method.
     */
    @Override
    public void loadNowApplyMember(int pageIndex, int pageSize, Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadNowApplyMember(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Same paging pattern again, for failed applications.
     */
    @Override
    public void loadApplyFailMember(int pageIndex, int pageSize, Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadApplyFailMember(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Removes the given storeId through the model and passes the response to onSuccess.
     */
    @Override
    public void deleteVipStore(String storeId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.deleteVipStore(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }


    /**
     * No subscribeOn here, so the request runs on whatever scheduler model.checkLogin() already
     * uses.
     */
    @Override
    public void checkLogin(Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.checkLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Signs out on the server, then clears local session state whatever the server said.
     */
    @Override
    public void logout(Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.checkOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Push, EMClient and DemoHelper sessions are ended only when the server
                        // confirms the sign-out.
                        if (baseResponse.isSuccess()) {
                            imeLogout();
                        }
                        // Called before the alias unbind, the flag reset and LogoutEvent; under
                        // RxJava 2 an exception thrown here skips those steps and goes to onError.
                        onSuccess.accept(baseResponse);
                        // Runs even when the response is not a success, so the push alias is
                        // unbound on every response.
                        PushManager.getInstance().unBindAlias(view.getCurrentActivity(), ConnecStatusUtils.getPushAlias(), true);
                        FastData.setUserIsSubAccount(false);
                        // Posted last, so subscribers see the sub-account flag already set to
                        // false.
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                }, onError);
        view.addDisposable(disposable);
    }

    /**
     * Ends the push alias binding and both IM sessions, then sets SolveRelApp.shareBoolean; called
     * only from logout on a successful response.
     */
    private void imeLogout() {
        PushManager.getInstance().unBindAlias(view.getCurrentActivity(), "", false);
        // EMClient.logout(true) is called directly and DemoHelper.logout is called again right
        // after with its own callback.
        EMClient.getInstance().logout(true);
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int i, String s) {

            }

            // Logout errors are only logged; the caller gets no failure signal.
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "logout error " + s);
            }
        });
        // Set straight after DemoHelper.logout returns, without waiting for its callback.
        SolveRelApp.shareBoolean = true;
    }

    /**
     * Same pass-through as getAllAddress further down, calling a different model method.
     */
    @Override
    public void loadAllAddress(Consumer<BaseResponse<List<AddressEntity>>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadAllAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Marks addrId as the default address; the response goes to onSuccess unchanged.
     */
    @Override
    public void setDefaultAddress(String addrId, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.setDefaultAddress(addrId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Deletes by addrId, the same way as deleteUserAddress further down.
     */
    @Override
    public void deleteAddress(String addrId, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.deleteAddress(addrId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Fetches SignEntity on io and delivers it on the main thread.
     */
    @Override
    public void loadSign(Consumer<BaseResponse<SignEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Same as loadSign but the result arrives as a plain String.
     */
    @Override
    public void loadSignData(Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.loadSignData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Paged fetch; pageNum and pageSize go to the model unchanged.
     */
    @Override
    public void loadMessageWitnes(int pageNum, int pageSize, Consumer<BaseResponse<WitnessTogether>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable =  model.loadMessageWitnes(pageNum, pageSize)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(onSuccess, onError);
        view.addDisposable(disposable);

    }

    //子帐号分页记录总数
    private int subAccountPageCount = 0;

    /**
     * Loads page pageIndex with a fixed size of 10 and reshapes each SubUserBean into a
     * SubAccountDto before the caller sees it; also records the page size in subAccountPageCount
     * for getSubAccountPageCount.
     */
    @Override
    public void loadAllSubAccount(int pageIndex, Consumer<BaseResponse<List<SubAccountDto>>> onSuccess, Consumer<Throwable> onError) {
        // flatMap wraps the rebuilt response in Observable.just so it flows on as a single item.
        Disposable disposable = model.loadSubAccount(pageIndex, 10).flatMap(new Function<BaseResponse<SubUserResponse>, ObservableSource<BaseResponse<List<SubAccountDto>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<SubAccountDto>>> apply(BaseResponse<SubUserResponse> response) throws Exception {

                // Success, login, msg, sceneId and code are copied across so callers can check
                // them as they would on the raw response.
                BaseResponse<List<SubAccountDto>> dto = new BaseResponse<List<SubAccountDto>>();
                dto.setSuccess(response.isSuccess());
                dto.setLogin(response.isLogin());
                dto.setMsg(response.getMsg());
                dto.setSceneId(response.getSceneId());
                dto.setCode(response.getCode());
                dto.setResult(new ArrayList<SubAccountDto>());
                // Overwritten on every page load, so getSubAccountPageCount reports the most
                // recent response.
                subAccountPageCount = response.getResult().getSize();
                // On failure, or on a page with no entries, the result stays an empty list instead
                // of null.
                if (response.isSuccess() && response.getResult().getList().size() > 0) {
                    for (SubUserBean bean : response.getResult().getList()) {
                        dto.getResult().add(bean.convert2dto());
                    }
                }


                // For example, a successful page with 3 beans yields a response whose result holds
                // 3 dtos, in the same order.
                return Observable.just(dto);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Checks the fields in order (name, phone, password, phone format, length, pattern) and stops
     * at the first failure with a toast, without touching the network.
     */
    public void saveSubAccount(String name, String phone, String password, boolean isAdmin, boolean canViewOrder, boolean canViewRefund, Consumer<BaseResponse<String>> onSuccess) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // Format check by JsutmentUtil.isMobileTrue, run only after the emptiness checks pass.
        if (!JsutmentUtil.isMobileTrue(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // Limits the length to 6..12 before the regex runs; a 14-character password is rejected
        // here even though the regex alone allows up to 16.
        if (password.length() < 6 || password.length() > 12){
            ToastUtil.show("密码长度应该在6~12位");
            return;
        }
        // Runs only on passwords that already passed the length check; the tip text comes from
        // string resources through the current activity.
        if (!password.matches(passwordReg)) {
            ToastUtil.show(view.getCurrentActivity().getString(com.solverel.R.string.password_character_digit_tip));
            return;
        }



        // The view flags are inverted: canViewOrder true sends 0, false sends 1, and canViewRefund
        // is mapped the same way.
        Disposable disposable = model.saveSubAccount(isAdmin, name.trim(), password, phone, !canViewOrder ? 1 : 0, !canViewRefund ? 1 : 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, error -> logError(error));
        view.addDisposable(disposable);
    }

    /**
     * Same checks as saveSubAccount except that no phone is taken; the name is sent without trim.
     */
    public void modifySubAccount(String name, String password, String accountId, Consumer<BaseResponse<String>> onSuccess) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("密码不能为空");
            return;
        }
        if (password.length() < 6 || password.length() > 12){
            ToastUtil.show("密码长度应该在6~12位");
            return;
        }
        if (!password.matches(passwordReg)) {
            ToastUtil.show(view.getCurrentActivity().getString(com.solverel.R.string.password_character_digit_tip));
            return;
        }
        // There is no onError parameter; request failures only reach logError.
        Disposable disposable = model.modifySubAccount(name, password, accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, error -> logError(error));
        view.addDisposable(disposable);
    }

    /**
     * Deletes by accountInfo.getId(), so accountInfo must not be null.
     */
    public void deleteSubAccount(SubAccountDto accountInfo, Consumer<BaseResponse<String>> onSuccess) {
        Disposable disposable = model.deleteSubAccount(accountInfo.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, error -> logError(error));
        view.addDisposable(disposable);
    }

    /**
     * Returns 0 until loadAllSubAccount has received a response.
     */
    public int getSubAccountPageCount() {
        return subAccountPageCount;
    }

    /**
     * Error sink for the sub-account methods, which take no onError Consumer.
     */
    private void logError(Throwable error) {
        Log.e(TAG, "error", error);
    }


    /**
     * Holds the last response from getStoreDate; loadCachedStoreInfo serves it without a new
     * request.
     */
    private BaseResponse<ShopDate> shopDateBaseResponse;

    /**
     * Fetches store data and saves whatever response arrives, success or not, to
     * shopDateBaseResponse before passing it on.
     */
    @Override
    public void getStoreDate(Consumer<BaseResponse<ShopDate>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.getStoreDate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopDateBaseResponse1 -> {
                    // Assigned on the main thread before onSuccess, so a loadCachedStoreInfo call
                    // made from onSuccess already finds it.
                    this.shopDateBaseResponse = shopDateBaseResponse1;
                    onSuccess.accept(shopDateBaseResponse1);
                }, onError);
        view.addDisposable(disposable);
    }

    /**
     * Serves the cached response when there is one, otherwise fetches through getStoreDate, which
     * also fills the cache.
     */
    @Override
    public void loadCachedStoreInfo(Consumer<BaseResponse<ShopDate>> onSuccess, Consumer<Throwable> onError) {
        if (shopDateBaseResponse != null) {
            // This subscription is not added to the view, and the response is served again even if
            // its isSuccess is false.
            Observable.just(shopDateBaseResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
        } else {
            // First call: the cache is null, so this behaves like getStoreDate.
            getStoreDate(onSuccess, onError);
        }
    }

    /**
     * Sends eighteen store fields to the model in the order they are given.
     */
    @Override
    public void updateShopDate(String value1,
                               String value2,
                               String value3,
                               String value4,
                               String value5,
                               String value6,
                               String value7,
                               String value8,
                               String value9,
                               String value10,
                               String value11,
                               String value12,
                               String value13,
                               String value14,
                               String value15,
                               String value16,
                               String value17,
                               String value18,
                               Consumer<BaseResponse<String>> onSuccess,
                               Consumer<Throwable> onError) {
        // The order of arguments here must match updateShopDate in UserModel, because all eighteen
        // values are plain Strings and the compiler cannot catch a swap.
        Disposable disposable = model.updateShopDate(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }


    /**
     * 获取地址详情
     * @param addressId       地址id
     */
    @Override
    public void getAddress(String addressId, Consumer<BaseResponse<AddressEntity>> onSuccess, Consumer<Throwable> onError) {
        // No subscribeOn; the model's Observable decides where the request runs.
        view.addDisposable(model.getAddress(addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * 新增地址
     * @param name              联系人
     * @param phone             联系电话
     * @param provinceCode      省
     * @param cityCode          市
     * @param areaCode          区
     * @param address           详细地址
     * @param open              是否置为默认地址
     */
    @Override
    public void addAddress(String name, String phone, String provinceCode, String cityCode, String areaCode, String address, boolean open, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // open is passed as a boolean; the model decides how it is sent.
        view.addDisposable(model.addAddress(name,   phone, provinceCode, cityCode, areaCode, address, open)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError));
    }

    /**
     * 修改地址
     * @param addressId     地址id
     * @param name          联系人
     * @param phone         联系电话
     * @param provinceCode  省
     * @param cityCode      市
     * @param areaCode      区
     * @param address       详细地址
     * @param open          是否置为默认地址
     */
    @Override
    public void updateAddress(String addressId,String name, String phone, String provinceCode, String cityCode, String areaCode, String address, boolean open, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // Same as addAddress with addressId added at the front.
        view.addDisposable(model.updateAddress(addressId,name,   phone, provinceCode, cityCode, areaCode, address, open)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }


    /**
     * 删除地址
     * @param addressId     地址id
     */
    @Override
    public void deleteUserAddress(String addressId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        // Same as deleteAddress above, but takes a String response type.
        view.addDisposable(model.deleteUserAddress(addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * 获取地址列表
     */
    @Override
    public void getAllAddress(Consumer<BaseResponse<List<AddressEntity>>> onSuccess, Consumer<Throwable> onError) {
        // Same shape as loadAllAddress but calls model.getAllAddress.
        view.addDisposable(model.getAllAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Arguments go to model.applicantCase in the same order; nothing is checked locally.
     */
    @Override
    public void applicantCase(String realname, String identity, String phone, String address, String caseDesc, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.applicantCase(realname,identity,phone,address,caseDesc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * No subscribeOn; the model's scheduler applies.
     */
    @Override
    public void withdrawCash(Consumer<BaseResponse<WithdrawCash>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.withdrawCash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Same shape as withdrawCash, returning AccountNumber.
     */
    @Override
    public void accountNumber(Consumer<BaseResponse<AccountNumber>> onSuccess, Consumer<Throwable> onError) {
        view.addDisposable(model.accountNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Loads the bank list on io and delivers it on the main thread.
     */
    @Override
    public void selectBank(Consumer<BaseResponse<List<SelectBank>>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.selectBank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * The raw BaseResponse is passed to onSuccess unchanged.
     */
    @Override
    public void accountCashValid(Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.accountCashValid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * The four card fields go to model.cardReplace in this order.
     */
    @Override
    public void cardReplace(String bankCardNo, String bankCardName, String bankCardHolder, String mobile, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.cardReplace(bankCardNo, bankCardName, bankCardHolder, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Returns the same AccountNumber type as accountNumber but from model.getCardInfo.
     */
    @Override
    public void getCardInfo(Consumer<BaseResponse<AccountNumber>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.getCardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * All five values go to the model unchanged; no local check is made.
     */
    @Override
    public void setOrUpdateWithdrawPwd(String cashPassword, String oldPassword, String phoneCode, String phone, String deviceAuth, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.setOrUpdateWithdrawPwd(cashPassword, oldPassword, phoneCode, phone, deviceAuth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Sends phoneCode for checking and passes the response on unchanged.
     */
    @Override
    public void checkCaptcha(String phoneCode, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.checkCaptcha(phoneCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Loads the detail for techId on io.
     */
    @Override
    public void getRechargeInfoDetail(String techId, Consumer<BaseResponse<ApplyRechargeDetailEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.getRechargeInfoDetail(techId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }

    /**
     * Comma-joined object keys of the new card images, rebuilt from empty on each
     * saveAccountReceive call.
     */
    String cardPath = "";
    /**
     * Object key of the authorization image from the latest saveAccountReceive run.
     */
    String userAuths = "";
    /**
     * Upload counter shared by saveAccountReceive and saveRechargeInfo; each resets it to 0 before
     * starting.
     */
    int currentIndex = 0;
    /**
     * Total count shown in progress text; also shared by both upload methods.
     */
    int totalNum = 0;

    /**
     * One stream: delete the old card images from OSS, upload accountname as the authorization
     * image, upload each new card image, swap local paths for object keys, then submit. A failure
     * at any step goes to onError and skips the submit.
     */
    @Override
    public void saveAccountReceive(String accountname, List<ImageItem> newCardImages, List<ImageItem> oldCardImages, String bankCardName, String bankCardAddr,
                                   String name, String idCardNo,
                                   String phoneMobile,
                                   String cardNo, int type,
                                   String openWxLogin,
                                   String wxLoginCode,
                                   Consumer<BaseResponse<String>> onSuccess,
                                   Consumer<Throwable> onError) {
        // Copied to an array because Observable.fromArray further down needs one.
        final ImageItem[] imageItems = newCardImages.toArray(new ImageItem[newCardImages.size()]);
        // totalNum counts the authorization image and the new card images and is used only in the
        // progress text.
        totalNum = imageItems.length + 1;
        // Both counters and cardPath are reset here, so a repeated call does not add to keys from
        // an earlier run.
        currentIndex = 0;
        cardPath = "";
//        1.删除旧的图片
        Disposable disposable =
                Flowable.fromArray(oldCardImages.toArray(new ImageItem[oldCardImages.size()]))
                        .subscribeOn(Schedulers.io())
                        .map(item -> OssFileUploadUtil.deleteSync(item.path))
                        .toList()
//        2.上传用户授权图片
                        .flatMapObservable(new Function<List<Boolean>, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(List<Boolean> booleans) throws Exception {
                                // The delete results in booleans are not looked at; the chain goes
                                // on even if a delete returned false. An empty oldCardImages list
                                // still yields an empty list, so this step still runs.
                                return Observable.just(accountname);
                            }
                        })
                        .map(path -> {
                            // The authorization upload is posted as upload 1 of totalNum. Each
                            // card image upload below advances currentIndex again.
                            currentIndex++;
                            ProgressEvent event = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片");
                            EventBus.getDefault().post(event);
                            // Uploads synchronously on the io thread, stores under the USERAUTH
                            // namespace and returns the PutObjectRequest.
                            return OssFileUploadUtil.uploadSync(path, OssFileUploadUtil.NameSpace.USERAUTH);
                        })
                        .flatMap(new Function<PutObjectRequest, Observable<ImageItem>>() {
                            @Override
                            public Observable<ImageItem> apply(PutObjectRequest putObjectRequest) throws Exception {
                                // Saved in a field because the submit step is reached through
                                // later operators that no longer carry this request.
                                userAuths = putObjectRequest.getObjectKey();
                                // Emits the new card images one at a time for the next map; with
                                // none, toList further down gives an empty list.
                                return Observable.fromArray(imageItems);
                            }
                        })
                        .map(ImageItem -> {
                            currentIndex++;
                            EventBus.getDefault().post(new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片"));
                            // Each card image is uploaded under USERCARD in order; for example,
                            // with two images the progress reads 2 of 3, then 3 of 3.
                            return OssFileUploadUtil.uploadSync(ImageItem.path, OssFileUploadUtil.NameSpace.USERCARD);
                        })
                        .toList()

                        .flatMapObservable(new Function<List<PutObjectRequest>, Observable<BaseResponse<String>>>() {
                            @Override
                            public Observable<BaseResponse<String>> apply(List<PutObjectRequest> putObjectRequests) throws Exception {
                                // For each new image, finds its upload by matching the local path
                                // to getUploadFilePath and takes that object key.
                                int size1 = newCardImages.size();
                                int size2 = putObjectRequests.size();

                                // The result keeps the order of newCardImages, not the order in
                                // which uploads finished.
                                for (int i = 0; i < size1; i++) {
                                    final String[] path = {newCardImages.get(i).path};
                                    for (int j = 0; j < size2; j++) {
                                        // The inner loop has no break, so if several uploads share
                                        // a path the last match wins; if none match, the local
                                        // path stays in.
                                        if (newCardImages.get(i).path.equals(putObjectRequests.get(j).getUploadFilePath())) {
                                            path[0] = putObjectRequests.get(j).getObjectKey();
                                        }
                                    }
                                    // For example, images a.jpg and b.jpg uploaded as keyA and
                                    // keyB give "keyA,keyB," here.
                                    cardPath = cardPath + path[0] + ",";
                                }

                                // This drops the trailing comma, giving "k1,k2". With an empty
                                // newCardImages list, cardPath stays empty and is submitted as is.
                                if (cardPath.length() > 0) {
                                    cardPath = cardPath.substring(0,cardPath.length()-1);
                                }
//                                3.提交接口
                                return model.accountReceiveSave(bankCardName, bankCardAddr, name, idCardNo,
                                        phoneMobile, cardNo, type, cardPath, userAuths,
                                        openWxLogin, wxLoginCode);

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onSuccess, onError);

        // A single Disposable covers the whole chain, so disposing it stops any step still
        // pending.
        view.addDisposable(disposable);
    }

    /**
     * Comma-joined object keys for saveRechargeInfo, cleared at the start of each upload run.
     */
    String rechargePhotoPath = "";
    /**
     * With photos, deletes oldFiles from OSS, uploads each file, then submits payExplain with the
     * joined keys; with no photos, submits at once.
     */
    @Override
    public void saveRechargeInfo(String payExplain,
                                 List<ImageItem> files,List<ImageItem> oldFiles,
                                 Consumer<BaseResponse> onSuccess,
                                 Consumer<Throwable> onError) {
        // A null or empty files list goes to the else branch, where oldFiles is not read.
        if(files !=null && files.size() >0){
            final ImageItem[] fileItems = files.toArray(new ImageItem[files.size()]);
            // No authorization image here, so the total is just the number of files: 3 files show
            // progress 1/3, 2/3, 3/3.
            totalNum = fileItems.length;
            currentIndex = 0;
            rechargePhotoPath = "";

            // oldFiles must not be null on this branch because toArray is called on it.
            Disposable disposable = Flowable.fromArray(oldFiles.toArray(new ImageItem[oldFiles.size()]))
                    .subscribeOn(Schedulers.io())
                    .map(item -> {
                        return OssFileUploadUtil.deleteSync(item.path);
                    })
                    .toList()
                    .flatMapObservable(new Function<List<Boolean>, ObservableSource<ImageItem>>() {

                        @Override
                        public ObservableSource<ImageItem> apply(List<Boolean> booleans) throws Exception {
                            // Delete results are ignored; uploads start once every delete has
                            // returned.
                            return Observable.fromArray(fileItems);
                        }
                    }).map(item -> {
                        currentIndex++;
                        ProgressEvent event = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片");
                        EventBus.getDefault().post(event);
                        // Each file is uploaded synchronously under USERCARD on the io thread.
                        return OssFileUploadUtil.uploadSync(item.path, OssFileUploadUtil.NameSpace.USERCARD);
                    }).toList()

                    .flatMapObservable(new Function<List<PutObjectRequest>, Observable<BaseResponse<String>>>() {
                        @Override
                        public Observable<BaseResponse<String>> apply(List<PutObjectRequest> putObjectRequests) throws Exception {
                            int size1 = files.size();
                            int size2 = putObjectRequests.size();

                            // Same path-to-key matching as saveAccountReceive; the last match wins
                            // and an unmatched file keeps its local path.
                            for (int i = 0; i < size1; i++) {
                                final String[] path = {files.get(i).path};
                                for (int j = 0; j < size2; j++) {
                                    if (files.get(i).path.equals(putObjectRequests.get(j).getUploadFilePath())) {
                                        path[0] = putObjectRequests.get(j).getObjectKey();
                                    }
                                }
                                rechargePhotoPath = rechargePhotoPath + path[0] + ",";
                            }

                            // This branch always has at least one file, so there is always a
                            // trailing comma to drop.
                            rechargePhotoPath = rechargePhotoPath.substring(0,rechargePhotoPath.length()-1);
//                                3.提交接口
                            return model.saveRechargeInfo(payExplain,rechargePhotoPath);

                        }
                    })

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
            view.addDisposable(disposable);
        }else{
            // Skips all OSS work and submits payExplain with an empty photo path string.
            Disposable disposable = model.saveRechargeInfo(payExplain,"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
            view.addDisposable(disposable);
        }
    }

    /**
     * startTime and endTime go to the model as given; no format check is made here.
     */
    @Override
    public void getRechargeInfoList(String startTime, String endTime, Consumer<BaseResponse<ApplyRechargeNoteEntity>> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = model.getRechargeInfoList(startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
        view.addDisposable(disposable);
    }


}
