/*
 * Shows a single recharge application whose id comes from the "id" intent extra. A loading view
 * stays up until the presenter answers. A successful answer fills in the amount, time, review
 * status and transfer pictures, and a rejected application also shows its reason. An unsuccessful
 * answer or an error swaps in the empty view.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.ApplyRechargePictureAdapter;
import com.solverel.ui.mine.balance.bean.IdImageItem;

import java.util.ArrayList;
import java.util.List;

public class ApplyRechargeDetailActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.apply_recharge_num)
    TextView applyRechargeNum;
    @BindView(R.id.apply_recharge_time)
    TextView applyRechargeTime;
    @BindView(R.id.apply_recharge_way)
    TextView applyRechargeWay;
    @BindView(R.id.apply_recharge_reason)
    TextView applyRechargeReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.view_reason_line)
    View viewReasonLine;
    @BindView(R.id.apply_recharge_photo_recyclerview)
    RecyclerView applyRechargePhotoRecyclerview;
    @BindView(R.id.status_view)
    TStatusView statusView;

    private ApplyRechargePictureAdapter adapter;
    private UserPresenter userPresenter;
    /**
     * Sent to the presenter exactly as read from the intent, so it is null if the screen was
     * started without the extra.
     */
    private String id;

    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ApplyRechargeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_recharge_detail_layout);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        adapter = new ApplyRechargePictureAdapter(this);
        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this, "账单详情");
        userPresenter = new UserPresenter(this);
        applyRechargePhotoRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        applyRechargePhotoRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The loading view covers the content until the callback calls finish or showEmpty.
        statusView.showLoading();
        userPresenter.getRechargeInfoDetail(id, response -> {
            if (response.isSuccess()) {
                statusView.finish();
                applyRechargeNum.setText(response.getResult().getAmount());
                applyRechargeTime.setText(response.getResult().getCtime());
                //0: 审核中, 1: 审核通过, 2: 审核失败
                if ("0".equals(response.getResult().getStatus())) {
                    applyRechargeWay.setText("审核中");
                    applyRechargeWay.setTextColor(getResources().getColor(R.color.main_color_light));
                    llReason.setVisibility(View.GONE);
                    viewReasonLine.setVisibility(View.GONE);
                } else if ("1".equals(response.getResult().getStatus())) {
                    applyRechargeWay.setText("审核通过");
                    applyRechargeWay.setTextColor(getResources().getColor(R.color.main_color_light));
                    llReason.setVisibility(View.GONE);
                    viewReasonLine.setVisibility(View.GONE);
                } else if ("2".equals(response.getResult().getStatus())) {
                    applyRechargeWay.setText("审核失败");
                    applyRechargeWay.setTextColor(getResources().getColor(R.color.c_ff434e));
                    llReason.setVisibility(View.VISIBLE);
                    viewReasonLine.setVisibility(View.VISIBLE);
                    applyRechargeReason.setText(response.getResult().getMemo());
                    // The line count is only known after layout, so gravity is chosen in a posted
                    // task. A reason that wraps to two or more lines is left-aligned, and a single
                    // line is right-aligned.
                    applyRechargeReason.post(() -> {
                        if (applyRechargeReason.getLineCount() > 1) {
                            applyRechargeReason.setGravity(Gravity.LEFT);
                        } else {
                            applyRechargeReason.setGravity(Gravity.RIGHT);
                        }
                    });
                }

                // Each path string becomes an IdImageItem for the picture adapter. A null or empty
                // list leaves the adapter empty.
                List<String> transfermsg = response.getResult().getTransferMsg();
                if (transfermsg != null && transfermsg.size() > 0) {
                    List<IdImageItem> list = new ArrayList<>();
                    for (int i = 0; i < transfermsg.size(); i++) {
                        IdImageItem imageItem = new IdImageItem();
                        imageItem.path = transfermsg.get(i);
                        list.add(imageItem);
                    }
                    adapter.setDataList(list);
                }

            } else {
                // The fields keep their layout text, because only the status view changes.
                statusView.showEmpty("");
            }

        }, e -> {
            // Logged, and the loading view is replaced by the empty view.
            Log.e(TAG, e.toString());
            statusView.showEmpty("");
        });
    }


}
