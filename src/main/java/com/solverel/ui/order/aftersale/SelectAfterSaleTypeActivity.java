/*
 * Shows the goods picked on the previous screen and lets the user choose refund, exchange or
 * repair for them. open() packs the order id, goods ids, selected item beans and sku values into
 * the intent. initView reads those extras back and fills the list. Each of the three choice rows
 * forwards the same four values to ApplyExchangeGoodsActivity, and the rows differ only in the
 * title string they pass. When three or more items are shown, a toggle button flips the adapter's
 * tag flag.
 */
package com.solverel.ui.order.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.okhttp.formvp.presenter.ApplyAfterSaleGoodsPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.order.aftersale.adapter.SelectAfterSaleTypeAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class SelectAfterSaleTypeActivity extends BasePresenterActivity implements View.OnClickListener{
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_exchange_goods)
    LinearLayout llExchangeGoods;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.btn_shop_items)
    TextView btnShopItems;
    private Unbinder bind;
    private ApplyAfterSaleGoodsPresenter presenter;
    private SelectAfterSaleTypeAdapter dataAdapter;
    private String orderId;
    private List<String> idList;
    private List<String> skuNameList;
    private List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> selectList;

    /**
     * The List parameters are cast to Serializable so that the putExtra(String, Serializable)
     * overload is chosen. The lists actually passed must therefore be serializable, as the
     * ArrayList instances built by SelectApplyAfterSaleGoodsActivity are. The extra keys here must
     * match those read in initView.
     */
    public static void open(Context context, String orderId, List<String> idList, List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> selectList,List<String> skuNameList) {
        Intent intent = new Intent(context, SelectAfterSaleTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("idList", (Serializable)idList);
        intent.putExtra("skuNameList", (Serializable)skuNameList);
        intent.putExtra("selectList", (Serializable)selectList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_after_sale_type);
        bind = ButterKnife.bind(this);
        SolveRelApp.listActivity.add(this);
        WindowsUtil.setTitleCompat(this, "选择申请售后类型");
        presenter = new ApplyAfterSaleGoodsPresenter(this);
        dataAdapter = new SelectAfterSaleTypeAdapter(getCurrentActivity());
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView itself never
        // scrolls its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滚动
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(dataAdapter);
        // initView runs after the adapter is attached because it fills dataAdapter and calls
        // notifyDataSetChanged on it.
        initView();
    }

    private void initView() {
        orderId = getIntent().getStringExtra("orderId");
        idList = (List<String>)getIntent().getSerializableExtra("idList");
        skuNameList = (List<String>)getIntent().getSerializableExtra("skuNameList");
        selectList = (List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean>)getIntent().getSerializableExtra("selectList");
        topBack.setOnClickListener(this);
        llRefund.setOnClickListener(this);
        llExchangeGoods.setOnClickListener(this);
        llRepair.setOnClickListener(this);
        // Three is the threshold. With two selected items the toggle button is hidden and tag is
        // false; with three or more the button shows and tag starts true. selectList must be
        // present in the intent, and open() always puts it there.
        btnShopItems.setVisibility(selectList.size() < 3 ? View.GONE : View.VISIBLE);
        dataAdapter.tag = selectList.size() >= 3;
        // Clearing first makes the adapter's list hold exactly the selected items instead of
        // appending to earlier content.
        dataAdapter.getDataList().clear();
        dataAdapter.getDataList().addAll(selectList);
        dataAdapter.notifyDataSetChanged();
        btnShopItems.setOnClickListener(view -> {
            // The label is picked from the flag before it flips. Starting with tag true, the first
            // click sets the text to 收起 and tag to false, and the next click sets 点击查看更多 and tag
            // back to true.
            btnShopItems.setText(dataAdapter.tag ? "收起" : "点击查看更多");
            dataAdapter.tag = !dataAdapter.tag;
            dataAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Each choice logs its own analytics event through MobclickAgent, then opens
            // ApplyExchangeGoodsActivity with a refund, exchange or repair title.
            case R.id.ll_refund:
                MobclickAgent.onEvent(getCurrentActivity(), "select_click_apply_refund");
                ApplyExchangeGoodsActivity.open(getCurrentActivity(),"申请退款",orderId,idList,selectList,skuNameList);
                break;
            case R.id.ll_exchange_goods:
                MobclickAgent.onEvent(getCurrentActivity(), "select_apply_exchange_goods");
                ApplyExchangeGoodsActivity.open(getCurrentActivity(),"申请换货",orderId,idList,selectList,skuNameList);
                break;
            case R.id.ll_repair:
                MobclickAgent.onEvent(getCurrentActivity(), "select_click_repair");
                ApplyExchangeGoodsActivity.open(getCurrentActivity(),"申请维修",orderId,idList,selectList,skuNameList);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields. bind is set in onCreate, so this relies on
        // onCreate having run.
        bind.unbind();
    }
}
