/*
 * Shows one order-status tab as a paged list, with multi-select for batch pay or batch receive.
 * onCreateView maps the "type" argument to an order type and configures the bottom bar. getOrder
 * loads page pageIndex through the presenter, replacing the adapter's rows on page 1 and appending
 * them otherwise. onStart, pull-to-refresh and push events all go through refreshData, which
 * resets to page 1. Adapter callbacks run presenter actions, and most of them reload page 1 on
 * success. The selection fields isSelectAll, allMoney, settleId and checkStr are shared by the
 * select-all box, the per-row check listener and the settle button, and each of these recomputes
 * them from the adapter's list.
 */
package com.solverel.ui.order.myorder.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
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
import com.solverel.ui.order.listen.CheckBoxListener;
import com.solverel.ui.order.listen.ManageOrderListener;
import com.solverel.ui.order.listen.NewOrderListener;
import com.solverel.ui.order.myorder.CheckLogisticsActivity;
import com.solverel.ui.order.myorder.TradeSuccessActivity;
import com.solverel.ui.order.myorder.activity.PublishEvaluationActivity;
import com.solverel.ui.order.myorder.adapter.BaseOrderAdapter;
import com.solverel.ui.shopcart.interfaces.WaitReceiverInterface;
import com.solverel.ui.submit.activity.PaymentActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the adapter's action listener, and receives PushData events
 * through the EventBus subscriber below.
 */
public class BaseOrderFragment extends BasePresenterFragment implements ManageOrderListener, IEventBus {

    private Unbinder bind;

    /**
     * Tab selector read from the arguments; onCreateView handles 1 to 6, and the settle button
     * acts only for 3 (pay) and 5 (receive).
     */
    private int type;

    @BindView(R.id.swipe_recycler_layout)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;

    @BindView(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @BindView(R.id.btn_settle)
    TextView btnSettle;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * 是否选择全部
     */
    private boolean isSelectAll = false;

    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;

    @BindView(R.id.status_view)
    TStatusView statusView;

    /**
     * 1-based page to request next; it is reset to 1 by refreshData and after successful order
     * actions.
     */
    private int pageIndex = 1;
    /**
     * Set from the result's getSize(); load-more requests another page only while pageIndex <
     * pageCount.
     */
    private int pageCount = 1;

    private OrderResponse orderBean;
    private BaseOrderAdapter adapter;
    /**
     * Order type passed to loadOrder; a type outside 1 to 6 leaves it at the int default 0.
     */
    private int orderType;

    /**
     * May stay null; getOrder checks it before pushing the per-status counts.
     */
    private NewOrderListener newOrderListener;

    private OrderPresentation.Presenter presenter;

    /**
     * The fragment must be built here so that getArguments() in onCreateView returns a bundle
     * holding "type".
     */
    public static BaseOrderFragment newInstance(int type) {
        BaseOrderFragment baseOrderFragment = new BaseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        baseOrderFragment.setArguments(bundle);
        return baseOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onStart calls getOrder.
        presenter = new OrderPresenter(this);
    }

    public void setNewOrderListener(NewOrderListener newOrderListener) {
        this.newOrderListener = newOrderListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_order, null);
        // Fills the @BindView fields; every view access below depends on this running first.
        bind = ButterKnife.bind(this, view);
        type = getArguments().getInt("type");
        int windowState = WindowsUtil.getWindowStateHeight(getContext());
        // Header height is the window state height plus 60dp converted to pixels.
        deliver_header.setHeader(windowState + ConnecStatusUtils.dpToPx(getContext(), 60));
        // Only types 3 and 5 show the count bar, because only they act on the settle button; types
        // 2 and 5 also relabel it.
        switch (type) {
            case 1:
                orderType = OrderPresenter.getOrderTypeAll();
                llCount.setVisibility(View.GONE);
                break;
            case 2:
                orderType = OrderPresenter.getOrderTypeAccept();
                llMoney.setVisibility(View.VISIBLE);
                btnSettle.setText("一键付款");
                llCount.setVisibility(View.GONE);
                break;
            case 3:
                orderType = OrderPresenter.getOrderTypePayment();
                llCount.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderType = OrderPresenter.getOrderTypeSend();
                llCount.setVisibility(View.GONE);
                break;
            case 5:
                orderType = OrderPresenter.getOrderTypeSended();
                llMoney.setVisibility(View.GONE);
                btnSettle.setText("一键收货");
                llCount.setVisibility(View.VISIBLE);
                break;
            case 6:
                orderType = OrderPresenter.getOrderTypeEvaluate();
                llCount.setVisibility(View.GONE);
                break;
        }
        adapter = new BaseOrderAdapter(getActivity(), type, false);

        btnSettle.setOnClickListener(v -> {
            // Reset on each click so that a previous selection is not appended again; checked ids
            // 7 and 9 yield ",7,9".
            settleId = "";
            for (int i = 0; i < adapter.getOrderList().size(); i++) {
                if (adapter.getOrderList().get(i).isCheck()) {
                    settleId += "," + adapter.getOrderList().get(i).getOrderId();
                }
            }
            // An empty string means no row is checked. A non-empty selection does nothing for
            // types other than 3 and 5.
            if (settleId.length() > 0) {
                if (type == 3) {
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    // substring(1) drops the leading comma, so ",7,9" becomes "7,9", here and for
                    // the batch receipt below.
                    intent.putExtra("orderId", settleId.substring(1));
                    startActivity(intent);
                } else if (type == 5) {
                    //一键收货
                    showReceivePop(settleId.substring(1));
                }
            } else {
                ToastUtil.show(getActivity(), "至少选择一个订单");
            }
        });
        ivSelectAll.setOnClickListener(v -> {
            //全选
            if (isSelectAll) {
                isSelectAll = false;
                allMoney = 0;
                tvAllMoney.setText("" + allMoney);
                ivSelectAll.setChecked(false);
                for (int i = 0; i < adapter.getOrderList().size(); i++) {
                    adapter.getOrderList().get(i).setCheck(false);
                }
            } else {
                isSelectAll = true;
                ivSelectAll.setChecked(true);
                allMoney = 0;
                for (int i = 0; i < adapter.getOrderList().size(); i++) {
                    adapter.getOrderList().get(i).setCheck(true);
                    // Sums every row's pay money as a double; a value that is not numeric makes
                    // parseDouble throw.
                    allMoney += Double.parseDouble(adapter.getOrderList().get(i).getRealPayMoney());
                }
                // Totals above 10000 are shown in units of "万".
                if (allMoney > 10000) {
                    // For example, a total of 25000 is formatted as 2.5 followed by "万".
                    tvAllMoney.setText(WindowsUtil.formatPrice(allMoney / 10000) + "万");
                } else {
                    tvAllMoney.setText(String.valueOf(WindowsUtil.formatPrice(allMoney)));
                }
            }
            // The rows' check flags were changed in place, so a full redraw is needed to update
            // their checkboxes.
            adapter.setOrderList(adapter.getOrderList());
            adapter.notifyDataSetChanged();
        });
        adapter.setManageOrderListener(this);
        // Each row toggle recomputes the total and the select-all state over the whole list, not
        // just the changed row.
        adapter.setCheckBoxListener(new CheckBoxListener() {
            @Override
            public void checkOne(int position, boolean isCheck) {
                adapter.getOrderList().get(position).setCheck(isCheck);
                // Builds a "true"/"false" trail per row, so any "false" means at least one row is
                // unchecked. An empty list leaves the string empty, which marks select-all as
                // checked.
                checkStr = "";
                allMoney = 0;
                for (int i = 0; i < adapter.getOrderList().size(); i++) {
                    if (adapter.getOrderList().get(i).isCheck()) {
                        allMoney += Double.parseDouble(adapter.getOrderList().get(i).getRealPayMoney());
                        checkStr += "true";
                    } else {
                        checkStr += "false";
                    }
                }
                if (allMoney > 10000) {
                    tvAllMoney.setText(WindowsUtil.formatPrice(allMoney / 10000) + "万");
                } else {
                    tvAllMoney.setText(String.valueOf(WindowsUtil.formatPrice(allMoney)));
                }
                if (checkStr.contains("false")) {
                    isSelectAll = false;
                    ivSelectAll.setChecked(false);
                } else {
                    isSelectAll = true;
                    ivSelectAll.setChecked(true);
                }

                adapter.setOrderList(adapter.getOrderList());
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Skipped during a pull-to-refresh, so that a page-1 reload and a next-page request do
            // not overlap.
            if (refreshLayout.isRefreshing()) {
                return;
            }
            // With pageCount 3, load-more fetches pages 2 and 3, then marks the list as having no
            // more data.
            if (pageIndex < pageCount) {
                pageIndex++;
                getOrder();
            } else {
                finishLoadmore();
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Clears the selection and total and restarts at page 1. Old rows stay until a successful
     * page-1 response clears them.
     */
    private void refreshData() {
        isSelectAll = false;
        ivSelectAll.setChecked(false);
        pageIndex = 1;
        if (adapter != null) {
            isSelectAll = false;
            allMoney = 0;
            tvAllMoney.setText("0");

        }
        getOrder();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so returning to the tab reloads page 1 behind the
        // loading view.
        statusView.showLoading();
        refreshData();
    }

    /**
     * 获取订单
     */
    public void getOrder() {
        // Does nothing while presenter is null; the success and error callbacks both stop the
        // refresh indicators first.
        if (presenter != null) {
            presenter.loadOrder(pageIndex, orderType,
                    response -> {
                        finishRefresh();
                        // Assigned before the success check, so orderBean holds the last response
                        // even when it failed.
                        orderBean = response.getResult();
                        if (response.isSuccess()) {
                            statusView.finish();
                            pageCount = orderBean.getSize();
                            // Page 1 replaces the rows, and later pages append to them.
                            if (pageIndex == 1) {
                                adapter.getOrderList().clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Forwards the per-status counts to the hosting listener, presumably
                            // for tab badges.
                            if (newOrderListener != null) {
                                newOrderListener.acceptNum("" + response.getResult().getAcceptNum());
                                newOrderListener.payNum("" + response.getResult().getPayNum());
                                newOrderListener.sendNum("" + response.getResult().getSendNum());
                                newOrderListener.sendedNum("" + response.getResult().getSendedNum());
                                newOrderListener.evaluateNum("" + response.getResult().getCommentsNum());
                            }
                            // A size of zero or less shows the empty placeholder and hides the
                            // count bar, without adding rows.
                            if (response.getResult().getSize() <= 0) {
                                llCount.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                                adapter.getOrderList().addAll(orderBean.getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.show(getActivity(), response.getMsg());
                            // A failed response shows its message as a toast and puts the status
                            // view into its empty state.
                            statusView.showEmpty("");
                        }
                    }, e -> {
                        finishRefresh();
                        showError(e);
                    });
        }
    }

    public void showError(Throwable e) {
        Log.e(TAG, "error", e);
        statusView.showError(e);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Releases the view references held by the ButterKnife binding.
            bind.unbind();
        }
    }

    /**
     * 收到推送消息后刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(PushData pushData) {
        //获取订单列表
        Observable.just(pushData)
                .filter((data) -> !data.getContent().isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    // EventBus delivers on a background thread, and observeOn moves the reload to
                    // the main thread because it touches views. A push with empty content is
                    // filtered out and causes no reload.
                    refreshData();
                }, (thr) -> {
                    Log.e(TAG, "error", thr);
                });
    }

    @Override
    public void onClickCancelOrder(String orderId) {
        MobclickAgent.onEvent(getActivity(), "my_order_click_cencle_order");
        // The loading view stays up until getOrder finishes on success, or is cleared by finish()
        // on failure.
        statusView.showLoading();
        presenter.cancelOrder(orderId,
                response -> {
                    ToastUtil.show(getActivity(), response.getMsg());
                    if (response.isSuccess()) {
                        // A successful cancel reloads from page 1, because the order may leave
                        // this tab or change position.
                        pageIndex = 1;
                        getOrder();
                    } else {
                        statusView.finish();
                    }
                }, this::showError);
    }

    @Override
    public void onClickDeleteOrder(String orderId) {
        statusView.showLoading();
        // Follows the same reload-or-finish pattern as cancel.
        presenter.deleteOrder(orderId,
                response -> {
                    ToastUtil.show(getActivity(), response.getMsg());
                    MobclickAgent.onEvent(getActivity(), "my_order_delete");
                    if (response.isSuccess()) {
                        pageIndex = 1;
                        getOrder();
                    } else {
                        statusView.finish();
                    }
                }, this::showError);
    }

    @Override
    public void onRemindSend(String orderId) {
        MobclickAgent.onEvent(getActivity(), "my_order_click_remind_fahuo");
        presenter.remindSend(orderId);
    }

    @Override
    public void onCheckLogistics(String orderId) {
        MobclickAgent.onEvent(getActivity(), "my_order_click_look_logistics");
        // From Android M on, location permissions are requested at runtime before the logistics
        // screen opens. A denial offers a dialog that leads to this app's settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(getCurrentActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent();
                                intent.setClass(getCurrentActivity(), CheckLogisticsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);

                            } else {
                                AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到定位权限未开启，请开启", dialog -> {
                                    // The "package:" URI selects the app-details settings page for
                                    // this package.
                                    Uri packageURI = Uri.parse("package:com.solverel");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                });
                            }
                        }
                    });
        } else {
            // Below Android M the permissions are granted at install, so the screen opens
            // directly.
            Intent intent = new Intent();
            intent.setClass(getActivity(), CheckLogisticsActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onOKReceive(String shopId, List<OrderBeanGoods> item, String payId, String orderId) {
        //确认收货
        MobclickAgent.onEvent(getActivity(), "my_order_confrm_shouhuo");
        statusView.showLoading();
        // Confirmation is sent with payId; orderId and the goods list are only passed on to the
        // success screen.
        presenter.confirmReceive(payId,
                response -> {
                    ToastUtil.show(getActivity(), response.getMsg());
                    if (response.isSuccess()) {
                        pageIndex = 1;
                        getOrder();
                        // Mode "1" marks a single-order receipt; the batch path opens the same
                        // screen with "2" and empty details.
                        TradeSuccessActivity.open(getActivity(), "1", shopId, item, payId, orderId);
                    } else {
                        statusView.finish();
                    }
                }, this::showError);
    }

    @Override
    public void onGoPay(String orderId, int urgent, boolean showGetTimeUrgent) {
        MobclickAgent.onEvent(getActivity(), "my_order_buy_again");
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("orderId", orderId);
        // "isUrgent" carries the boolean flag, and "type" carries the urgent int.
        intent.putExtra("isUrgent", showGetTimeUrgent);
        intent.putExtra("type", urgent);
        startActivity(intent);
    }

    @Override
    public void onRemindAcceptOrder(String orderId) {
        //提醒接单
        MobclickAgent.onEvent(getActivity(), "my_order_remaid_receiver_order");
        presenter.remindAcceptOrder(orderId);
    }

    @Override
    public void onBuyAgain(String shopId) {
        //再次购买
        MobclickAgent.onEvent(getActivity(), "my_order_buy_again");
        presenter.buyOrderAgain(shopId);
    }

    @Override
    public void onClickEvaluate(String orderId, List<OrderBeanGoods> item, String payId, String shopId) {
        PublishEvaluationActivity.open(getActivity(), orderId, item, payId, shopId);
    }

    /**
     * Built by the settle button as a comma-prefixed id list.
     */
    private String settleId;
    /**
     * Running total of checked rows' pay money, shared by select-all, the row listener and
     * refreshData.
     */
    private double allMoney;
    /**
     * Rebuilt by each row toggle to detect whether any row is unchecked.
     */
    private String checkStr;
    //批量收货
    private void showReceivePop(String ids) {
        // The dialog's callback ignores its type argument and performs the batch receipt with the
        // ids captured here.
        AlertDialogUtil.showWaitReceiverDialog(getCurrentActivity(), "", new WaitReceiverInterface() {
            @Override
            public void alreadyReceive(String type) {
                //一键收货
                oneButtonReceive(ids);
            }
        });
    }
    //一键收货
    private void oneButtonReceive(String payIds) {
        statusView.showLoading();
        // Takes the comma-separated ids built by the settle button; on success it reloads page 1
        // and opens the success screen in mode "2".
        presenter.oneButtonReceive(payIds,
                response -> {
                    ToastUtil.show(getActivity(), response.getMsg());
                    if (response.isSuccess()) {
                        ToastUtil.show(getContext(), response.getMsg());
                        pageIndex = 1;
                        getOrder();
                        TradeSuccessActivity.open(getActivity(), "2", "", new ArrayList<>(), "", "");
                    }
                }, this::showError);
    }

    /**
     * Resets the no-more-data flag so that load-more works again after a fresh load.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        refreshLayout.resetNoMoreData();
    }

    private void finishLoadmore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Used when pageIndex has reached pageCount, to stop further load-more attempts.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }
}
