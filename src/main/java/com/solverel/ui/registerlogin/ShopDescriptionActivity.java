/*
 * Lets the user edit a shop description handed in through the "miaoshu" intent extra and hands it
 * back to the calling screen. onCreate reads the extra, initView fills the text box and title, and
 * initEvent wires the back arrow and save button to onClick. All three exits (back arrow, save
 * button, system back) call setResultData before the screen closes. Only the save button first
 * copies the edited text into miaoshu, so the other two exits return the text that was passed in.
 */
package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;

/**
 * 店铺描述
 */
public class ShopDescriptionActivity extends BasePresenterActivity implements View.OnClickListener{

    private RelativeLayout rl_whitetop_left;
    private TextView tv_whitetop_title;

    /**
     * 保存
     */
    private Button bt_save_shop_description;

    /**
     * 输入的店铺描述
     */
    private EditText et_shop_description;

    /**
     * 接收上个界面传来的店铺描述
     */
    private String miaoshu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_description);

        // The caller must supply this extra: initView calls length() on it, and getStringExtra
        // returns null when the key is missing.
        miaoshu = getIntent().getStringExtra("miaoshu");

        initView();
        initEvent();

    }

    private void initView() {
        rl_whitetop_left = (RelativeLayout) findViewById(R.id.top_back);
        tv_whitetop_title = (TextView) findViewById(R.id.top_title);

        bt_save_shop_description = (Button)findViewById(R.id.bt_save_shop_description);

        et_shop_description = (EditText)findViewById(R.id.et_shop_description);
        et_shop_description.setText(miaoshu);

        // Puts the cursor after the prefilled text, for example at position 12 for a 12-character
        // description; skipped when the text is empty.
        if(miaoshu.length()>0){
            et_shop_description.setSelection(miaoshu.length());
        }

        tv_whitetop_title.setText("店铺描述");


        et_shop_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a warning: text at or beyond 500 characters gets a toast but is not cut or
                // blocked here.
                if(et_shop_description.getText().length()>=500){
                    ToastUtil.show(ShopDescriptionActivity.this,"店铺描述不能超过500字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(et_shop_description.getText().length()>=500){
                    ToastUtil.show(ShopDescriptionActivity.this,"店铺描述不能超过500字！");
                }
            }
        });

    }

    private void initEvent() {

        rl_whitetop_left.setOnClickListener(this);
        bt_save_shop_description.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            // Closes without reading the text box, so edits are discarded and the original
            // description goes back.
            case R.id.top_back:

                setResultData();

                finish();
                break;

            case R.id.bt_save_shop_description:

                // Trimmed, so leading and trailing spaces never reach the caller.
                miaoshu = et_shop_description.getText().toString().trim();

                setResultData();

                finish();

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Must come before super.onBackPressed, which finishes the activity; the result has to be
        // set before then.
        setResultData();

        super.onBackPressed();

    }


    /**
     * 设置返回的数据
     */
    private void setResultData() {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putString("miaoshu",miaoshu);
        intent.putExtras(bundle);

        // The caller recognizes this result by the code StatisticUtil.KEY_26 and reads the text
        // under the same "miaoshu" key.
        setResult(StatisticUtil.KEY_26,intent);
    }
}
