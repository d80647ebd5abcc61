/*
 * Shows one scanned waybill and lets the user confirm its receipt. onCreateView reads the ScanBean
 * and store id from the arguments, binds the views and creates the presenter. onActivityCreated
 * fills the waybill and delivery texts, lists the orders in a horizontal DeliverAdapter row and
 * wires two clicks. The bottom button sends the receive request for storeId. On success it routes
 * by result type, shows a toast and posts ScanReceiveEvent on EventBus. onDestroyView releases the
 * ButterKnife bindings.
 */
package com.solverel.ui.order.logistic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.common.okhttp.formvp.presenter.LogisticDeliverPresenter;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;
import com.solverel.ui.order.logistic.activity.AdditionalMessageActivity;
import com.solverel.ui.order.logistic.adapter.DeliverAdapter;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.event.ScanReceiveEvent;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;
import com.solverel.ui.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

import push.jerry.cn.scan.permisson.ToastUtil;

/**
 * 运单签收
 */

public class LogisticDeliverFragment extends BasePresenterFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields are valid only between these two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text_timer)
    TextView textTimer;
    @BindView(R.id.logistics_id)
    TextView logisticsId;
    @BindView(R.id.logistics_name)
    TextView logisticsName;
    @BindView(R.id.logistics_timer)
    TextView logisticsTimer;
    @BindView(R.id.lin_logistics)
    LinearLayout linLogistics;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.ll_bulu_message)
    LinearLayout llBuluMessage;
    @BindView(R.id.ic_header_name)
    TextView tvHeaderName;
    @BindView(R.id.bottom_btn_layout)
    Button btBottomLayout;

    @BindView(R.id.tv_message_bulu)
    TextView tvMessageBulu;
    LogisticDeliverPersentertion.Presenter presenter;

    /**
     * Read from the "value" argument. The fragment must be created with it, because
     * onActivityCreated dereferences it with no null check.
     */
    private ScanBean resultBean;
    /**
     * Read from the "store_id" argument and passed unchanged to the receive request. It stays null
     * when there are no arguments.
     */
    String storeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistic_deliver, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            resultBean = (ScanBean) bundle.getSerializable("value");
            storeId = bundle.getString("store_id");
        }
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created after binding and gets this fragment as its view.
        presenter = new LogisticDeliverPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes two callbacks. The first receives the server response. The second receives
                // any request error, which is shown as a toast and logged.
                presenter.getScanReceive(storeId, response -> {
                    if (response.isSuccess()) {
                        // Result type "0" returns to MainActivity and "1" opens MyOrderActivity on
                        // "tab0". "2" opens WebViewActivity with the result's data, and "3" opens
                        // the coupon screen. Any other type opens nothing but still gets the toast
                        // and event below.
                        switch (response.getResult().getType()) {
                            case "0":
                                MainActivity.openSingleTop(getContext());
                                break;
                            case "1":
                                MyOrderActivity.open(getContext(),"tab0");
                                break;
                            case "2":
                                WebViewActivity.open(getCurrentActivity(),"","资讯",response.getResult().getData(),false,"","","","");
                                break;
                            case "3":
                                QueryCouponActivity.open(getCurrentActivity());
                                break;
                        }
                        ToastUtil.show(getContext(), "操作成功");
                        // Posted after every successful receive, whatever the type, so
                        // ScanReceiveEvent subscribers can react.
                        EventBus.getDefault().post(new ScanReceiveEvent());
                    } else {
                        ToastUtil.show(getCurrentActivity(), response.getMsg());
                    }
                }, e -> {
                    ToastUtil.show(getCurrentActivity(), e.getMessage());
                    Log.e(TAG, "error", e);
                });
            }
        });
        logisticsId.setText("物流单号：" + resultBean.getDeliveryCode());
        logisticsName.setText("物流类型：" + resultBean.getDeliveryType());
        logisticsTimer.setText("发货时间：" + resultBean.getDeliveryTime());
        textId.setText("运单号:" + resultBean.getBillCode());
        textTimer.setText("运单生成时间：" + resultBean.getBillTime());
        tvGoodsNum.setText(resultBean.getGoodsCount());
        tvHeaderName.setText(resultBean.getStatusDesc());

        // Vertical scrolling is turned off. With the horizontal orientation set next, the order
        // cards scroll only sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyItem.setLayoutManager(linearLayoutManager);
        DeliverAdapter adapter = new DeliverAdapter(getContext());
        recyItem.setAdapter(adapter);
        // The list is handed over after setAdapter, and notifyDataSetChanged then makes the
        // RecyclerView rebind with it.
        adapter.setListData(resultBean.getOrderList());
        adapter.notifyDataSetChanged();

        tvMessageBulu.setText("信息补录：" + resultBean.getInfo());

        llBuluMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AdditionalMessageActivity for this waybill's bill id.
                AdditionalMessageActivity.open(getCurrentActivity(), resultBean.getBillId());
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so the info row is shown only when info has
        // text.
        if (TextUtils.isEmpty(resultBean.getInfo())) {
            llBuluMessage.setVisibility(View.GONE);
        } else {
            llBuluMessage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field. A second call throws, so it must run once per
        // onCreateView.
        unbinder.unbind();
    }
}
