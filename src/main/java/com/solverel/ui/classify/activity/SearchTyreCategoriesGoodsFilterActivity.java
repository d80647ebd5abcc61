/*
 * Shows a searchable, filterable list of tyre goods, fetched page by page through
 * TyreSearchPresenter, in either a two-column grid or a single-column list. Search text, the tab
 * buttons, the right-hand filter drawer (through TyreFilterEvent) and login events all write into
 * the shared criteria fields, reset pageNum to 1 and call loadFilterData. loadFilterData passes
 * those fields to the presenter and fills whichever adapter isWholeShow selects. Each load takes a
 * new loadSeq number, so only the latest request's response or error changes the screen. The share
 * menu uses the ShareBean kept from the last successful response.
 */
package com.solverel.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.event.TyreFilterEvent;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.okhttp.formvp.presenter.TyreSearchPresenter;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.CategoriesFilterAdapter;
import com.solverel.ui.classify.adapters.CategoriesWholeFilterAdapter;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTyreCategoriesGoodsFilterActivity extends BasePresenterActivity implements IEventBus {


    @BindView(R.id.tv_filter_category_name)  //分类筛选项
            TextView tvFilterCategoryName;
    @BindView(R.id.ll_filter_category)
    LinearLayout llFilterCategoryName;
    @BindView(R.id.ll_filter_sales)
    LinearLayout llFilterSales;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_chanage)
    LinearLayout llChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.et_search_product)
    EditText etSearchProduct;
    @BindView(R.id.ll_delete_text)
    LinearLayout ll_delete_text;

    @BindView(R.id.swipe_target)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private ActionMenuDialogFragment dialogFragment;
    private CategoriesFilterAdapter adapter = null;
    private CategoriesWholeFilterAdapter wholeAdapter = null;

    private TyreSearchPresenter presenter;
    /**
     * Replaced in initViews by the intent extra, which is then handed to both adapters.
     */
    private String sceneId = "20503";

    private String brandIdOriginal = "";
    private String tyreSubCategoryName = "";
    private String activeType = "";// active活动标识
    private String brandIds = "";//检索条件，品牌参数id信息
    private String categoryId = "";//分类id
    private String maxPrice = "";//价格最大值
    private String minPrice = "";//价格最小值
    private String nameIds = "";// 多个商品分类属性名称id集合，逗号隔开
    /**
     * Each successful response overwrites this with the result's size, and the next-page listener
     * keeps loading only while pageNum is below it.
     */
    private long pageSize = 10;//检索条件，每页大小
    private int pageNum = 1;// 检索条件，页面下标
    private int sort = 0;// 检索条件，排序方式
    private String valueIds = "";// 检索条件，多个商品分类属性值id集合，逗号隔开
    private String searchStr = "";//检索条件，模糊搜索条件

    private ShareBean shareBean;
    private DataItemDecoration itemDecorationTwo;

    /**
     * false selects the two-column grid with adapter; true selects the single-column list with
     * wholeAdapter. Both initRecyclerView and the response handler branch on this flag, so they
     * must agree.
     */
    private boolean isWholeShow = false;
    /**
     * Time of the last accepted layout toggle, used to drop taps that come within 300 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Goes up by one on every load; a callback whose captured number differs from it belongs to an
     * older request.
     */
    private int loadSeq = 0;

    /**
     * These extra keys must match the ones read in initViews; any extra left out arrives there as
     * null.
     */
    public static void open(Context context, String sceneId, String brandIds, String categoryId, String tyreSubCategoryName, String searchStr) {
        Intent intent = new Intent(context, SearchTyreCategoriesGoodsFilterActivity.class);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("brandIds", brandIds);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("tyreSubCategoryName", tyreSubCategoryName);
        intent.putExtra("searchStr", searchStr);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tyre_categories_goods_filter);
        ButterKnife.bind(this);
        // The presenter must exist before initViews, because setting the incoming search text
        // there fires the text watcher, which calls loadFilterData.
        presenter = new TyreSearchPresenter(this);
        initViews();
        pageNum = 1;//重置页
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.Background);
        swipeRecyclerView.showLoading();
        // When a search string came in, the watcher has already started a load; this later load
        // gets a higher loadSeq, so only its response is applied.
        loadFilterData();
    }

    private void share() {
        // The analytics event is sent before the null check, so taps are counted even when no
        // share data has loaded yet.
        MobclickAgent.onEvent(this, "f_product_share");
        if (null == shareBean) return;
        ShareAction shareAction = new ShareAction(this);
        shareAction.withText(shareBean.getMemo());
        // The link, thumbnail, title and description all come from the ShareBean of the last
        // successful load.
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setThumb(new UMImage(this, shareBean.getPath()));
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getMemo());
        shareAction.withMedia(web);
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.setShareAction(shareAction);
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    private void showActionMenu() {
        // A new menu fragment is made on every tap; its share entry leads to share().
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.setShareAction(v -> {
            share();
        });
        dialogFragment.show(this);
    }

    private void initViews() {
        sceneId = getIntent().getStringExtra("sceneId");
        categoryId = getIntent().getStringExtra("categoryId");
        brandIds = getIntent().getStringExtra("brandIds");
        brandIdOriginal = brandIds;
        tyreSubCategoryName = getIntent().getStringExtra("tyreSubCategoryName");
        searchStr = getIntent().getStringExtra("searchStr");
        // The category tab starts selected, which matches the initial sort of 0.
        tvFilterCategoryName.setSelected(true);
        tvFilterCategoryName.setText(tyreSubCategoryName);
        //返回按钮
        RxView.clicks(findViewById(R.id.top_back))
                .subscribe(unit -> {
                    finish();
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                });
        //更多菜单按钮
        RxView.clicks(findViewById(R.id.message))
                .subscribe(unit -> {
                    Log.d("TAG", "clicked message");
                    showActionMenu();
                }, throwable -> {
                    Log.d("TAG", "clicked message");
                    Log.e(TAG, "error", throwable);
                });

        etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the clear button.
                if ("".equals(editable.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
                // Every edit, including the setText calls further down, restarts from page one
                // with the untrimmed text; loadSeq makes sure only the last keystroke's results
                // are shown.
                searchStr = editable.toString();
                pageNum = 1;//重置页
                swipeRecyclerView.showLoading();
                loadFilterData();
            }
        });
        SpannableString ss = new SpannableString(" 请输入要查找的轮胎品格/规格");
        etSearchProduct.setHint(ss);
        etSearchProduct.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Unlike the text watcher, this trims the text before searching.
                searchStr = etSearchProduct.getText().toString().trim();
                pageNum = 1;//重置页
                swipeRecyclerView.showLoading();
                loadFilterData();
                return true;
            }
            return false;
        });
        RxView.clicks(etSearchProduct)
                .subscribe(unit -> {
                    etSearchProduct.setFocusable(true);
                    etSearchProduct.setFocusableInTouchMode(true);
                    etSearchProduct.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearchProduct, 0);
                });
        llFilterCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three tabs exclude each other: each listener selects itself and clears the
                // other two.
                llFilterSales.setSelected(false);
                llFilter.setSelected(false);
                tvFilterCategoryName.setSelected(true);
                // This tab uses sort 0. onRefresh keeps the search and filter criteria and resets
                // only the page.
                sort = 0;
                swipeRecyclerView.showLoading();
                onRefresh();
            }
        });
        llFilterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFilterSales.setSelected(true);
                llFilter.setSelected(false);
                tvFilterCategoryName.setSelected(false);
                // This is the same sort value of 5 that a TyreFilterEvent applies.
                sort = 5;
                swipeRecyclerView.showLoading();
                onRefresh();
            }
        });
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is locked closed, so this tap is the only way it opens here.
                // Logged-out users go to LoginActivity instead, and the tab highlights stay
                // unchanged.
                if (FastData.isLogin()) {
                    llFilter.setSelected(true);
                    llFilterSales.setSelected(false);
                    tvFilterCategoryName.setSelected(false);
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    drawerLayout.showContextMenu();
                } else {
                    LoginActivity.open(getCurrentActivity());
                }

            }
        });
        llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: taps at 1000 ms and 1200 ms are 200 ms apart, under 300, so the second
                // is dropped; a tap at 1400 ms is accepted.
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }

                if (isWholeShow) {
                    isWholeShow = false;
                    ivChange.setImageResource(R.mipmap.change);
                } else {
                    isWholeShow = true;
                    ivChange.setImageResource(R.mipmap.change_list);
                }
                //初始化RecyclerView的原始显示UI
                initRecyclerView();
                // The newly attached adapter is refilled from page one, because the response
                // handler writes only to the adapter that matches isWholeShow.
                pageNum = 1;
                swipeRecyclerView.showLoading();
                loadFilterData();
            }
        });
        ivChange.setImageResource(R.mipmap.change);
        //侧滑栏不可滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        swipeRecyclerView.showLoading();
        adapter = new CategoriesFilterAdapter();
        // Both adapters get the same sceneId, so switching layouts keeps it.
        adapter.sceneId = sceneId;

        wholeAdapter = new CategoriesWholeFilterAdapter();
        wholeAdapter.sceneId = sceneId;


        //初始化RecyclerView的原始显示UI
        initRecyclerView();

        // Pull-to-refresh reloads page one without first showing the loading view.
        swipeRecyclerView.setOnRefreshListener(refreshlayout -> onRefresh());
        swipeRecyclerView.setNextPageListener(new OnListLoadNextPageListener() {
            @Override
            public void onLoadNextPage(View view) {
                // Example: once a response sets pageSize to 3, pages 2 and 3 load, and a fourth
                // request only ends the load-more spinner.
                if (pageNum < pageSize) {
                    pageNum++;
                    loadFilterData();
                } else {
                    swipeRecyclerView.finishLoadmore();
                }

            }
        });

        // Setting the text fires the watcher, which starts the first load with this search string.
        if (!TextUtils.isEmpty(searchStr)) {
            etSearchProduct.setText(searchStr);
        }

        // Clearing the field fires the watcher too, which hides this button and reloads with an
        // empty search.
        ll_delete_text.setOnClickListener(v -> {
            etSearchProduct.setText("");
        });
    }

    private void initRecyclerView() {
        if (!isWholeShow) {//显示两列布局
            swipeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            swipeRecyclerView.setAdapter(adapter);
            // Each switch to the grid creates and adds a new decoration with 10. The field keeps
            // only the latest one, and that is the one the list branch removes.
            itemDecorationTwo = new DataItemDecoration(10);
            swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecorationTwo);
            // Taps on an item's login-to-see-price control go through LoginDelegate.
            adapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(this);
            });
        } else {
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            swipeRecyclerView.setAdapter(wholeAdapter);

            if (itemDecorationTwo != null) {
                swipeRecyclerView.removeItemDecoration(itemDecorationTwo);
            }

            wholeAdapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(this);
            });
        }
    }

    private void clearFlag() {
        brandIds = brandIdOriginal;
        maxPrice = "";
        minPrice = "";
        activeType = "";
        nameIds = "";
        valueIds = "";
        pageNum = 1;
    }


    private void loadFilterData() {
        // Captured before the request, so both callbacks can tell whether a newer load has started
        // since.
        final int seq = ++loadSeq;
        //获取当前页商品列表
        presenter.loadTyreGoodsByCategoryAndSortNewForSearch(activeType,
                brandIds,
                categoryId,
                maxPrice,
                minPrice,
                searchStr,
                pageNum,
                sort,
                valueIds,
                response -> {
                    // Example: typing two characters starts loads 1 and 2; if load 1 answers after
                    // load 2 began, seq 1 differs from loadSeq 2, so the response is ignored.
                    if (seq != loadSeq) return;
                    swipeRecyclerView.finishRefresh();
                    if (response.isSuccess()) {
                        shareBean = response.getResult().getShare();
                        pageSize = response.getResult().getSize();
                        if (response.getResult().getList().size() > 0) {
                            swipeRecyclerView.finishLoading();
                            if (!isWholeShow) {
                                // The first page replaces the list; later pages are appended to
                                // it.
                                if (pageNum == 1) {
                                    adapter.clear();
                                }
                                adapter.addGoods(response.getResult().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageNum == 1) {
                                    wholeAdapter.clear();
                                }
                                wholeAdapter.addGoods(response.getResult().getList());
                                wholeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty result on a later page keeps the loaded items. On the first
                            // page it clears the visible list and shows the empty view.
                            if (pageNum > 1) {
                                swipeRecyclerView.finishLoadmore();
                            } else if (!isWholeShow) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                wholeAdapter.clear();
                                wholeAdapter.notifyDataSetChanged();
                            }
                            if (pageNum <= 1) {
                                swipeRecyclerView.showEmpty("空空如也，请返回重试", "search");
                            }
                        }

                    } else {
                        // A failure reported by the server shows the same error view as a thrown
                        // error, built from the response message.
                        swipeRecyclerView.showError(new Throwable(response.getMsg()));
                    }
                }, throwable -> {
                    if (seq != loadSeq) return;
                    swipeRecyclerView.showError(throwable);
                    Log.e(TAG, "error", throwable);
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent event) {
        // Reloads page one after login with all current criteria; no loading view is shown first.
        onRefresh();
    }


    //刷新时触发的方法，监听器
    public void onRefresh() {
        // Resets only the page; the search text, sort and filter fields stay as they are.
        pageNum = 1;
        loadFilterData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TyreFilterEvent event) {
        // Every criterion is copied from the event, and brandIds is replaced too. Sort is forced
        // to 5 without changing which tab is highlighted.
        drawerLayout.closeDrawers();
        activeType = event.getActiveType();
        maxPrice = event.getMaxPrice();
        minPrice = event.getMinPrice();
        nameIds = event.getNameIds();
        valueIds = event.getValueIds();
        brandIds = event.getBrandIds();
        sort = 5;
        Log.d(TAG, "activeType : " + activeType + " , maxPrice : " + maxPrice + " , minPrice : " +
                minPrice + " , nameIds : " + nameIds + " , valueIds : " + valueIds + " , brandIds: " + brandIds);
        pageNum = 1;//重置页
        swipeRecyclerView.showLoading();
        loadFilterData();
    }


}
