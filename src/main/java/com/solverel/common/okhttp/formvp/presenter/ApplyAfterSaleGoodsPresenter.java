/*
 * Presenter for after-sale applications that uploads the chosen images one by one to object
 * storage, then sends the application with the uploaded object keys joined into one
 * comma-separated string. Both submit methods share the same flow: the images run through a
 * sequential map on the IO scheduler, and each upload posts a progress event over EventBus first.
 * toList gathers the upload results, and flatMapObservable turns them into the model request. The
 * two counter fields are shared state, reset at the start of each submit, and every subscription
 * is handed to the view through addDisposable.
 */
package com.solverel.common.okhttp.formvp.presenter;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.event.ProgressEvent;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvc.BasePresenter;
import com.solverel.common.okhttp.formvp.model.ApplyAfterSaleGoodsModel;
import com.solverel.common.okhttp.formvp.presentaion.ApplyAfterSaleGoodsPresentation;
import com.solverel.common.utils.OssFileUploadUtil;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ApplyAfterSaleGoodsPresenter extends BasePresenter implements ApplyAfterSaleGoodsPresentation.Presenter {

     ApplyAfterSaleGoodsModel model = new ApplyAfterSaleGoodsModel();
    /**
     * One-based index of the image being uploaded, bumped before each upload and used in the
     * progress message.
     */
    int currentIndex = 0;
    /**
     * Number of images in the current submission, used as the total in the progress events.
     */
    int totalNum = 0;

    public ApplyAfterSaleGoodsPresenter(BasePresenterView view) {
        super(view);
    }


    @Override
    public void getSelectApplyAfterSale(String orderId, Consumer<BaseResponse<SelectApplyAfterSaleBean>> onSucess, Consumer<Throwable> onError) {
        // The order query is subscribed on the IO scheduler and its result is observed on the main
        // thread.
        Disposable disposable = model.getSelectApplyAfterSale(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSucess, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void applyAfterSale(String applyType,
                               String goodsIds,
                               String skuName,
                               List<ImageItem> images,
                               String orderId,
                               String realRefundMoney,
                               String reason,
                               String refundMoney,
                               String returnsType,
                               Consumer<BaseResponse<String>> onSucess,
                               Consumer<Throwable> onError) {
        // Copies the list to an array for Observable.fromArray. An empty list yields an empty
        // array, toList then emits an empty list, and the request is still sent with no image
        // keys.
        ImageItem[] imageItems = images.toArray(new ImageItem[images.size()]);
        totalNum = imageItems.length;
        currentIndex = 0;
        Disposable disposable = Observable.fromArray(imageItems)
                .subscribeOn(Schedulers.io())
                .map(imageItem -> {
                    // The counter is bumped before posting, so with three images the events read 1
                    // of 3, 2 of 3 and 3 of 3, each sent just before that image's upload starts.
                    currentIndex++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/" + "共" + totalNum + "张图片");
                    EventBus.getDefault().post(progressEvent);
                    // The upload is synchronous and runs on the IO thread chosen by subscribeOn.
                    // Because map handles items one at a time, images upload strictly in order,
                    // and a failed upload ends the chain in onError before any request is made.
                    PutObjectRequest put = OssFileUploadUtil.uploadSync(imageItem.path, OssFileUploadUtil.NameSpace.APPLYAFTERSALE);
                    return put;
                })
                .toList()
                .flatMapObservable(new Function<List<PutObjectRequest>, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(List<PutObjectRequest> putObjectRequests) throws Exception {
                        // Stays empty when nothing was uploaded. With keys a.jpg and b.jpg, the
                        // loop builds "a.jpg,b.jpg," and substring drops the final comma to give
                        // "a.jpg,b.jpg".
                        String imgurls = "";
                        int size = putObjectRequests.size();
                        if (size > 0) {
                            String imds = "";
                            for (int i = 0; i < size; i++) {
                                PutObjectRequest putObjectRequest = putObjectRequests.get(i);
                                imds += putObjectRequest.getObjectKey() + ",";
                            }
                            imgurls = imds.substring(0, imds.length() - 1);
                        }
                        // The argument order differs from this method's parameters, because
                        // skuName goes last to the model.
                        return model.applyAfterSale(applyType, goodsIds, imgurls, orderId, realRefundMoney, reason, refundMoney, returnsType,skuName);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSucess, onError);
        // Registered with the view so the view can dispose the whole upload-and-submit chain.
        view.addDisposable(disposable);
    }

    @Override
    public void applyAfterSaleRequestBody(String applyType,
                               List<String> goodsIds,
                               List<String> skuName,
                               List<ImageItem> images,
                               String orderId,
                               String realRefundMoney,
                               String reason,
                               String refundMoney,
                               String returnsType,
                               Consumer<BaseResponse<String>> onSucess,
                               Consumer<Throwable> onError) {
        ImageItem[] imageItems = images.toArray(new ImageItem[images.size()]);
        totalNum = imageItems.length;
        currentIndex = 0;
        // Same upload and progress flow as applyAfterSale; only the way the request is built
        // differs.
        Disposable disposable = Observable.fromArray(imageItems)
                .subscribeOn(Schedulers.io())
                .map(imageItem -> {
                    currentIndex++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/" + "共" + totalNum + "张图片");
                    EventBus.getDefault().post(progressEvent);
                    PutObjectRequest put = OssFileUploadUtil.uploadSync(imageItem.path, OssFileUploadUtil.NameSpace.APPLYAFTERSALE);
                    return put;
                })
                .toList()
                .flatMapObservable(putObjectRequests -> {
                    String imgurls = "";
                    int size = putObjectRequests.size();
                    if (size > 0) {
                        String imds = "";
                        for (int i = 0; i < size; i++) {
                            PutObjectRequest putObjectRequest = putObjectRequests.get(i);
                            imds += putObjectRequest.getObjectKey() + ",";
                        }
                        imgurls = imds.substring(0, imds.length() - 1);
                    }

                    // Builds a JSON object whose goodsList holds one map per goods id, pairing
                    // goodsIds and skuName by index, so skuName needs at least as many entries as
                    // goodsIds.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("applyType", applyType);
                    List<Map<String, String>> goodList = new ArrayList<>();
                    for (int i = 0; i < goodsIds.size(); i++) {
                        Map<String, String> good = new HashMap<>();
                        good.put("goodsId", goodsIds.get(i));
                        good.put("skuName", skuName.get(i));
                        goodList.add(good);
                    }
                    params.put("goodsList", goodList);
                    params.put("imgs", imgurls);
                    params.put("orderId", orderId);
                    params.put("realRefundMoney", realRefundMoney);
                    params.put("reason", reason);
                    params.put("refundMoney", refundMoney);
                    params.put("returnsType", returnsType);

                    Gson gson = new Gson();
                    String s = "";
                    try {
                        s = gson.toJson(params);
                    } catch (Exception e) {
                    }
                    // Sends the params as a single UTF-8 JSON body rather than as separate fields.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

                    return model.applyAfterSaleRequestBody(body);

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSucess, onError);
        view.addDisposable(disposable);
    }
}
