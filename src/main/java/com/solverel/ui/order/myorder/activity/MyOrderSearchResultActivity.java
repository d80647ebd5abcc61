/*
 * Shows the paged results of an order search and handles the actions offered on each listed order.
 * The search term arrives as an intent extra, and pages of ten are requested through the order
 * presenter. Each successful page is appended to the adapter's list. Refresh, a push event and any
 * successful cancel, delete or receive confirmation all restart from page one. pageIndex and
 * pageCount are shared by the load-more listener and the response handler, and the list is cleared
 * before page one is fetched again so rows are not duplicated.
 */
package com.solverel.ui.order.myorder.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.responses.order.OrderBeanGoods;
import com.solverel.common.entity.responses.order.OrderResponse;
import com.solverel.common.okhttp.formvp.presentaion.OrderPresentation;
import com.solverel.common.okhttp.formvp.presenter.OrderPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.push.jpush.PushData;
import com.solverel.ui.order.listen.ManageOrderListener;
import com.solverel.ui.order.myorder.CheckLogisticsActivity;
import com.solverel.ui.order.myorder.TradeSuccessActivity;
import com.solverel.ui.order.myorder.adapter.BaseOrderAdapter;
import com.solverel.ui.submit.activity.PaymentActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderSearchResultActivity extends BasePresenterActivity implements ManageOrderListener, IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.swipe_recycler_layout)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;

    /**
     * Holds the latest response body, overwritten by every getOrder response.
     */
    private OrderResponse orderBean;
    private Unbinder bind;

    /**
     * Read from the searchInput extra set by open; it is null if the screen is started without
     * that extra.
     */
    private String searchInput;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void open(Context context,String searchInput) {
        Intent intent=new Intent(context,MyOrderSearchResultActivity.class);
        intent.putExtra("searchInput",searchInput);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_search_result);
        ButterKnife.bind(this);
        // Created here because onStart, which makes the first getOrder call, runs after onCreate.
        presenter = new OrderPresenter(this);

        // The header height is this value plus 60dp in pixels; if it returns 72 and 60dp converts
        // to 180px, the header gets 252.
        int top = WindowsUtil.getWindowStateHeight(this);
        int height = top + ConnecStatusUtils.dpToPx(this, 60.0F);
        deliver_header.setHeader(height);
        WindowsUtil.setTitleCompat(getCurrentActivity(), "搜索结果");
        topBack.setOnClickListener(v -> finish());
        searchInput=getIntent().getStringExtra("searchInput");
        adapter = new BaseOrderAdapter(getCurrentActivity(), OrderPresenter.getOrderTypeAll(), false);
        adapter.setManageOrderListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));

        // Load-more is ignored while a pull refresh runs, so the two cannot both change pageIndex.
        // With pageCount 3, successive loads fetch pages 2 and 3, and a third attempt marks the
        // list as having no more data.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // 正在刷新
            if (this.refreshLayout.isRefreshing()) {
                return;
            }
            if (pageIndex < pageCount) {
                pageIndex++;
                getOrder();
            } else {
                finishLoadmore();
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets to page one and empties the list first, because getOrder only appends.
     */
    private void refreshData() {
        pageIndex = 1;
        if (adapter != null)
            adapter.getOrderList().clear();
        getOrder();
    }

    @Override
    public void onStart() {
        // Refreshing here reloads the list with a loading indicator every time the screen returns
        // to the foreground, not just on creation.
        super.onStart();
        statusView.showLoading();
        refreshData();
    }

    public void getOrder() {
        if (presenter != null) {

            // Requests page pageIndex with a page size of 10; both callbacks stop the refresh and
            // load-more indicators first, so they never keep spinning after a reply.
            presenter.loadOrderSearch(searchInput, pageIndex, 10, response -> {
                finishRefresh();
                orderBean = response.getResult();
                if (response.isSuccess()) {
                    statusView.finish();
                    // This size is what the load-more listener compares pageIndex against.
                    pageCount = orderBean.getSize();
                    // A non-positive size shows the no-order panel and adds nothing; otherwise the
                    // page's orders are appended and the whole list is redrawn.
                    if (response.getResult().getSize() <= 0) {
                        llNoOrder.setVisibility(View.VISIBLE);
                    } else {
                        llNoOrder.setVisibility(View.GONE);
                        adapter.getOrderList().addAll(orderBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(getCurrentActivity(), response.getMsg());
                    // On an unsuccessful response the server message is toasted and the status
                    // view switches to its empty state.
                    statusView.showEmpty("以潜入海底，还是没有找到它～","search");
                }
            }, e -> {
                finishRefresh();
                showError(e);
            });

        }
    }

    public void showError(Throwable throwable) {
        // Also serves as the error callback for the order actions below.
        Log.e(TAG, "error", throwable);
        statusView.showError(throwable);
    }

    @Override
    public void onClickCancelOrder(String orderNo) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_click_cencle_order");
        // This loading state ends either through the reload's response or through
        // statusView.finish when the cancel fails.
        statusView.showLoading();
        presenter.cancelOrder(orderNo, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            if (response.isSuccess()) {
                // On success the list is emptied and redrawn before reloading from page one, so
                // the cancelled order's old row is gone at once.
                pageIndex = 1;
                adapter.getOrderList().clear();
                adapter.notifyDataSetChanged();
                getOrder();
            } else {
                statusView.finish();
            }

        }, this::showError);
    }

    @Override
    public void onClickDeleteOrder(String orderNo) {
        statusView.showLoading();
        presenter.deleteOrder(orderNo, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            // This event is recorded after the server replies, whether or not the delete
            // succeeded, unlike cancel, which records on tap.
            MobclickAgent.onEvent(getCurrentActivity(), "my_order_delete");
            if (response.isSuccess()) {
                pageIndex = 1;
                adapter.getOrderList().clear();
                adapter.notifyDataSetChanged();
                getOrder();
            } else {
                statusView.finish();
            }
        }, this::showError);
    }

    @Override
    public void onRemindSend(String orderNo) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_click_remind_fahuo");
        presenter.remindSend(orderNo);
    }

    @Override
    public void onCheckLogistics(String orderNo) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_click_look_logistics");
        // From Android 6.0 location permission is requested at runtime before the logistics page
        // opens; older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(getCurrentActivity());
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // True only when both location permissions were granted.
                    if (aBoolean) {
                        Intent intent = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
                        intent.putExtra("orderId", orderNo);
                        startActivity(intent);

                    } else {
                        AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到定位权限未开启，请开启", dialog -> {
                            // The dialog action opens the system app-details settings for the
                            // package named in this URI, so location can be enabled there.
                            Uri packageURI = Uri.parse("package:" + "com.solverel");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        });

                    }
                }
            });
        } else {
            Intent intent = new Intent(getCurrentActivity(), CheckLogisticsActivity.class);
            intent.putExtra("orderId", orderNo);
            startActivity(intent);
        }
    }

    @Override
    public void onOKReceive(String orderNo, List<OrderBeanGoods> orderBeanGoods, String item_order_info, String actual_pay_total) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_confrm_shouhuo");
        statusView.showLoading();
        // Confirmation is sent with item_order_info, not orderNo; on success the list reloads from
        // page one and the trade-success screen opens with orderNo, the goods and the paid total.
        presenter.confirmReceive(item_order_info, response -> {
            ToastUtil.show(getCurrentActivity(), response.getMsg());
            if (response.isSuccess()) {
                pageIndex = 1;
                adapter.getOrderList().clear();
                adapter.notifyDataSetChanged();
                getOrder();
                TradeSuccessActivity.open(getCurrentActivity(), "1", orderNo, orderBeanGoods, item_order_info, actual_pay_total);
            } else {
                statusView.finish();
            }
        }, this::showError);
    }

    @Override
    public void onGoPay(String orderNo, int type, boolean isUrgency) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_click_wait_pay");
        // 待付款 的 立即付款
        Intent intent = new Intent(getCurrentActivity(), PaymentActivity.class);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("isUrgent", isUrgency);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void onRemindAcceptOrder(String orderId) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_remaid_receiver_order");
        presenter.remindAcceptOrder(orderId);
    }

    @Override
    public void onBuyAgain(String orderId) {
        MobclickAgent.onEvent(getCurrentActivity(), "my_order_buy_again");
        presenter.buyOrderAgain(orderId);
    }

    @Override
    public void onClickEvaluate(String orderId, List<OrderBeanGoods> goodsList, String orderSn, String shipmentSn) {
        PublishEvaluationActivity.open(this, orderId, goodsList, orderSn, shipmentSn);
    }


    private BaseOrderAdapter adapter;
    /**
     * Page numbering starts at 1 and is reset to 1 on every refresh.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1 so load-more does nothing until a response sets the real count.
     */
    private int pageCount = 1;
    private OrderPresentation.Presenter presenter;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Delivered on a background thread, so the refresh is moved to the main thread; pushes with
     * empty content are dropped by the filter.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(PushData pushData) {
        Observable.just(pushData)
                .filter((v) -> !pushData.getContent().isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> refreshData()
                        , (e) -> Log.e(TAG, "error", e));

    }

    /**
     * Also clears any earlier no-more-data mark, so load-more works again after a fresh page.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        refreshLayout.resetNoMoreData();
    }

    /**
     * Marks that no further pages exist, which blocks load-more until finishRefresh resets the
     * mark.
     */
    private void finishLoadmore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

}
