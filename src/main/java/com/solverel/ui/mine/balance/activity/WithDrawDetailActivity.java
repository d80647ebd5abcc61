/*
 * Shows one withdrawal record fetched from the server by its id. open puts the id into the
 * launching Intent under "id", and onCreate reads it back, binds the views, shows a loading state,
 * then requests the record on an IO thread and fills the views on the main thread. A successful
 * response fills the text views and colours the status; an unsuccessful response or an error shows
 * the empty state instead.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现详情
 */

public class WithDrawDetailActivity extends BasePresenterActivity implements IEventBus {

    /**
     * Bound by ButterKnife.bind in onCreate; each of these text views is filled from one field of
     * the response result.
     */
    @BindView(R.id.receipt_name)
    TextView receiptName;
    @BindView(R.id.receipt_bank)
    TextView receiptBank;
    @BindView(R.id.receipt_account)
    TextView receiptAccount;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.with_draw_handle)
    TextView withDrawHandle;
    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.receipt_money)
    TextView receiptMoney;
    @BindView(R.id.with_draw_status)
    TextView withDrawStatus;

    @BindView(R.id.status_view)
    TStatusView statusView ;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Withdrawal id read from the launching Intent. It is null if the activity was started without
     * the "id" extra, and it is passed to the request as is.
     */
    private  String mID ;


    /**
     * The key written here must match the one read in onCreate, or mID ends up null.
     */
    public static void open(Context context,String id) {
        Intent intent = new Intent(context , WithDrawDetailActivity.class) ;
        intent.putExtra("id" , id ) ;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_detail_layout);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this , "提现详情");

        mID = getIntent().getStringExtra("id") ;
        // The loading state stays visible until one of the two callbacks below replaces it.
        statusView.showLoading();
        // The request runs on an IO thread and both callbacks on the main thread, which they need
        // because they touch views; the subscription is handed to addDisposable rather than kept
        // here.
        addDisposable(Api.getApiServiceInstance()
                .withDrawDetail(mID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        statusView.finish();

                        receiptBank.setText(response.getResult().getBank());
                        receiptName.setText(response.getResult().getName());
                        receiptAccount.setText(response.getResult().getCardno());
                        applyTime.setText(response.getResult().getApplyTime());
                        accountingDate.setText(response.getResult().getSuccessTime());
                        withDrawHandle.setText(response.getResult().getAcceptTime());
                        receiptMoney.setText(response.getResult().getWithDrawMoney());
                        withDrawStatus.setText(response.getResult().getStatusDesc());

                        // A status text containing "审核不通过" is drawn in c_ff434e; any other status,
                        // including an empty one, is set to text_333333 explicitly.
                        if (!TextUtils.isEmpty(response.getResult().getStatusDesc())
                                && response.getResult().getStatusDesc().contains("审核不通过")){
                            withDrawStatus.setTextColor(getResources().getColor(R.color.c_ff434e));
                        }else {
                            withDrawStatus.setTextColor(getResources().getColor(R.color.text_333333));
                        }
                    } else {
                        // An unsuccessful response hides the data behind the empty state with an
                        // empty message.
                        statusView.showEmpty("");
                    }
                }, throwable -> {
                    // Errors are logged and then shown as the same empty state as an unsuccessful
                    // response.
                    Log.e(TAG, throwable.toString());
                    statusView.showEmpty("");
                }));
    }
}
