/*
 * A search screen with a text box and three tabs whose fragments share one container. Selecting a
 * tab hides every tab fragment that exists, shows the chosen one (creating it on first use) and
 * posts a SearchEvents on the default EventBus with the current text, the tab code and the last
 * related-shop result. The text watcher records each edit in editables and posts the same kind of
 * event, while https loads related-shop data at startup into result. The keyboard search action
 * saves the trimmed query through the active tab's fragment, then opens a results screen picked by
 * tagType.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.SearchEntitys;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presenter.SearchPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.homepage.search.event.SearchEvents;
import com.solverel.ui.homepage.search.fragment.ShopArticlesFragment;
import com.solverel.ui.homepage.search.fragment.ShopPartsFragment;
import com.solverel.ui.homepage.search.fragment.ShopSearchFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SearchActivity2 extends BasePresenterActivity implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;                       //输入框
    @BindView(R.id.textView50)
    TextView textView50;
    @BindView(R.id.shop_text)
    TextView shopText;
    @BindView(R.id.shop_articles)
    TextView shopArticles;
    @BindView(R.id.shop_parts)
    TextView shopParts;

    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.shop_articles_image)
    ImageView shopArticlesImage;
    @BindView(R.id.shop_parts_image)
    ImageView shopPartsImage;
    @BindView(R.id.ll_delete_text)
    LinearLayout ll_delete_text;
    @BindView(R.id.imageView24)
    ImageView imageView24;
    /**
     * Tab code: "1" is the shop tab (selected at start), "2" articles, "3" parts; it travels in
     * every SearchEvents and picks the target screen on a keyboard search.
     */
    public String tagType = "1";
    /**
     * Built with this activity when the field is initialised; only https uses it.
     */
    SearchPresenter searchPresenter = new SearchPresenter(this);
    /**
     * Replaced by a fresh transaction in onCreate and at the start of onClick; hide() adds its
     * operations to whichever transaction is current.
     */
    private FragmentTransaction fragmentTransaction;
    private ShopArticlesFragment shopArticlesFragment;
    private ShopPartsFragment shopPartsFragment;
    private ShopSearchFragment shopSearchFragment;
    //相关店铺
    private SearchEntitys result;
    /**
     * Last text seen by the watcher, empty at start; it goes to tab fragments created later and to
     * each tab event.
     */
    private String editables = "";

    /**
     * Starts the screen with the given value under the extra "which", then reports the search bar
     * click to analytics.
     */
    public static void open(Context context, String which) {
        Intent intent = new Intent(context, SearchActivity2.class);
        intent.putExtra("which", which);
        context.startActivity(intent);
        AnalyticsFactory.createUmengAnalytics().searchBarClicked(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        ButterKnife.bind(this);
        // One transaction collects the removal of restored tab fragments and the add of the new
        // shop fragment, so both are committed together and the container does not end up with two
        // copies.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            // Tab fragments restored by the fragment manager are replaced by the fresh shop tab.
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment fragment : restored) {
                    if (fragment instanceof ShopSearchFragment || fragment instanceof ShopArticlesFragment
                            || fragment instanceof ShopPartsFragment) {
                        fragmentTransaction.remove(fragment);
                    }
                }
            }
        }
        shopParts.setOnClickListener(this);
        shopArticles.setOnClickListener(this);
        shopText.setOnClickListener(this);
        textView50.setOnClickListener(this);
        ll_delete_text.setOnClickListener(this);
        // The shop tab and its image start selected, matching the initial tagType "1".
        shopText.setSelected(true);
        shopImage.setSelected(true);
        shopSearchFragment = new ShopSearchFragment();
        fragmentTransaction.add(R.id.fragment_search, shopSearchFragment);
        fragmentTransaction.show(shopSearchFragment);
        // commitAllowingStateLoss commits even after state has been saved, at the cost that the
        // change may not be restored later.
        fragmentTransaction.commitAllowingStateLoss();
        // Runs after the shop fragment is added; a keyboard search on tab "1" calls into
        // shopSearchFragment.
        initView();
    }

    @Override
    public void onClick(View v) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.ll_delete_text:
                // Clearing the text fires afterTextChanged, which hides the delete button and
                // posts an event with empty text.
                etSearch.setText("");
                break;
            case R.id.textView50: {
                finish();
                break;
            }
            case R.id.shop_text: {
                MobclickAgent.onEvent(this, "search_shop_text");
                shopText.setSelected(true);
                shopArticles.setSelected(false);
                shopParts.setSelected(false);

                shopImage.setSelected(true);
                shopArticlesImage.setSelected(false);
                shopPartsImage.setSelected(false);
                tagType = "1";
                // The shop fragment is normally created in onCreate; a new one is added only if
                // the field is null.
                if (shopSearchFragment == null) {
                    shopSearchFragment = new ShopSearchFragment();
                    fragmentTransaction.add(R.id.fragment_search, shopSearchFragment);

                }
                // Queues hides for every existing tab fragment, the chosen one included; the show
                // that follows in the same transaction leaves only the chosen one visible.
                hide();
                fragmentTransaction.show(shopSearchFragment);
                fragmentTransaction.commitAllowingStateLoss();
                // Resends the current text, tab code and related-shop result so that subscribers
                // receive the state for the newly selected tab.
                EventBus.getDefault().post(new SearchEvents(editables, tagType, result));
                break;
            }

            case R.id.shop_articles: {
                MobclickAgent.onEvent(this, "search_shop_articles");
                shopText.setSelected(false);
                shopArticles.setSelected(true);
                shopParts.setSelected(false);

                shopImage.setSelected(false);
                shopArticlesImage.setSelected(true);
                shopPartsImage.setSelected(false);
                tagType = "2";
                // Created on first selection only; its arguments hold result under "key" and the
                // text under "name" as they are at that moment, so later changes reach it only
                // through events.
                if (shopArticlesFragment == null) {
                    shopArticlesFragment = new ShopArticlesFragment();
                    fragmentTransaction.add(R.id.fragment_search, shopArticlesFragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key", result);
                    bundle.putString("name", editables);
                    shopArticlesFragment.setArguments(bundle);
                }
                hide();
                fragmentTransaction.show(shopArticlesFragment);
                fragmentTransaction.commitAllowingStateLoss();
                EventBus.getDefault().post(new SearchEvents(editables, tagType, result));
                break;
            }
            case R.id.shop_parts: {
                MobclickAgent.onEvent(this, "search_shop_parts");
                shopText.setSelected(false);
                shopArticles.setSelected(false);
                shopParts.setSelected(true);

                shopImage.setSelected(false);
                shopArticlesImage.setSelected(false);
                shopPartsImage.setSelected(true);
                tagType = "3";
                // Same lazy creation as the articles tab: arguments take result and the text from
                // the moment of the first selection.
                if (shopPartsFragment == null) {
                    shopPartsFragment = new ShopPartsFragment();
                    fragmentTransaction.add(R.id.fragment_search, shopPartsFragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key", result);
                    bundle.putString("name", editables);
                    shopPartsFragment.setArguments(bundle);
                }
                hide();
                fragmentTransaction.show(shopPartsFragment);
                fragmentTransaction.commitAllowingStateLoss();
                EventBus.getDefault().post(new SearchEvents(editables, tagType, result));
                break;
            }
        }
    }

    public void hide() {
        if (null != shopArticlesFragment) {
            fragmentTransaction.hide(shopArticlesFragment);
        }
        if (null != shopPartsFragment) {
            fragmentTransaction.hide(shopPartsFragment);
        }
        if (null != shopSearchFragment) {
            fragmentTransaction.hide(shopSearchFragment);
        }
    }

    /**
     * 加载相关店铺数据
     */
    public void https(String tagType) {
        // Requests related shops with the device's Android ID and the given tag type; the callback
        // runs with the response.
        searchPresenter.getSearchRelateShop(ConnecStatusUtils.getAndroidId(this), tagType, (BaseResponse<SearchEntitys> result) -> {
            // An empty hot goods list leaves result unchanged and posts nothing; errors are only
            // logged.
            if (result.getResult().getSearchHotGoods().size() > 0) {
                // Stores the payload, then posts it with empty text and the current tagType field,
                // not the argument passed to https.
                this.result = result.getResult();
                //相关店铺
                EventBus.getDefault().post(new SearchEvents("", this.tagType, result.getResult()));
            }

        }, throwable -> {
            Log.d("TAG", "", throwable);
        });
    }

    public void initView() {
        // The related-shop load always uses tag type "2", whatever tab is active.
        https("2");
        // 添加EditText 回车键监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 收键盘
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Whitespace-only input counts as empty: a toast is shown and the action is still
                // consumed.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入数据...");
                } else {
                    // Tab "1" opens product results with type "1", tab "2" a store search with
                    // extra searchStr, any other a parts area with searchStr and flag "1"; the
                    // fragments for tabs "2" and "3" exist by then because tagType only takes
                    // those values in their click cases.
                    if (tagType == "1") {
                        shopSearchFragment.putSharedPreferences(etSearch.getText().toString().trim());
                        Search_ProductActivity.open(this, etSearch.getText().toString().trim(), "1");
                    } else if (tagType == "2") {
                        shopArticlesFragment.putSharedPreferences(etSearch.getText().toString().trim());
                        Intent intent = new Intent(this, Search_StoreActivity.class);
                        intent.putExtra("searchStr", "" + etSearch.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        shopPartsFragment.putSharedPreferences(etSearch.getText().toString().trim());
                        Intent intent = new Intent(SearchActivity2.this, AccessoriesAreaActivity.class);
                        intent.putExtra("searchStr", etSearch.getText().toString().trim());
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    }


                }
                // Returning true consumes the search action; any other action returns false and is
                // left to default handling.
                return true;
            }
            return false;
        });


        // Gaining focus records a search click statistic; losing focus does nothing.
        etSearch.setOnFocusChangeListener((View view, boolean b) -> {

            if (b) {
                DataStatisticsUtil.saveDataClick("", "", "", GreenDaoManager.getInstance().SearchClick);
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
                // The delete button shows for any non-empty raw text, spaces included.
                if ("".equals(editable.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
                editables = editable.toString();
                // Every edit, including one that empties the box, posts an event with the text,
                // tab code and result.
                EventBus.getDefault().post(new SearchEvents(editable.toString(), tagType, result));
            }
        });
    }
}
