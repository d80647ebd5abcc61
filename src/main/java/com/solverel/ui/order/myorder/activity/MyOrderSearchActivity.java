/*
 * Collects a search term for the user's orders and hands it to the result screen. The search
 * button trims the input and shows a toast if it is empty. Otherwise it opens
 * MyOrderSearchResultActivity with the text and closes itself, so going back skips this page. A
 * text watcher shows the clear-text control only while the field holds text, and tapping that
 * control empties the field, which hides the control again through the same watcher.
 */
package com.solverel.ui.order.myorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;

public class MyOrderSearchActivity extends BasePresenterActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ll_delete_text)
    LinearLayout ll_delete_text;

    /**
     * Starts this screen with no extras; the search term is only typed here, never passed in.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MyOrderSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_search);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which attaches listeners to those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imageBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> {
            String searchInput=etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchInput)){
                ToastUtil.show(getCurrentActivity(),"请输入要搜索的内容");
            }else{
                MyOrderSearchResultActivity.open(getCurrentActivity(),searchInput);
                finish();
            }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the untrimmed text, so a field holding only spaces still shows the
                // clear control even though a search on it is refused.
                if("".equals(editable.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                }else{
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_delete_text.setOnClickListener((v)->{
            etSearch.setText("");
        });
    }
}
