package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;

/**
 * 店铺地址: the store's region, picked with AddressSelectorActivity, and its street address. The
 * result carries the same keys as the extras it was opened with, under the result code given in
 * "from". The coordinates come from the map, which is not part of this app: they are handed back
 * as they came.
 */
public class StoreAddressActivity extends BasePresenterActivity implements View.OnClickListener {

    private TextView tv_region; //所在地区
    private EditText et_address; //详细地址
    private TextView tv_location; //经纬度
    private Button bt_save_address; //保存
    private Bundle address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_address);
        WindowsUtil.setTitleCompat(this, "店铺地址");
        WindowsUtil.setTopLeftClick(this);
        address = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        tv_region = findViewById(R.id.tv_region);
        et_address = findViewById(R.id.et_address);
        tv_location = findViewById(R.id.tv_location);
        bt_save_address = findViewById(R.id.bt_save_address);
        showRegion();
        et_address.setText(address.getString("address", ""));
        et_address.setSelection(et_address.getText().length());
        tv_location.setText(address.getString("longitude", "") + " , " + address.getString("latitude", ""));
        tv_region.setOnClickListener(this);
        bt_save_address.setOnClickListener(this);
    }

    private void showRegion() {
        if (!TextUtils.isEmpty(address.getString("province"))) {
            tv_region.setText(address.getString("province") + " " + address.getString("city", "") + " " + address.getString("area", ""));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_region:
                Intent intent = new Intent(this, AddressSelectorActivity.class);
                intent.putExtra("isfrom", String.valueOf(StatisticUtil.KEY_28));
                startActivityForResult(intent, StatisticUtil.KEY_28);
                break;
            case R.id.bt_save_address:
                if (TextUtils.isEmpty(address.getString("provinceId"))) {
                    ToastUtil.show(this, "请选择所在地区");
                } else if (et_address.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(this, "请输入详细地址");
                } else {
                    address.putString("address", et_address.getText().toString().trim());
                    String from = address.getString("from");
                    setResult(!TextUtils.isEmpty(from) && TextUtils.isDigitsOnly(from) ? Integer.parseInt(from) : RESULT_OK,
                            new Intent().putExtras(address));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector answers with the code it was given and the ids and names of the region.
        if (resultCode == StatisticUtil.KEY_28 && data != null && data.getExtras() != null) {
            address.putAll(data.getExtras());
            showRegion();
        }
    }
}
