package com.solverel.ui.submit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.pay.PaymentService;

/**
 * 收银台: pays the orders in the "orderId" extra (ids joined by commas), or the urgent-delivery
 * fee of one order when "isUrgent" is set ("type" is its urgency). A paid order answers with
 * result code 100, which the order screens read to move on; any other way out leaves the order
 * unpaid.
 */
public class PaymentActivity extends BasePresenterActivity {

    public static final int RESULT_PAID = 100;

    private String orderId;
    private boolean isUrgent;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        WindowsUtil.setTitleCompat(this, "收银台");
        WindowsUtil.setTopLeftClick(this);
        orderId = getIntent().getStringExtra("orderId");
        isUrgent = getIntent().getBooleanExtra("isUrgent", false);
        type = getIntent().getIntExtra("type", 0);
        TextView tv_order_id = findViewById(R.id.tv_order_id);
        TextView tv_pay_content = findViewById(R.id.tv_pay_content);
        Button bt_pay = findViewById(R.id.bt_pay);
        tv_order_id.setText(orderId);
        tv_pay_content.setText(isUrgent ? "加急配送费用" : "订单货款");
        bt_pay.setOnClickListener(v -> pay());
    }

    private void pay() {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.show(this, "订单不存在");
        } else if (PaymentService.pay(orderId, isUrgent, type)) {
            ToastUtil.show(this, "支付成功");
            setResult(RESULT_PAID);
            finish();
        } else {
            ToastUtil.show(this, "订单未支付");
        }
    }
}
