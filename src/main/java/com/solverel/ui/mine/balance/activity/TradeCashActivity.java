/*
 * Shows the store account balance screen. One request supplies the balance and the frozen amount,
 * and a second supplies a pull-to-refresh list of trade records that loads page by page. Each
 * onResume goes back to page 1 and calls loadStoreAccount. Only when that request succeeds does it
 * store checkStatus and withdrawMoney and chain into loadData, so the list reloads only after the
 * account loads. Refresh and load-more gestures call loadData directly, with pageIndex reset or
 * advanced, and the withdraw button picks its next screen or dialog from the last stored
 * checkStatus.
 */
package com.solverel.ui.mine.balance.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.TradeCashAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TradeCashActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.trade_cash_recyclerView)
    RecyclerView tradeCashRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    @BindView(R.id.ll_checkout_not_right)
    LinearLayout llCheckoutNotRight;
    @BindView(R.id.tv_disable_money)
    TextView tvDisableMoney;
    @BindView(R.id.ll_no_cash)
    LinearLayout llNoCash;
    private TradeCashAdapter tradeCashAdapter;
    private TextView cashNumber;
    private String mMoney = "";//账户总金额
    private String withdrawMoney = "";//可提现金额
    /**
     * Page requested by loadData. It starts at 1, is reset to 1 by onResume and pull-to-refresh,
     * and is advanced by load-more.
     */
    private int pageIndex = 1;
    /**
     * Size field from the last list response, which load-more compares with pageIndex. For
     * example, with 3, the load-more after page 3 makes pageIndex 4 and ends paging without a
     * request.
     */
    private int totalSize = 0;
    /**
     * Set from the account response and read by the withdraw button and the resubmit link. The
     * empty default matches no case, so a tap before the account loads does nothing.
     */
    private String checkStatus = "";//审核状态，2-审核不通过

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are finished.
     */
    public static void open(Context context) {
        Intent openIntent = new Intent(context, TradeCashActivity.class);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(openIntent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_cash_layout);
        ButterKnife.bind(this);
        // The header height is converted from 60 dp to pixels, so it keeps the same physical size
        // on screens of any density.
        deliver_header.setHeader(ConnecStatusUtils.dpToPx(getApplicationContext(), 60.0F));
        WindowsUtil.setTopLeftClick(this);
        tradeCashAdapter = new TradeCashAdapter(this);

        cashNumber = (TextView) findViewById(R.id.cash_number);
        Button btGetCash = ((Button) findViewById(R.id.bt_get_cash));
        // Dispatches on checkStatus. "0" and "2" open the bank-info screen with the status, "1"
        // opens the withdraw screen with the withdrawable amount, "3" shows the submit dialog and
        // "4" opens the account change screen. Any other value does nothing, and any exception
        // thrown while dispatching is caught and ignored.
        btGetCash.setOnClickListener(v -> {
            try {
                switch (checkStatus) {
                    case "0":
                        CashWithdrawHasBankInfoActivity.open(TradeCashActivity.this, checkStatus);
                        break;
                    case "1":
                        CashWithDrawActivity.open(getCurrentActivity(), "", withdrawMoney);
                        break;
                    case "2":
                        CashWithdrawHasBankInfoActivity.open(TradeCashActivity.this, checkStatus);//审核不通过
                        break;
                    case "3":
                        showSubmitData();
                        break;
                    case "4":
                        ChangeAccountActivity.open(TradeCashActivity.this);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {

            }
        });
        llNoCash.setOnClickListener(v -> {
            AlertDialogUtil.show(getCurrentActivity(), "不可提现金额是指订单成功下单但未满足结算条件或结算时间的金额。（订单确认收货7个工作日内为结算账期）");
        });
        WindowsUtil.setTitleCompat(this, "我的账户余额");
        topRight.setOnClickListener(v -> ApplyRechargeNoteActivity.open(TradeCashActivity.this));
        tradeCashRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // pageIndex is advanced before the bound check and is not stepped back when paging ends.
        // Only onResume and pull-to-refresh return it to 1.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageIndex++;
            if (pageIndex > totalSize) {
                this.refreshLayout.finishRefresh();
                this.refreshLayout.finishLoadmore();
                this.refreshLayout.finishLoadmoreWithNoMoreData();
                return;
            }
            loadData();
        });
        tradeCashRecyclerView.setAdapter(tradeCashAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        //修改提现账户
        tvResubmit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvResubmit.getPaint().setAntiAlias(true);
        // Opens the bank-info screen with the current checkStatus, the same screen the withdraw
        // button opens for "0" and "2".
        tvResubmit.setOnClickListener(v -> {
            CashWithdrawHasBankInfoActivity.open(TradeCashActivity.this, checkStatus);//审核不通过
        });

        // INVISIBLE rather than GONE hides the withdraw button but keeps its space in the layout.
        if (FastData.isDisplayManageSubAccountIcon()) {
            btGetCash.setVisibility(View.VISIBLE);
        } else {
            btGetCash.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance and the list are fetched again after
        // another screen closes. setLoadmoreFinished(false) reopens a load-more footer that an
        // earlier run may have closed.
        statusView.showLoading();
        pageIndex = 1;
        refreshLayout.setLoadmoreFinished(false);
        loadStoreAccount();
    }

    /**
     * Fetches the account summary on an IO thread and handles the result on the main thread. On
     * success it shows the review-failed banner only for status "2" and then calls loadData for
     * the current page. On failure or error it only closes the loading view, so the list stays as
     * it was.
     */
    private void loadStoreAccount() {
        Api.getApiServiceInstance().storeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeAccountResponse -> {
                    if (storeAccountResponse.isSuccess()) {
                        mMoney = storeAccountResponse.getResult().getMoney();
                        cashNumber.setText(storeAccountResponse.getResult().getMoney());
                        tvDisableMoney.setText("￥" + storeAccountResponse.getResult().getFreezeMoney());
                        checkStatus = storeAccountResponse.getResult().getCheckStatus();
                        withdrawMoney = storeAccountResponse.getResult().getWithdrawMoney();
                        if ("2".equals(checkStatus)) {
                            llCheckoutNotRight.setVisibility(View.VISIBLE);
                        } else {
                            llCheckoutNotRight.setVisibility(View.GONE);
                        }
                        loadData();
                    } else {
                        statusView.finish();
                        ToastUtil.show(TradeCashActivity.this, storeAccountResponse.getMsg());
                    }
                }, throwable -> {
                    statusView.finish();
                    Log.e(TAG, throwable.toString());
                });
    }

    /**
     * Fetches page pageIndex with 10 rows per page. resetNoMoreData runs first so that a footer
     * closed at an earlier end of paging can load again. Every outcome closes the refresh and
     * load-more indicators and the loading view.
     */
    private void loadData() {
        refreshLayout.resetNoMoreData();
        Api.getApiServiceInstance().tradeCashList(pageIndex + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeCashListResponse -> {
                    if (tradeCashListResponse.isSuccess()) {
                        this.refreshLayout.finishRefresh();
                        this.refreshLayout.finishLoadmore();
                        statusView.finish();
                        totalSize = Integer.valueOf(tradeCashListResponse.getResult().getSize());
                        // A zero size on page 1 empties the list; on later pages the rows already
                        // on screen stay.
                        if (0 == totalSize) {
                            if (pageIndex == 1) {
                                tradeCashAdapter.getDataList().clear();
                                tradeCashAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Page 1 replaces the rows on screen, while later pages pass their rows to
                        // setDataList without clearing first.
                        if (pageIndex == 1) {
                            tradeCashAdapter.getDataList().clear();
                        }
                        tradeCashAdapter.setDataList(tradeCashListResponse.getResult().getList());

                    } else {
                        this.refreshLayout.finishRefresh();
                        this.refreshLayout.finishLoadmore();
                        statusView.finish();
                        ToastUtil.show(TradeCashActivity.this, tradeCashListResponse.getMsg());
                    }
                }, throwable -> {
                    this.refreshLayout.finishRefresh();
                    this.refreshLayout.finishLoadmore();
                    statusView.finish();
                    Log.e(TAG, throwable.toString());
                });


    }


    /**
     * Builds the confirm dialog opened for status "3". The dialog is shown first, and only then
     * does its window get the custom layout, a transparent background and a width of 75% of the
     * screen; for example, a screen 1080 px wide gives a dialog 810 px wide.
     */
    private void showSubmitData() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_submit_data, null);
        layout.setGravity(Gravity.CENTER);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取该对话框对应的参数
        window.setBackgroundDrawableResource(android.R.color.transparent); //解决其余部分不是透明的bug
        p.width = (int) ((d.widthPixels) * 0.75); //对话框宽度为屏幕宽度的75%
        dialog.getWindow().setAttributes(p); //设置生效
        try {
            // The divider is looked up by resource name at runtime and recoloured only if it is
            // found. Any exception from the lookup is printed, and the dialog is still set up.
            View divider = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
            if (divider != null)
                divider.setBackgroundResource(R.color.transparent); // change color
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout llYes = (LinearLayout) layout.findViewById(R.id.ll_yes);
        LinearLayout llNo = (LinearLayout) layout.findViewById(R.id.ll_no);
        // Yes opens the bank screen and closes the dialog; No only closes it.
        llYes.setOnClickListener(v -> {
            CashBankActivity.open(TradeCashActivity.this);
            dialog.dismiss();
        });
        llNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
