/*
 * Screen that loads a store's delivery scan result and hosts one of two fragments, depending on
 * the result's status. open passes the store id, and onCreate binds views, sets the title and back
 * action, creates the presenter and loads. The response places a fragment into the scan frame. Bus
 * events either close the screen or reload it, and a reload replaces the hosted fragment.
 */
package com.solverel.ui.order.logistic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.okhttp.formvp.presentaion.LogisticDeliverPersentertion;
import com.solverel.common.okhttp.formvp.presenter.LogisticDeliverPresenter;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.event.OrderScanReceiveEvent;
import com.solverel.ui.order.logistic.event.ScanReceiveEvent;
import com.solverel.ui.order.logistic.fragment.LogisticDeliverFragment;
import com.solverel.ui.order.logistic.fragment.LogisticDetailsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogisticDeliverActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    Unbinder unbinder;
    @BindView(R.id.scan_frame)
    FrameLayout scanFrame;
    @BindView(R.id.status_view)
    TStatusView statusView;
    /**
     * Id sent with the logistics request, read from the launching intent.
     */
    private String store_id;
    private LogisticDeliverPersentertion.Presenter presenter;

    /**
     * Result of the last successful load, overwritten each time the data is loaded again.
     */
    ScanBean resultBean;

    public static void open(Context context, String storeid) {
        Intent intent = new Intent(context, LogisticDeliverActivity.class);
        intent.putExtra("store_id", storeid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_deliver);
        unbinder = ButterKnife.bind(this);
        store_id = getIntent().getStringExtra("store_id");
        presenter = new LogisticDeliverPresenter(this);
        topTitle.setText("确认收货");
        topBack.setOnClickListener(v -> LogisticDeliverActivity.this.finish());
        loadData();


    }

    private void loadData() {
        statusView.showLoading();
        presenter.getLogisticDeliver(store_id, baseResponse -> {
            if (baseResponse.isSuccess()) {
                statusView.finish();
                resultBean = baseResponse.getResult();
                // Status "1" hosts LogisticDeliverFragment with the bill id under the key
                // "store_id". Any other status hosts LogisticDetailsFragment with the order id
                // under that same key. Both fragments get the whole result under "value", and a
                // null status throws here.
                if (baseResponse.getResult().getStatus().equals("1")) {
                    LogisticDeliverFragment fragment = new LogisticDeliverFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", baseResponse.getResult());
                    bundle.putString("store_id", baseResponse.getResult().getBillId());//billID
                    fragment.setArguments(bundle);
                    // replace drops whatever fragment the frame held, so a reload swaps fragments
                    // instead of stacking them. commitAllowingStateLoss lets the commit go through
                    // even if the callback arrives after state was saved, though that change may
                    // then be lost on restore.
                    getSupportFragmentManager().beginTransaction().replace(R.id.scan_frame, fragment).show(fragment).commitAllowingStateLoss();
                } else {
                    LogisticDetailsFragment fragment = new LogisticDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", baseResponse.getResult());
                    bundle.putString("store_id", baseResponse.getResult().getOrderId());
                    fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.scan_frame, fragment).show(fragment).commitAllowingStateLoss();
                }
            } else {
                // An unsuccessful response shows the empty state with the server message, not an
                // error.
                statusView.showEmpty(baseResponse.getMsg());
            }
        }, throwable -> {
            statusView.showError(throwable);
            Log.e(TAG, "error", throwable);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread; a ScanReceiveEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanReceiveEvent receive) {
        LogisticDeliverActivity.this.finish();
    }

    /**
     * 刷新本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderScanReceiveEvent receive) {
        // An OrderScanReceiveEvent reloads, showing the loading state again and choosing the
        // fragment anew from the fresh status.
        loadData();
    }
}
