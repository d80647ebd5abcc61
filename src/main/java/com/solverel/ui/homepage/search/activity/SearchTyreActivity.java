/*
 * A tyre search screen: one fragment in the container, and a text box whose edits post
 * TyreSearchEvents carrying the text and the category id and name from the launching intent. The
 * search button and the keyboard search action both store the category as the tyre sub-category in
 * FastData, clear the sub-brand and open the filtered goods screen with the trimmed query. Tapping
 * the text box makes it focusable, focuses it and shows the keyboard.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.classify.activity.SearchTyreCategoriesGoodsFilterActivity;
import com.solverel.ui.homepage.search.event.TyreSearchEvents;
import com.solverel.ui.homepage.search.fragment.TyreShopSearchFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SearchTyreActivity extends BasePresenterActivity implements View.OnClickListener {
    @BindView(R.id.top_back)
    RelativeLayout top_back;
    @BindView(R.id.et_search_product)
    EditText et_search_product;                       //输入框
    @BindView(R.id.tv_sarch)
    TextView tvSearch;

    @BindView(R.id.ll_delete_text)
    LinearLayout ll_delete_text;
    private FragmentTransaction fragmentTransaction;
    private TyreShopSearchFragment tyreShopSearchFragment;
    /**
     * Last text seen by the watcher; empty until the first edit.
     */
    private String editables = "";
    private String categoryId;//分类id
    private String categoryName;//分类名称

    /**
     * The category id and name given here are read back in onCreate and passed to FastData, events
     * and the filter screen.
     */
    public static void open(Context context, String categoryId, String categoryName) {
        Intent intent = new Intent(context, SearchTyreActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        context.startActivity(intent);
        AnalyticsFactory.createUmengAnalytics().searchBarClicked(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_search);
        ButterKnife.bind(this);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        top_back.setOnClickListener(this);
        ll_delete_text.setOnClickListener(this);
        // On recreation it reuses the fragment the manager restored into the container instead of
        // adding a second one; the cast expects that container to hold a TyreShopSearchFragment.
        if (savedInstanceState != null) {
            tyreShopSearchFragment = (TyreShopSearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search);
        }
        if (tyreShopSearchFragment == null) {
            tyreShopSearchFragment = new TyreShopSearchFragment();
            fragmentTransaction.add(R.id.fragment_search, tyreShopSearchFragment);
        }
        fragmentTransaction.show(tyreShopSearchFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // If the extras are absent these stay null and are passed on as they are.
        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        initView();
        tvSearch.setOnClickListener(this);
        SpannableString hint = new SpannableString("请输入要查找的轮胎品牌/规格");
        et_search_product.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            // Unlike the keyboard action, the button does not check for empty input; an empty
            // trimmed query is passed on.
            case R.id.tv_sarch: {
                MobclickAgent.onEvent(this, "search_shop_text");
                FastData.setTyreSubCategoryId(categoryId);
                FastData.setTyreSubBrandId("");
                // Passes the fixed code "20503", an empty string, the category id and name, and
                // the trimmed query.
                SearchTyreCategoriesGoodsFilterActivity.open(this, "20503", "", categoryId, categoryName, et_search_product.getText().toString().trim());
                break;
            }
            case R.id.top_back: {
                finish();
                break;
            }
            case R.id.ll_delete_text: {
                // Clearing fires afterTextChanged, which hides the delete button and posts an
                // empty-text event.
                et_search_product.setText("");
                break;
            }
        }
    }

    /**
     * Queues a hide on the current transaction; it takes effect only when that transaction is
     * committed.
     */
    public void hide() {
        if (null != tyreShopSearchFragment) {
            fragmentTransaction.hide(tyreShopSearchFragment);
        }
    }

    public void initView() {
        // 添加EditText 回车键监听
        et_search_product.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // 收键盘
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Whitespace-only input shows a toast, opens nothing and still consumes the
                // action.
                if (TextUtils.isEmpty(et_search_product.getText().toString().trim())) {
                    ToastUtil.show("请输入数据...");
                } else {
                    // Same steps as the search button, so both entry points set the same FastData
                    // state before opening.
                    FastData.setTyreSubCategoryId(categoryId);
                    FastData.setTyreSubBrandId("");
                    SearchTyreCategoriesGoodsFilterActivity.open(this, "20503", "", categoryId, categoryName, et_search_product.getText().toString().trim());
                }
                // Returning true consumes the search action; other actions return false.
                return true;
            }
            return false;
        });
        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button shows for any non-empty raw text, spaces included.
                if ("".equals(editable.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
                editables = editable.toString();
                // Every edit posts the full text with the category id and name, so subscribers
                // always get the complete query.
                EventBus.getDefault().post(new TyreSearchEvents(editables, categoryId, categoryName));
            }
        });
        // Each tap forces the box focusable, requests focus and asks for the keyboard, so it opens
        // even if the box was not focused.
        RxView.clicks(et_search_product)
                .subscribe(o -> {
                    et_search_product.setFocusable(true);
                    et_search_product.setFocusableInTouchMode(true);
                    et_search_product.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(et_search_product, 0);
                });
    }
}
