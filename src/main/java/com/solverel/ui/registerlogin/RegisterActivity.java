package com.solverel.ui.registerlogin;

import android.os.Bundle;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.WindowsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 注册: accounts are opened by customer service, so this screen offers its phone number, or
 * goes back to log in and see the prices.
 */
public class RegisterActivity extends BasePresenterActivity {

    @BindView(R.id.btn_login_price_user)
    TextView btn_login_price_user; //联系客服注册
    @BindView(R.id.btn_login_price)
    TextView btn_login_price; //登录查看价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "注册");
        WindowsUtil.setTopLeftClick(this);
        btn_login_price_user.setOnClickListener(v -> ChatCustomerUtil.phone(this));
        btn_login_price.setOnClickListener(v -> finish());
    }
}
