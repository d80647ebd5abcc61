/*
 * Collects a review for each goods item of one order, plus a star rating for the store, then
 * uploads the attached photos and posts the review. open packs the store name, goods list, order
 * id and store id into the intent, and initView turns each goods entry into a
 * PublishEvaluationBean row shown by PublishEvaluationAdapter. A row callback records the tapped
 * row in position and opens either the photo chooser or the preview screen. onActivityResult then
 * writes the returned images back into that row. Tapping publish reads the rating and calls save,
 * which uploads every selected image to OSS, stores the keys in the rows, fills publish and sends
 * a single JSON request.
 */
package com.solverel.ui.order.myorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ImageIconDialogFragment;
import com.solverel.common.entity.PublishEvaluateBackGroundBean;
import com.solverel.common.entity.PublishEvaluationBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.order.OrderBeanGoods;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.OssFileUploadUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.CustomRatingBar;
import com.solverel.ui.order.evaluation.EvaluationSelectPhotoAdapter;
import com.solverel.ui.order.evaluation.PublishEvaluationAdapter;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishEvaluationActivity extends BasePresenterActivity implements EvaluationSelectPhotoAdapter.OnRecyclerViewItemClickListener {

    private Unbinder bind;
    @BindView(R.id.swipeRecyclerView)
    RecyclerView swipeRecyclerView;
    private PublishEvaluationAdapter publishEvaluationAdapter;
    /**
     * One bean per goods item, in intent order; the adapter shows this same list, and every row
     * index used elsewhere points into it.
     */
    private List<PublishEvaluationBean> publishEvaluationBean = new ArrayList<>();
    /**
     * Photo cap per goods row; the picker's limit is this value minus the photos the row already
     * holds.
     */
    private int maxImgCount = 3;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.comment_rating_bar)
    CustomRatingBar comment_rating_bar;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    private ImageIconDialogFragment choosePhotoDialogFragment;
    private String storeName;
    private String orderId;
    private String sellStoreId;

    /**
     * 去发布评价
     */
    public static void open(FragmentActivity act, String storeName, List<OrderBeanGoods> goodsOrderGoodss, String orderId, String storeId) {

        // These extra keys must match the keys initView reads; the goods list is put as a
        // Serializable extra, so the cast needs a list that is serializable at runtime.
        Intent intent = new Intent(act, PublishEvaluationActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("goodsOrderGoodss", (Serializable) goodsOrderGoodss);
        intent.putExtra("orderId", orderId);
        intent.putExtra("storeId", storeId);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_evaluation);
        bind = ButterKnife.bind(this);
        // Empties the row list before initView rebuilds it from the intent, so each goods item
        // appears once.
        publishEvaluationBean.clear();
        initView();

    }


    /**
     * Row index from the latest adapter callback; onActivityResult applies returned images to this
     * row, so it must be set before the picker or preview opens.
     */
    private int position;

    private void initView() {

        WindowsUtil.setTitleCompat(getCurrentActivity(), "发表评价");

        storeName = getIntent().getStringExtra("storeName");
        orderId = getIntent().getStringExtra("orderId");
        sellStoreId = getIntent().getStringExtra("storeId");

        // The loop below needs this extra to be present, since it calls size on the list.
        List<OrderBeanGoods> goodsOrderGoodss = (List<OrderBeanGoods>) getIntent().getSerializableExtra("goodsOrderGoodss");
        for (int i = 0; i < goodsOrderGoodss.size(); i++) {

            // Each row starts with empty text fields and takes the store id from FastData, not
            // from the storeId extra, which goes to sellStoreId instead.
            publishEvaluationBean.add(new PublishEvaluationBean(goodsOrderGoodss.get(i).getGoodsId(), "", orderId, "", "", goodsOrderGoodss.get(i).getSkuCfg(),
                    FastData.getStoreId(), goodsOrderGoodss.get(i).getPath(),goodsOrderGoodss.get(i).getName()));
        }

        choosePhotoDialogFragment = ImageIconDialogFragment.newInstance(this);
        publishEvaluationAdapter = new PublishEvaluationAdapter(getCurrentActivity(), publishEvaluationBean);

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(publishEvaluationAdapter);

        // imageposition is an index into the row's photos, or -1 for the add-photo slot.
        publishEvaluationAdapter.OnItemPublishEvaluationAdapter(new PublishEvaluationAdapter.ItemPublishEvaluationAdapter() {
            @Override
            public void ItemPosition(int position, int imageposition) {
                PublishEvaluationActivity.this.position = position;
                if (imageposition != -1) {

                    Intent intent = new Intent(PublishEvaluationActivity.this, ImagePreviewDelActivity.class);
                    // The preview gets the row's current list and the tapped index; its 1005
                    // result replaces that list.
                    intent.putExtra("extra_image_items", publishEvaluationBean.get(PublishEvaluationActivity.this.position).getSelImageList());
                    intent.putExtra("selected_image_position", imageposition);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);

                } else {

                    // Example: a row with 1 photo lets the picker take 3 - 1 = 2 more, and a row
                    // with 3 photos allows 0.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - publishEvaluationBean.get(PublishEvaluationActivity.this.position).getSelImageList().size());
                    choosePhotoDialogFragment.setHead(false);
                    choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoDialogFragment");

                }
            }


        });

        tvShopName.setText(storeName);
        topRight.setVisibility(View.VISIBLE);
        topRight.setText("发布");
        topRight.setTextColor(getResources().getColor(R.color.text_ff434e));

        topRight.setOnClickListener(v -> {
            // The rating is read only when publish is tapped, truncated to int, and later sent as
            // a string score.
            starStep = (int) comment_rating_bar.getStarStep();
            save();
        });

        topBack.setOnClickListener(v -> finish());
    }
    /**
     * Content type of the JSON body built in save.
     */
    public final MediaType JSONS = MediaType.parse("application/json; charset=utf-8");

    /**
     * Request entries, one per row, rebuilt inside save's pipeline and read when the final request
     * is built.
     */
    private List<PublishEvaluateBackGroundBean> publish = new ArrayList<>();

    private int starStep;

    /**
     * Gson serializes this object into the request body, so its field names are the JSON keys the
     * server receives; renaming a field changes the wire format.
     */
    public class RequestBean {
        private String orderid;
        private String score;
        private String sellstoreid;
        private List<PublishEvaluateBackGroundBean> commentsStoreGoodsDtoList;

        public RequestBean(String orderid, String score, String sellstoreid, List<PublishEvaluateBackGroundBean> commentsStoreGoodsDtoList) {
            this.orderid = orderid;
            this.score = score;
            this.sellstoreid = sellstoreid;
            this.commentsStoreGoodsDtoList = commentsStoreGoodsDtoList;

        }
    }


    /**
     * currentIndex counts uploads as they start on the io thread; totalNum is the image count and
     * bounds the loops over itemArray.
     */
    int currentIndex = 0;
    int totalNum = 0;

    private void save() {


        // The dialog is hidden in both the success callback and the error callback.
        LoadingDialog.showDialog(this);

        final List<ImageItem> allSelImageItem = new ArrayList<>();

        int size = publishEvaluationBean.size();
        for (int i = 0; i < size; i++) {
            allSelImageItem.addAll(publishEvaluationBean.get(i).getSelImageList());
        }

        totalNum = allSelImageItem.size();

        // Flattened photos of all rows, in row order; the same photo picked in two rows stays as
        // two separate entries.
        final ImageItem[] itemArray = allSelImageItem.toArray(new ImageItem[totalNum]);

        // map handles one item at a time, so uploads run one after another on a single io thread,
        // and toList waits for all of them. Any upload exception goes to the error callback, and
        // nothing is posted.
        Flowable.fromArray(itemArray)
                .subscribeOn(Schedulers.io())
                .map(imageItem -> {

                    currentIndex++;

                    return OssFileUploadUtil.uploadSync(imageItem.path, OssFileUploadUtil.NameSpace.PUBLISHEVALUATE);

                })
                .toList()
                .flatMapObservable((Function<List<PutObjectRequest>, Observable<ImageItem>>) putObjectRequestList -> {

                    // Matches each upload back to its items by local file path; every item with
                    // that path gets the object key, so a file picked twice shares one key.
                    int size1 = putObjectRequestList.size();
                    for (int i = 0; i < size1; i++) {
                        for (int j = 0; j < totalNum; j++) {
                            if (putObjectRequestList.get(i).getUploadFilePath().equals(itemArray[j].path)) {
                                itemArray[j].ossPath = putObjectRequestList.get(i).getObjectKey();
                            }
                        }
                    }

                    // entries from an earlier failed attempt must not be sent again
                    publish.clear();

                    for (int i = 0; i < size; i++) {

                        PublishEvaluationBean publishEvaluationBean2 = publishEvaluationBean.get(i);

                        String totalOssPath = "";

                        int size2 = publishEvaluationBean2.getSelImageList().size();

                        for (int j = 0; j < size2; j++) {

                            for (int k = 0; k < totalNum; k++) {

                                ImageItem imageItem = itemArray[k];
                                // For each photo in the row, finds its item by path and appends
                                // that item's key; the contains check skips a key already in the
                                // string.
                                if (imageItem.path.equals(publishEvaluationBean2.getSelImageList().get(j).path)) {

                                    if (!totalOssPath.contains(imageItem.ossPath)) {

                                        totalOssPath += (imageItem.ossPath + ",");

                                        publishEvaluationBean2.getSelImageList().get(j).ossPath = imageItem.ossPath;
                                    }

                                }

                            }

                        }

                        // Example: keys k1 and k2 build "k1,k2,", and dropping the last character
                        // gives "k1,k2"; a row without photos keeps "" and skips setTotalOssPath.
                        if (!TextUtils.isEmpty(totalOssPath)) {
                            totalOssPath = totalOssPath.substring(0, totalOssPath.length() - 1).trim();

                            publishEvaluationBean2.setTotalOssPath(totalOssPath);
                        }


                        PublishEvaluateBackGroundBean publishEvaluateBackGroundBean = new PublishEvaluateBackGroundBean();


                        publishEvaluateBackGroundBean.setGoodsid(publishEvaluationBean2.getGoodsId());
                        publishEvaluateBackGroundBean.setMemo(publishEvaluationBean2.getEditInput());
                        publishEvaluateBackGroundBean.setOrderid(publishEvaluationBean2.getOrderId());
                        publishEvaluateBackGroundBean.setPicturePath(totalOssPath);
                        publishEvaluateBackGroundBean.setSkuname(publishEvaluationBean2.getSkuName());
                        publishEvaluateBackGroundBean.setScore(publishEvaluationBean2.getGoodsStar());
                        publishEvaluateBackGroundBean.setStoreid(publishEvaluationBean2.getStoreId());

                        publish.add(publishEvaluateBackGroundBean);
                    }

                    // Re-emits the items only to continue the chain; with no photos this emits
                    // nothing.
                    return Observable.fromArray(itemArray);
                })
                .map(imageItem -> true)
                .toList()
                .flatMapObservable(new Function<List<Boolean>, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(List<Boolean> booleens) throws Exception {


                        // Uses starStep captured on tap and publish filled above; both are set
                        // before this runs, because it follows the uploads in the same chain.
                        RequestBean requestBean = new RequestBean(orderId, starStep + "", sellStoreId, publish);

                        String toJson = new Gson().toJson(requestBean);
                        RequestBody requestBody = RequestBody.create(JSONS, toJson);

                        return Api.getApiServiceInstance().publish(requestBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // Success closes the screen; on failure the screen stays open, and tapping
                    // publish again re-runs save, which uploads every photo again.
                    if (response.isSuccess()) {
                        ToastUtil.show("发布成功");
                        finish();

                    } else {
                        ToastUtil.show("发布失败，点击重试");
                    }
                    LoadingDialog.hide();

                }, e -> {
                    LoadingDialog.hide();
                    ToastUtil.show("服务器错误，点击重试");
                    Log.e("error", e.toString());

                });


    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 预览界面请求码
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 and 1005 are result codes from the picker and the preview; the request codes
        // checked below decide which row update runs.
        if (resultCode == 1004) {

            if(data!=null) {
                // Only a 1004 result for request 1001 adds the picker's selection to the row's
                // photos (the picker was limited to the room left).
                if (requestCode == 1001) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {

                        publishEvaluationBean.get(position).getSelImageList().addAll(images);
                        publishEvaluationAdapter.setDate(publishEvaluationBean);
                        publishEvaluationAdapter.notifyDataSetChanged();

                    }
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {

                    // Replaces the row's list with the one the preview returns; those items keep
                    // their local paths, so save can still match uploads to them.
                    publishEvaluationBean.get(position).getSelImageList().clear();
                    publishEvaluationBean.get(position).setSelImageList(images);
                    publishEvaluationAdapter.setDate(publishEvaluationBean);
                    publishEvaluationAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references; the binder throws if it is unbound a second
        // time.
        bind.unbind();
    }

}
