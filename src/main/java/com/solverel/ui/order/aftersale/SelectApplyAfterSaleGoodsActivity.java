/*
 * Lets the user tick which goods of an order to apply after-sale service for, then moves on to
 * choosing the service type. onCreate reads the order id in initView, builds the adapter and
 * starts the load in getOldCustomerData, which fills the adapter's list on success. Check state
 * lives on each item bean: a row click flips one bean, the select-all box sets every bean, and the
 * row callback recomputes the select-all box. On confirm, the checked beans are walked in list
 * order to build goods ids, sku values and the bean list, and SelectAfterSaleTypeActivity is
 * opened with them.
 */
package com.solverel.ui.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.okhttp.formvp.presentaion.ApplyAfterSaleGoodsPresentation;
import com.solverel.common.okhttp.formvp.presenter.ApplyAfterSaleGoodsPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.mine.mypage.OnClickCallback;
import com.solverel.ui.order.aftersale.adapter.ApplyAfterSaleGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectApplyAfterSaleGoodsActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.swipe_recycler)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.bottom_check_select_all)
    CheckBox bottomCheckSelectAll;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private Unbinder bind;
    private ApplyAfterSaleGoodsPresentation.Presenter presenter;
    private ApplyAfterSaleGoodsAdapter dataAdapter;
    private String orderId;

    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, SelectApplyAfterSaleGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_sale_goods);
        SolveRelApp.listActivity.add(this);
        bind = ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "申请售后商品");
        presenter = new ApplyAfterSaleGoodsPresenter(this);
        // initView must run before getOldCustomerData because the request uses the orderId read
        // there. The adapter is created before the request so that the response callbacks find it
        // set.
        initView();
        dataAdapter = new ApplyAfterSaleGoodsAdapter(getCurrentActivity());
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        swipeRecyclerView.setAdapter(dataAdapter);
        // Loading shows until a result arrives. Success with items calls finishLoading, a failure
        // calls showError, and an empty result calls showEmpty.
        swipeRecyclerView.showLoading();
        getOldCustomerData();
        dataAdapter.setClickCallback(new OnClickCallback<SelectApplyAfterSaleBean.GoodsOrderGoodssBean>() {
            @Override
            public void callback(SelectApplyAfterSaleBean.GoodsOrderGoodssBean goodsOrderGoodssBean) {
                // A row click flips that bean's flag, then every item's flag is recorded by index,
                // and select-all ends up checked only when no item is unchecked. For example, with
                // three items, checking the last unchecked one leaves no false value and ticks
                // select-all.
                goodsOrderGoodssBean.setChecked(!goodsOrderGoodssBean.isChecked());
                dataAdapter.notifyDataSetChanged();
                Map<Integer, Boolean> map = new HashMap<>();
                for (int i = 0; i < dataAdapter.getDataList().size(); i++) {
                    if (dataAdapter.getDataList().get(i).isChecked()) {
                        map.put(i, true);
                    } else {
                        map.put(i, false);
                    }
                }
                if (map.containsValue(false)) {
                    bottomCheckSelectAll.setChecked(false);
                } else {
                    bottomCheckSelectAll.setChecked(true);
                }
            }
        });
    }

    private void initView() {
        topBack.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        bottomCheckSelectAll.setOnClickListener(this);
        orderId = getIntent().getStringExtra("orderId");
    }

    private void getOldCustomerData() {
        // Success is reported in the response itself. A non-success response is shown as an error
        // carrying the server message, while a thrown error is logged and then shown.
        presenter.getSelectApplyAfterSale(orderId, response -> {
            if (response.isSuccess()) {
                // An order with no goods shows the empty view with a message asking the user to go
                // back and retry, and returns without touching the adapter.
                if (response.getResult().getGoodsOrderGoodss().isEmpty()) {
                    swipeRecyclerView.showEmpty("空空如也，请返回重试");
                    return;
                }
                // Items are appended rather than replaced, so the list holds what a single load
                // returned.
                dataAdapter.getDataList().addAll(response.getResult().getGoodsOrderGoodss());
                dataAdapter.notifyDataSetChanged();
                swipeRecyclerView.finishRefresh();
                swipeRecyclerView.finishLoading();
            } else {
                swipeRecyclerView.showError(new Exception(response.getMsg()));
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            swipeRecyclerView.showError(throwable);
            swipeRecyclerView.finishRefresh();
            swipeRecyclerView.finishLoading();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.bottom_check_select_all:
                // By the time onClick runs the checkbox has already toggled, so its new state is
                // copied onto every item.
                if (bottomCheckSelectAll.isChecked()) {
                    setItemSelectStatus(true);
                } else {
                    setItemSelectStatus(false);
                }
                break;
            case R.id.bt_confirm:
                List<String> idlist = getSelectID();
                List<String> skuNameList = getSelectName();
                idlist = getSelectID();
                List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> selectList = getSelectList();
                // At least one checked item is required; otherwise a toast asks the user to select
                // one. The three lists come from loops over the same data in the same order, so
                // index i in each list refers to the same item.
                if (idlist != null && idlist.size() > 0) {
                    SelectAfterSaleTypeActivity.open(getCurrentActivity(), orderId, idlist, selectList,skuNameList);
                } else {
                    ToastUtil.show(getCurrentActivity(), "请至少选择一个商品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the adapter's own bean objects for the checked items, in list order. The list is
     * empty when nothing is checked.
     */
    private List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> getSelectList() {
        List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> itemList = new ArrayList<>();
        int num = dataAdapter.getDataList().size();
        for (int i = 0; i < num; i++) {
            if (dataAdapter.getDataList().get(i).isChecked()) {
                itemList.add(dataAdapter.getDataList().get(i));
            }
        }
        return itemList;

    }

    private void setItemSelectStatus(boolean checked) {
        for (SelectApplyAfterSaleBean.GoodsOrderGoodssBean bean : dataAdapter.getDataList()) {
            bean.setChecked(checked);
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Collects getGoodsId of each checked item in list order. Confirm uses the size of this list
     * to decide whether anything is selected.
     */
    private List<String> getSelectID() {
        List<String> idlist = new ArrayList<>();
        int num = dataAdapter.getDataList().size();
        for (int i = 0; i < num; i++) {
            if (dataAdapter.getDataList().get(i).isChecked()) {
                idlist.add(dataAdapter.getDataList().get(i).getGoodsId());
            }
        }
        return idlist;
    }

    /**
     * Collects getSkuCfg of each checked item, not a display name, aligned by index with
     * getSelectID.
     */
    private List<String> getSelectName() {
        List<String> nameList = new ArrayList<>();
        int num = dataAdapter.getDataList().size();
        for (int i = 0; i < num; i++) {
            if (dataAdapter.getDataList().get(i).isChecked()) {
                nameList.add(dataAdapter.getDataList().get(i).getSkuCfg());
            }
        }
        return nameList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
