/*
 * Collects an after-sale request for goods from one order, in one of three modes chosen by the
 * title passed in: repair, exchange, or otherwise refund. open packs the order id, the parallel
 * goods-id and sku-name lists and the selected goods into the intent, and initView reads them back
 * and sets the mode. In refund mode it also fetches the maximum refund, the return types and the
 * goods from the server. Photos come back from the picker and preview screens into selImageList,
 * the list the photo adapter also holds. On submit the presenter posts the reason, photos and
 * refund fields; a success opens the details screen and closes this one.
 */
package com.solverel.ui.order.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ImageIconDialogFragment;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.entity.ApplicationForRefundBean;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.okhttp.formvp.presentaion.ApplyAfterSaleGoodsPresentation;
import com.solverel.common.okhttp.formvp.presenter.ApplyAfterSaleGoodsPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.EditTextWithDel;
import com.solverel.common.views.money.MoneyEditText;
import com.solverel.ui.order.aftersale.adapter.ApplicationForRefunAdapter;
import com.solverel.ui.order.aftersale.adapter.ApplyAfterSalePhotoAdapter;
import com.solverel.ui.order.aftersale.adapter.SelectAfterSaleTypeAdapter;
import com.solverel.ui.order.aftersale.adapter.SpannerAdapter;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申请售后
 */
public class ApplyExchangeGoodsActivity extends BasePresenterActivity implements View.OnClickListener, ApplyAfterSalePhotoAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_refund_account)
    LinearLayout ll_refund_account;
    @BindView(R.id.tv_refund_reason)
    EditTextWithDel tvRefundReason;
    @BindView(R.id.edit_text_fee)
    MoneyEditText editTextFee;
    @BindView(R.id.btn_shop_items)
    TextView btnShopItems;

    @BindView(R.id.tv_price_translate)
    TextView tvPriceTranslate;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.spinner)
    Spinner spinner;
    private ApplyAfterSaleGoodsPresentation.Presenter presenter;
    private Disposable refundInfoDisposable;

    private Unbinder bind;
    /**
     * Created with an empty message when the activity is built, and reused for every submit in all
     * three modes.
     */
    private TProgressDialogFragment dialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * 添加图片
     */
    private int maxImgCount = 3;
    /**
     * Opened by onItemClick when the add tile is tapped; the picker limit is set just before it is
     * shown.
     */
    private ImageIconDialogFragment choosePhotoDialogFragment;
    /**
     * Request code for the preview screen; onActivityResult only accepts a preview result carrying
     * this code.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ApplyAfterSalePhotoAdapter adapter;
    /**
     * The same list object is handed to the photo adapter in initWidget, so additions and clears
     * here are what the grid and the submit call both see.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片

    /**
     * 商品信息
     */
    private ApplicationForRefunAdapter dataforAdapter;
    /**
     * 申请退货退款类型
     */
    private List<ApplicationForRefundBean.ReturnTypeListBean> returnTypeList;
    /**
     * Filled from the spinner selection in refund mode; stays null if nothing is selected, and is
     * then sent as is.
     */
    private String returnTypeValue;
    /**
     * Null until the refund info request succeeds; the submit handler refuses a refund while it is
     * still null.
     */
    private Double maxReturnMoney;  //最大退款金额
    /**
     * Parallel to skuNameList: initView pairs entry i of each into one goods map, so both need at
     * least the same length.
     */
    private List<String> idList;
    private List<String> skuNameList;
    /**
     * Set to "3" for repair, "2" for exchange and "1" for everything else, then sent with the
     * request and passed to the details screen.
     */
    private String applyType = "";
    private String topTitle;
    private String orderId;
    private SelectAfterSaleTypeAdapter dataAdapter;
    private List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> selectList;
    double goodsPrice = 0.00;
    double transportPrice = 0.00;
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Both lists are cast to Serializable for the intent, so callers must pass list types that
     * really are Serializable, such as ArrayList. A plain cast on any other list type throws
     * ClassCastException. selectList must not be null, because initView reads its size in every
     * mode.
     */
    public static void open(Context context, String title, String orderId, List<String> idList, List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> selectList, List<String> skuNameList) {
        Intent intent = new Intent(context, ApplyExchangeGoodsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("idList", (Serializable) idList);
        intent.putExtra("skuNameList", (Serializable) skuNameList);
        intent.putExtra("selectList", (Serializable) selectList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_exchange_goods);
        // Views are bound before initWidget runs, because initWidget uses photoRecyclerView.
        bind = ButterKnife.bind(this);
        SolveRelApp.listActivity.add(this);

        initWidget();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getCurrentActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Returns false so the goods list never scrolls vertically on its own.
                return false;
            }
        };
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initView();
    }

    @SuppressLint("CheckResult")
    private void initView() {
        /**
         * 选中的id 值和数量
         */
        orderId = getIntent().getStringExtra("orderId");
        idList = (List<String>) getIntent().getSerializableExtra("idList");
        skuNameList = (List<String>) getIntent().getSerializableExtra("skuNameList");
        selectList = (List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean>) getIntent().getSerializableExtra("selectList");
        choosePhotoDialogFragment = new ImageIconDialogFragment();
        // No image is selected yet at this point, so the limit is 3 - 0 = 3.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        topTitle = getIntent().getStringExtra("title");
        WindowsUtil.setTitleCompat(this, topTitle);
        presenter = new ApplyAfterSaleGoodsPresenter(this);
        // The mode is chosen by comparing the title text. Any title other than the repair and
        // exchange ones falls into the refund branch.
        if ("申请维修".equals(topTitle)) {
            llRefund.setVisibility(View.GONE);
            ll_refund_account.setVisibility(View.GONE);
            applyType = "3";
            tvApplyReason.setText("维修");
        } else if ("申请换货".equals(topTitle)) {
            llRefund.setVisibility(View.GONE);
            ll_refund_account.setVisibility(View.GONE);
            applyType = "2";
            tvApplyReason.setText("换货");
        } else {
            llRefund.setVisibility(View.VISIBLE);
            ll_refund_account.setVisibility(View.VISIBLE);
            applyType = "1";
            tvApplyReason.setText("退款");
            LoadingDialog.showDialog(this);
            // Builds {orderId, goodsList:[{goodsId, skuName}, ...]}. For example, ids ["a","b"]
            // with sku names ["red","blue"] give two entries: a with red and b with blue.
            Map<String, Object> parameterMap = new HashMap();
            parameterMap.put("orderId", orderId);
            List aList = new ArrayList();
            for (int i = 0; i < idList.size(); i++) {
                Map bMap = new HashMap();
                bMap.put("goodsId", idList.get(i));
                bMap.put("skuName", skuNameList.get(i));
                aList.add(bMap);
            }
            parameterMap.put("goodsList", aList);
            Gson gson = new Gson();
            // If Gson throws, json stays empty and that empty body is still posted.
            String json = "";
            try {
                json = gson.toJson(parameterMap);
            } catch (Exception e) {
            }
            RequestBody requestJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            refundInfoDisposable = Api.getApiServiceInstance().getApplicationForRefundRequestBody(requestJson)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        LoadingDialog.hide();
                        returnTypeList = response.getResult().getReturnTypeList();
                        maxReturnMoney = Double.valueOf(response.getResult().getMaxReturnMoney());
                        // maxReturnMoney is assigned first, so the watcher fired by this setText
                        // compares the value to itself and shows no warning.
                        editTextFee.setText(maxReturnMoney + "");
                        tvPriceTranslate.setText(response.getResult().getReturnDesc());
                        SpannerAdapter spannerAdapter = new SpannerAdapter(getCurrentActivity());
                        spannerAdapter.setDate(response.getResult().getReturnTypeList());
                        spinner.setAdapter(spannerAdapter);
                        dataforAdapter = new ApplicationForRefunAdapter(getCurrentActivity());
                        recyclerview.setAdapter(dataforAdapter);
                        // Fewer than 3 goods hides the expand button and sets tag false; 3 or more
                        // shows it and sets tag true.
                        btnShopItems.setVisibility(response.getResult().getGoodsList().size() < 3 ? View.GONE : View.VISIBLE);
                        dataforAdapter.tag = response.getResult().getGoodsList().size() < 3 ? false : true;
                        dataforAdapter.getDataList().clear();
                        dataforAdapter.getDataList().addAll(response.getResult().getGoodsList());
                        dataforAdapter.notifyDataSetChanged();
                        btnShopItems.setOnClickListener(view -> {
                            // The label is chosen from tag before tag flips: a tag of true sets
                            // "收起" and then turns tag false.
                            btnShopItems.setText(dataforAdapter.tag ? "收起" : "点击查看更多");
                            dataforAdapter.tag = !dataforAdapter.tag;
                            dataforAdapter.notifyDataSetChanged();
                        });

                    }, throwable -> {
                        // On failure the loading dialog is hidden and a message shown; returnTypeList
                        // and maxReturnMoney keep their previous values.
                        LoadingDialog.hide();
                        ToastUtil.show("获取退款信息失败");
                    });
        }
        getTransportPrice();
        topBack.setOnClickListener(this);
        /**
         * 提交
         */
        RxView.clicks(tvCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            String applyReason = tvRefundReason.getText().toString().trim();
            if (TextUtils.isEmpty(applyReason)) {
                ToastUtil.show(getCurrentActivity(), "请输入" + topTitle + "的原因");
                return;
            }
            // Only this exact title takes the refund path. In initView any other non-repair,
            // non-exchange title also sets refund mode, but on submit it falls to the final branch
            // and sends empty money fields.
            if ("申请退款".equals(topTitle)) {
                if (maxReturnMoney == null) {
                    ToastUtil.show("获取退款信息失败");
                    return;
                }
                /*
                 * 创建售后申请单
                 * */
                String returnMoney = editTextFee.getText().toString();
                dialogFragment.show(ApplyExchangeGoodsActivity.this);
                presenter.applyAfterSaleRequestBody(applyType, idList, skuNameList, selImageList, orderId, returnMoney, applyReason, String.valueOf(maxReturnMoney), returnTypeValue, response -> {
                    if (response.isSuccess()) {
                        ReplacementDetailsActivity.open(getCurrentActivity(), applyType, response.getResult());
                        finish();
                    } else {
                        // A failed refund shows the server message in a dialog; the exchange and
                        // repair paths use a toast instead.
                        AlertDialogUtil.showCartFalse(getCurrentActivity(), response.getMsg());
                    }
                    // Dismissed after both success and failure, and in the error callback, so the
                    // progress dialog never stays open.
                    dialogFragment.dismiss();
                }, throwable -> {
                    dialogFragment.dismiss();
                    Log.e(TAG, "error", throwable);
                });
            } else if ("申请换货".equals(topTitle)) {
                dialogFragment.show(ApplyExchangeGoodsActivity.this);
                presenter.applyAfterSaleRequestBody(applyType, idList, skuNameList, selImageList, orderId, "", applyReason, "", "", response -> {
                    if (response.isSuccess()) {
                        ReplacementDetailsActivity.open(getCurrentActivity(), applyType, response.getResult());
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                    dialogFragment.dismiss();
                }, throwable -> {
                    dialogFragment.dismiss();
                    Log.e(TAG, "error", throwable);
                });
            } else {
                dialogFragment.show(ApplyExchangeGoodsActivity.this);
                // In repair mode an unsuccessful response shows the server message in a toast.
                presenter.applyAfterSaleRequestBody(applyType, idList, skuNameList, selImageList, orderId, "", applyReason, "", "", response -> {
                    if (response.isSuccess()) {
                        ReplacementDetailsActivity.open(getCurrentActivity(), applyType, response.getResult());
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                    dialogFragment.dismiss();
                }, throwable -> {
                    dialogFragment.dismiss();
                    Log.e(TAG, "error", throwable);
                });
            }

        });
        // In repair and exchange modes the goods shown come from the intent's selectList, with the
        // same rule of 3 for the expand button. In refund mode they come from the server response
        // instead.
        if (!"申请退款".equals(topTitle)) {
            dataAdapter = new SelectAfterSaleTypeAdapter(getCurrentActivity());
            recyclerview.setAdapter(dataAdapter);
            btnShopItems.setVisibility(selectList.size() < 3 ? View.GONE : View.VISIBLE);
            dataAdapter.tag = selectList.size() < 3 ? false : true;
            dataAdapter.getDataList().clear();
            dataAdapter.getDataList().addAll(selectList);
            dataAdapter.notifyDataSetChanged();
            btnShopItems.setOnClickListener(view -> {
                btnShopItems.setText(dataAdapter.tag ? "收起" : "点击查看更多");
                dataAdapter.tag = !dataAdapter.tag;
                dataAdapter.notifyDataSetChanged();
            });
        }
        editTextFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String currentPrice = editTextFee.getText().toString();
                // An empty field or a lone "." is skipped, since neither parses as a number while
                // the user is still typing.
                if (TextUtils.isEmpty(currentPrice) || ".".equals(editTextFee.getText().toString())) {
                    return;
                }
                try {
                    // For example, with a maximum of 50.0, typing 60 opens the warning, and its
                    // confirm button clears the field. That clear fires the watcher again with
                    // empty text, which returns at once.
                    if (Double.parseDouble(currentPrice) > maxReturnMoney) {
                        AlertDialogUtil.showBaseDialog(getCurrentActivity(), "提示", "退款金额大于订单总价格，请修改", false, "确定", "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        editTextFee.setText("");
                                    }
                                }
                                , null);
                    }
                } catch (Exception e) {
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner's adapter was given this same list, so position i indexes
                // returnTypeList directly.
                if (returnTypeList.size() > 0) {
                    ApplicationForRefundBean.ReturnTypeListBean returnTypeListBean = returnTypeList.get(i);
                    returnTypeValue = returnTypeListBean.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 计算总价和总运费
     */
    private void getTransportPrice() {
        // Adds count × fee and count × price for each selected item into the two fields, which
        // start at 0.00 and are never reset. For example, count "2", fee "5" and price "30" add 10
        // to transportPrice and 60 to goodsPrice. Each string must parse as a double, or the call
        // throws.
        for (int i = 0; i < selectList.size(); i++) {
            transportPrice += Double.parseDouble(selectList.get(i).getCount()) * Double.parseDouble(selectList.get(i).getFee());
            goodsPrice += Double.parseDouble(selectList.get(i).getCount()) * Double.parseDouble(selectList.get(i).getPrice());
        }
    }

    @Override
    public void onClick(View v) {

        // Only the back button is routed here, through topBack.setOnClickListener in initView.
        switch (v.getId()) {
            case R.id.top_back: //返回按钮
                finish();
                break;
        }

    }

    private void initWidget() {
        // The adapter holds selImageList and the limit of 3, and lays them out in a fixed-size
        // grid of 3 columns.
        adapter = new ApplyAfterSalePhotoAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(manager);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position of -1 means the add tile; any other value is an existing image to preview.
        if (position != -1) {
            //点击预览
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current images and the tapped index, and its result
            // returns under REQUEST_CODE_PREVIEW.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            //点击添加
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            choosePhotoDialogFragment.setHead(false);
            choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoDialogFragment");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 1001) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null) {
                    // Images from the picker are appended to the ones already chosen.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview result replaces the whole list, so images removed in the preview
                    // are dropped here too.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending refund info request is disposed and its loading dialog hidden, views are
        // released, then the shared image list is emptied.
        if (refundInfoDisposable != null && !refundInfoDisposable.isDisposed()) {
            refundInfoDisposable.dispose();
            LoadingDialog.hide();
        }
        bind.unbind();
        selImageList.clear();
    }

}
