/*
 * Shows the trade-complete screen and sends the user on to one of two next steps. open puts the
 * type, store name, goods list, order id and store id into the intent, and initView reads them
 * back. The back button only closes the screen, and the browse button posts a tab-0 event, brings
 * up the main activity and closes. The comment button opens the evaluation screen when type is "1"
 * and the order list's fourth tab when it is "2"; for any other type it does nothing.
 */
package com.solverel.ui.order.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.order.OrderBeanGoods;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.menu.ActionDialogContentView;
import com.solverel.ui.MainActivity;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;
import com.solverel.ui.order.myorder.activity.PublishEvaluationActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradeSuccessActivity extends BasePresenterActivity {
    private String type;
    private String StoreName;
    private String orderId;
    private String storeId;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.trade_button_comment)
    Button tradeButtonComment;
    @BindView(R.id.trade_btn_Stroll)
    Button tradeBtnStroll;

    /**
     * goodsList is cast to Serializable for the extra, so the list object passed in must implement
     * Serializable or the cast throws.
     */
    public static void open(FragmentActivity activity, String type, String StoreName, List<OrderBeanGoods> goodsList,String orderId,String storeId) {
        Intent intent = new Intent(activity, TradeSuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storeName", StoreName);
        intent.putExtra("goodsOrderGoodss", (Serializable) goodsList);
        intent.putExtra("orderId", orderId);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_success);
        // Binding runs after setContentView so the ids resolve, and before initView uses the bound
        // buttons.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        StoreName = getIntent().getStringExtra("storeName");
        orderId = getIntent().getStringExtra("orderId");
        storeId = getIntent().getStringExtra("storeId");
        // Unchecked cast of the list put in by open; null if the extra is absent.
        final List<OrderBeanGoods> goodsOrderGoodss = (List<OrderBeanGoods>) getIntent().getSerializableExtra("goodsOrderGoodss");
        WindowsUtil.setTitleCompat(getCurrentActivity(), "交易成功");
        topBack.setOnClickListener(v -> {
            TradeSuccessActivity.this.finish();
        });
        tradeBtnStroll.setOnClickListener(v -> {
            // The event is posted before the main activity is opened, so that its listeners switch
            // to tab 0.
            EventBus.getDefault().post(new ActionDialogContentView.HomePageChangeTabEvent(0));
            MainActivity.openSingleTop(getCurrentActivity());
            finish();
        });
        tradeButtonComment.setOnClickListener(v -> {
            // type must be non-null here, since equals is called on it.
            if (type.equals("1")) {
                PublishEvaluationActivity.open(getCurrentActivity(), StoreName, goodsOrderGoodss,orderId,storeId);
                finish();
            } else if (type.equals("2")) {
                startActivity(new Intent(getCurrentActivity(), MyOrderActivity.class).putExtra("tab", "tab4"));
                finish();
            }
        });
    }
}
