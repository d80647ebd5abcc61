/*
 * Shows the details of one bill. The id passed to open is read in onCreate and sent to the trade
 * detail request. The response fills the shop header, the amount, the product list, the totals and
 * the delivery and order fields. The returned order id is kept in orderId, which the delivery row
 * passes to the logistics screen once location permission has been checked. The request is
 * registered through addDisposable, and its result is handled on the main thread.
 */
package com.solverel.ui.mine.balance.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.MyItemDecoration;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.TradeDetailProductListAdapter;
import com.solverel.ui.order.myorder.CheckLogisticsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TradeDetailActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.shop_head_image_view)
    ImageView shopHeadImageView;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;
    @BindView(R.id.shop_trade_type)
    TextView shopTradeType;
    @BindView(R.id.trade_cash_num)
    TextView tradeCashNum;
    @BindView(R.id.pay_way_type_text_view)
    TextView payWayTypeTextView;
    @BindView(R.id.time_typw_text_view)
    TextView timeTypwTextView;
    @BindView(R.id.trade_product_list)
    RecyclerView tradeProductList;
    @BindView(R.id.trade_total_money)
    TextView tradeTotalMoney;
    @BindView(R.id.trade_pay_in_fact)
    TextView tradePayInFact;
    @BindView(R.id.trade_delivery_info)
    TextView tradeDeliveryInfo;
    @BindView(R.id.trade_order_id)
    TextView tradeOrderId;
    @BindView(R.id.trade_pay_way)
    TextView tradePayWay;
    @BindView(R.id.trade_created_time)
    TextView tradeCreatedTime;
    @BindView(R.id.trade_total_products_num)
    TextView tradeTotalProductsNum;
    @BindView(R.id.trade_delivery_type)
    TextView tradeDeliveryType;
    @BindView(R.id.trade_order_address)
    TextView tradeOrderAddress;
    @BindView(R.id.ll_order_address)
    LinearLayout llOrderAddress;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.trade_delivery_info_view)
    LinearLayout tradeDeliveryInfoView;
    @BindView(R.id.ll_trade_way_info)
    LinearLayout llTradeWayInfo;
    @BindView(R.id.message)
    MessageMoreView message;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Intent extra key under which open stores the id and onCreate reads it back.
     */
    private static final String ID = "storeID";

    private static final String STATUS = "status";
    private static final String IMAGE = "image";
    private static final String NAME = "name";
    private static final String TIME = "time";
    private static final String MONEY = "money";
    /**
     * Id read from the launching intent and sent unchanged to the detail request. It is null if
     * the activity was started without the extra.
     */
    private String mID;
    private TradeDetailProductListAdapter adapter;
    /**
     * Set only by a successful detail response. Before that, the delivery row passes null as the
     * orderId extra.
     */
    String orderId;

    public static void open(Context context, String id) {
        Intent openIntent = new Intent(context, TradeDetailActivity.class);
        openIntent.putExtra(ID, id);
        context.startActivity(openIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail_layout);
        ButterKnife.bind(this);
        mID = getIntent().getStringExtra(ID);
        adapter = new TradeDetailProductListAdapter(this);
        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this, "账单详情");
        // The layout manager refuses vertical scrolling, so the product list never scrolls by
        // itself.
        tradeProductList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tradeProductList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opening the logistics screen requires location permission. From Android 6.0 (M) it is
        // requested at runtime first; on older versions it is granted at install, so the screen
        // opens directly.
        tradeDeliveryInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //检测是否有位置的权限
                    new RxPermissions(getCurrentActivity())
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true only when both location permissions are
                            // granted. Otherwise a dialog offers to open this app's system
                            // settings page, built from the package URI, where the user can enable
                            // them.
                            if (aBoolean) {
                                //有权限
                                Intent intent = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            } else {
                                //无权限
                                AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到定位权限未开启，请开启", s -> {
                                    Uri packageURI = Uri.parse("package:com.solverel");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                });
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            }
        });
        tradeProductList.addItemDecoration(new MyItemDecoration(0, 0, 0, 10));
        statusView.showLoading();
        // The request runs on an IO thread, and the loading view shown just before it stays until
        // a response or an error arrives.
        addDisposable(Api.getApiServiceInstance().tradeDetailCash(mID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeDetailCashResponse -> {
                    // On a failed response the loading view gives way to an empty view. A thrown
                    // error is logged and also gives way to the empty view.
                    if (tradeDetailCashResponse.isSuccess()) {
                        statusView.finish();
                        adapter.setDataList(tradeDetailCashResponse.getResult().getGoodsOrderGoods());

                        tradePayWay.setText(tradeDetailCashResponse.getResult().getPayOrigin());
                        // Money amounts and the product count are formatted through string
                        // resources, while the other fields are set from the response text
                        // unchanged.
                        tradePayInFact.setText(getString(R.string.pay_trade_money, tradeDetailCashResponse.getResult().getTotalMoney()));
                        tradeTotalMoney.setText(getString(R.string.total_trade_money, tradeDetailCashResponse.getResult().getAllAmount()));
                        tradeTotalProductsNum.setText(getString(R.string.total_trade_products, tradeDetailCashResponse.getResult().getTotalCount()));
                        tradeOrderAddress.setText(tradeDetailCashResponse.getResult().getRecAddr());
                        tradeDeliveryType.setText(tradeDetailCashResponse.getResult().getSendTypeName());
                        tradeDeliveryInfo.setText(tradeDetailCashResponse.getResult().getShipName());

                        shopTradeType.setText(tradeDetailCashResponse.getResult().getStatusDesc());
                        shopNameTextView.setText(tradeDetailCashResponse.getResult().getSellStoreName());
                        ImageUtil.displayImageCircle(tradeDetailCashResponse.getResult().getSellStoreImg(), shopHeadImageView);

                        tradeOrderId.setText(tradeDetailCashResponse.getResult().getOrderId());
                        tradeCreatedTime.setText(tradeDetailCashResponse.getResult().getOrderTime());
                        tradeCashNum.setText(tradeDetailCashResponse.getResult().getAddMoney());
                        // Stored so that a later tap on the delivery row can pass this order to
                        // the logistics screen.
                        orderId=tradeDetailCashResponse.getResult().getOrderId();
                    } else {
                        statusView.showEmpty("");
                    }
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                    statusView.showEmpty("");
                }));
    }


}
