/*
 * Shows the detail of one bill for a store. The screen opens with a store id in its intent,
 * requests the detail for that id once in onCreate, and fills the header fields and product list
 * from the reply. The request runs on an IO thread, its results arrive on the main thread, and its
 * subscription is passed to addDisposable. The status view shows a loading state until the reply
 * comes back, then finishes on success or shows an empty state otherwise.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.MyItemDecoration;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.TradeCShopDetailProductListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TradeCShopActivity extends BasePresenterActivity implements IEventBus {

    /**
     * Intent extra key for the store id; open writes it and onCreate reads it.
     */
    private static final String ID = "storeID";
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.shop_head_image_view)
    ImageView shopHeadImageView;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;
    @BindView(R.id.trade_cash_num)
    TextView tradeCashNum;
    @BindView(R.id.trade_order_time)
    TextView tradeOrderTime;
    @BindView(R.id.trade_account_time)
    TextView tradeAccountTime;
    @BindView(R.id.trade_pay_way)
    TextView tradePayWay;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.trade_product_list)
    RecyclerView tradeProductList;
    @BindView(R.id.trade_total_products_num)
    TextView tradeTotalProductsNum;
    @BindView(R.id.trade_total_money)
    TextView tradeTotalMoney;
    @BindView(R.id.trade_pay_in_fact)
    TextView tradePayInFact;
    @BindView(R.id.status_view)
    TStatusView statusView;
    private TradeCShopDetailProductListAdapter adapter;
    private static final String STATUS = "status";
    private static final String MONEY = "money";
    private static final String IMAGE = "image";
    private static final String TIME = "time";
    private static final String NAME = "name";
    /**
     * 商户ID
     */
    private String mID;

    /**
     * The given id is stored under the ID extra key and is the only input this screen receives.
     */
    public static void open(Context context, String mID) {
        Intent intent = new Intent(context, TradeCShopActivity.class);
        intent.putExtra(ID, mID);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_cshop_detail_layout);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // request unchanged.
        mID = getIntent().getStringExtra(ID);

        // The adapter starts empty; rows arrive only with a successful reply.
        adapter = new TradeCShopDetailProductListAdapter(this);

        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this, "账单详情");

        // A bundled image shows until the loaded shop image replaces it on success.
        shopHeadImageView.setImageResource(R.mipmap.icon_haodianzhang);


        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself.
        tradeProductList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tradeProductList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tradeProductList.addItemDecoration(new MyItemDecoration(0, 0, 0, 10));

        // The loading state stays until a response or error arrives. finish() is called on success and
        // showEmpty on an unsuccessful response or an error.
        statusView.showLoading();
        // The subscription goes to addDisposable from the base activity.
        addDisposable(Api.getApiServiceInstance().tradeCShopDetailCash(mID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeProductDetailCashResponse -> {
                    if (tradeProductDetailCashResponse.isSuccess()) {
                        statusView.finish();
                        // Rows for the product list come from getGoodsOrderGoods of the result;
                        // the header fields below are filled from the same result object.
                        adapter.setDataList(tradeProductDetailCashResponse.getResult().getGoodsOrderGoods());
                        shopNameTextView.setText(tradeProductDetailCashResponse.getResult().getShopName());
                        tradeOrderTime.setText(tradeProductDetailCashResponse.getResult().getOrderTime());
                        tradeCashNum.setText(tradeProductDetailCashResponse.getResult().getAddMoney());
                        tradePayWay.setText(tradeProductDetailCashResponse.getResult().getCarNo());
                        // The pay-way text is set first; its row is hidden when getCarNo is null
                        // or empty and shown otherwise.
                        if (TextUtils.isEmpty(tradeProductDetailCashResponse.getResult().getCarNo())) {
                            llPayWay.setVisibility(View.GONE);
                        } else {
                            llPayWay.setVisibility(View.VISIBLE);
                        }
                        // Money and count values are inserted into string resources, so only the
                        // numbers come from the reply and the surrounding text comes from
                        // resources.
                        tradePayInFact.setText(getString(R.string.pay_trade_money, tradeProductDetailCashResponse.getResult().getTotalMoney()));

                        tradeTotalMoney.setText(getString(R.string.total_trade_money, tradeProductDetailCashResponse.getResult().getAllAmount()));
                        tradeTotalProductsNum.setText(getString(R.string.total_trade_products, tradeProductDetailCashResponse.getResult().getTotalCount()));

                        // Replaces the placeholder with the shop image, which ImageUtil draws as a
                        // circle.
                        ImageUtil.displayImageCircle(tradeProductDetailCashResponse.getResult().getShopImg(), shopHeadImageView);
                        tradeAccountTime.setText(tradeProductDetailCashResponse.getResult().getAccountTime());
                    } else {
                        // An unsuccessful reply leaves every field unfilled and shows the empty
                        // state with an empty message.
                        statusView.showEmpty("");
                    }
                }, e -> {
                    Log.e(TAG, e.toString());
                    statusView.showEmpty("");
                }));

    }

}
