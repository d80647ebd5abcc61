/*
 * Shows the goods of one brand, optionally within a category, in a pull-to-refresh list that pages
 * in more results and can be sorted, filtered and switched between a two-column grid and a
 * single-column list. open() packs the brand and category into the Intent, and onCreate reads them
 * back before wiring the views and requesting page 1 through the presenter. Every tab, filter,
 * layout toggle, refresh or login event changes the shared sort, activeType and pageNumber fields
 * and then calls loadFilterData. That method tags each request so that only the newest response
 * updates the screen. A successful response also supplies the share data used by the action menu
 * and the page limit used for paging.
 */
package com.solverel.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.okhttp.formvp.presentaion.CategoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.CategoriesFilterAdapter;
import com.solverel.ui.classify.adapters.CategoriesWholeFilterAdapter;
import com.solverel.ui.classify.adapters.FilterListAdapter;
import com.solverel.ui.classify.views.CategoriesBrandGoodsFilterHeaderView;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.homepage.search.activity.SearchActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌分类的商品页面
 */
public class CategoriesBrandGoodsFilterActivity extends BasePresenterActivity
        implements CategoriesBrandGoodsFilterHeaderView.OnFilterChange, SwipeRefreshLayout.OnRefreshListener,
        OnListLoadNextPageListener, IEventBus {
    @BindView(R.id.category_header_view)
    CategoriesBrandGoodsFilterHeaderView categoryHeaderView;

    @BindView(R.id.swipe_recycler_view)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    /**
     * Tapping this row toggles isWholeShow, and ivChange shows the icon that matches the current
     * mode.
     */
    @BindView(R.id.ll_chanage)
    LinearLayout llChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;

    /**
     * pageNumber is 1-based and is the page last requested; pageCount is the size value from the
     * last successful response and acts as the upper bound for onLoadNextPage. sort is passed to
     * the presenter unchanged.
     */
    private FilterListAdapter filterAdapter;
    private int pageNumber = 1;
    private int sort = 0;
    private long pageCount = 1;

    private CategoriesPresentation.Presenter presenter;
    private CategoriesFilterAdapter adapter;
    private CategoriesWholeFilterAdapter wholeFilterAdapter;
    private String sceneId = "20503";
    private ShareBean shareBean;

    private DataItemDecoration itemDecorationTwo;
    private ActionMenuDialogFragment dialogFragment;
    private String brandId = "";
    private String brandName = "";
    private String categoryId = "";
    private String activeType = "";
    /**
     * false means a two-column grid backed by adapter; true means a vertical list backed by
     * wholeFilterAdapter.
     */
    private boolean isWholeShow = false;
    /**
     * Time of the last accepted layout-toggle tap; taps less than 300 ms after it are ignored.
     */
    private long lastClickTime = 0L;
    /**
     * Incremented for each request; a callback whose captured number no longer equals this field
     * belongs to a superseded request and is dropped.
     */
    private int loadSeq = 0;

    /**
     * The extra keys written here must match the ones onCreate reads; a missing extra reads back
     * as null.
     */
    public static void open(Context context,
                            String fromScene,
                            String brandName,
                            String brandId,
                            String categoryId) {

        Intent intent = new Intent(context, CategoriesBrandGoodsFilterActivity.class);
        intent.putExtra("sceneId", fromScene);
        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_categories_goods_filter);
        // Binding must happen before the header and list views are used below.
        ButterKnife.bind(this);

        sceneId = getIntent().getStringExtra("sceneId");
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        categoryId = getIntent().getStringExtra("categoryId");

        categoryHeaderView.setCategoryName(brandName);

        // The presenter must exist before loadFilterData runs at the end of onCreate.
        presenter = new CategoriesPresenter(this);

        initViews();
        loadFilterData();
    }

    private void share() {
        // The analytics event is recorded even when there is nothing to share. shareBean stays
        // null until the first successful response, so until then the share entry does nothing.
        MobclickAgent.onEvent(this, "f_product_share");
        if (shareBean == null) return;

        ShareAction shareAction = new ShareAction(this);
        shareAction.withText(shareBean.getMemo());

        UMWeb web = new UMWeb(shareBean.getUrl());//链接地址

        UMImage umImage = new UMImage(this, shareBean.getPath());
        web.setThumb(umImage);
        web.setTitle(shareBean.getTitle());//标题
        web.setDescription(shareBean.getMemo());//描述
        shareAction.withMedia(web);

        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance();
        dialogFragment.setShareAction(shareAction);
        dialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    private void showActionMenu() {

        // A new menu fragment is created on each tap, and its share entry calls share() with
        // whatever shareBean holds at that moment.
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.setShareAction(view -> share());
        dialogFragment.show(this);
    }

    private void initViews() {
        RxView.clicks(findViewById(R.id.navigation_back)).subscribe(o -> {
            finish();
        }, e -> {
            Log.e(TAG, "error", e);
        });

        RxView.clicks(findViewById(R.id.message)).subscribe(o -> {
            Log.d("TAG", "clicked message");
            showActionMenu();
        }, e -> {
            Log.d("TAG", "clicked message");
            Log.e(TAG, "error", e);
        });


        RxView.clicks(findViewById(R.id.main_search)).subscribe(o -> {
            MobclickAgent.onEvent(this, "f_product_search");
            Log.i(TAG, "clicked search");

            SearchActivity2.open(this, "1");

        }, e -> {
            Log.e(TAG, "error", e);
        });

        swipeRecyclerView.showLoading();

        // Switching layout rebuilds the RecyclerView for the new mode and reloads from page 1, so
        // the newly active adapter is cleared before the fresh results are added.
        RxView.clicks(llChange).subscribe(ignore -> {
            //多次点击过滤
            if (System.currentTimeMillis() - lastClickTime < 300) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            if (isWholeShow) {
                isWholeShow = false;
                ivChange.setImageResource(R.mipmap.change);
            } else {
                isWholeShow = true;
                ivChange.setImageResource(R.mipmap.change_list);
            }

            initRecyclderView();

            pageNumber = 1;
            swipeRecyclerView.showLoading();

            loadFilterData();

        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });


        // The initial icon matches the starting grid mode, since isWholeShow starts false.
        ivChange.setImageResource(R.mipmap.change);
        // Both adapters must exist before initRecyclderView, which uses one of them depending on
        // the mode.
        adapter = new CategoriesFilterAdapter();
        wholeFilterAdapter = new CategoriesWholeFilterAdapter();
        initRecyclderView();
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.Background);

        // Fills the filter options that tab 3 shows later; the header callbacks are registered
        // afterwards.
        initSubCategoriesFilterAdapter();
        categoryHeaderView.setOnFilterChange(this);
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> onRefresh());
        swipeRecyclerView.setNextPageListener(this);

    }

    private void initRecyclderView() {

        if (!isWholeShow) {

            adapter.sceneId = sceneId;

            // The span lookup comes from the adapter, so the adapter decides which items fill both
            // columns. The spacing decoration is added only in grid mode.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            adapter.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
            itemDecorationTwo = new DataItemDecoration(10);
            swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecorationTwo);
            swipeRecyclerView.setLayoutManager(gridLayoutManager);
            swipeRecyclerView.setAdapter(adapter);

            adapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(this);
            });

        } else {

            LinearLayoutManager mLayoutmanager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            swipeRecyclerView.setLayoutManager(mLayoutmanager);
            swipeRecyclerView.setAdapter(wholeFilterAdapter);

            // Removes the grid spacing so it does not apply to the list layout; it is null only if
            // grid mode was never set up.
            if (itemDecorationTwo != null){
                swipeRecyclerView.removeItemDecoration(itemDecorationTwo);
            }
            wholeFilterAdapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(this);
            });
        }
    }

    private void loadFilterData(){
        final int seq = ++loadSeq;
        //获取品牌商品列表
        presenter.loadTyreGoodsByCategoryAndSort(activeType, brandId, categoryId, "", "",  ""
                , pageNumber, sort,"", response -> {
                    // Example: a tab tap issues request 3 and a quick filter pick issues request
                    // 4. If request 3 answers last, seq 3 differs from loadSeq 4 and the answer is
                    // ignored.
                    if (seq != loadSeq) return;

                    swipeRecyclerView.finishRefresh();
                    if (response.isSuccess()) {
                        shareBean = response.getResult().getShare();
                        pageCount = response.getResult().getSize();

                        if (response.getResult().getList().size() > 0) {
                            swipeRecyclerView.finishLoading();

                            if (!isWholeShow) {
                                // Page 1 replaces the adapter's contents, and later pages append
                                // to them.
                                if (pageNumber == 1) {
                                    adapter.clear();
                                }
                                adapter.addGoods(response.getResult().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageNumber == 1) {
                                    wholeFilterAdapter.clear();
                                }
                                wholeFilterAdapter.addGoods(response.getResult().getList());
                                wholeFilterAdapter.notifyDataSetChanged();
                            }

                        } else if (pageNumber > 1) {
                            swipeRecyclerView.finishLoadmore();
                        } else {
                            swipeRecyclerView.showEmpty("空空如也，请返回重试", "search");
                        }
                    } else {
                        swipeRecyclerView.showError(new Throwable(response.getMsg()));
                    }
                }, e -> {
                    if (seq != loadSeq) return;
                    swipeRecyclerView.showError(e);
                    Log.e(TAG, "error", e);
                });
    }

    private void initSubCategoriesFilterAdapter() {

        filterAdapter = new FilterListAdapter();

        // The options are added in this order because onSelectedSubItem maps them by position (0
        // to 3), not by their id strings.
        FilterListAdapter.ItemBean item = new FilterListAdapter.ItemBean("无");
        item.id = "0";
        item.isSelected = false;
        filterAdapter.getData().add(item);

        FilterListAdapter.ItemBean item2 = new FilterListAdapter.ItemBean("活动商品");
        item2.id = "1";
        item2.isSelected = false;
        filterAdapter.getData().add(item2);

        FilterListAdapter.ItemBean item5 = new FilterListAdapter.ItemBean("价格从高到低");
        item5.id = "2";
        filterAdapter.getData().add(item5);

        FilterListAdapter.ItemBean item3 = new FilterListAdapter.ItemBean("价格从低到高");
        item3.id = "3";
        filterAdapter.getData().add(item3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent event) {
        // Reloads page 1 after a login event, delivered on the main thread, using the current
        // filters.
        onRefresh();
    }

    @Override
    public void onTabClicked(int tabIndex, ListView expandListView) {

        switch (tabIndex) {

            // Tabs 1 and 2 set a fixed sort code (0 and 5), clear the activity-goods filter and
            // reload from page 1.
            case 1:

                sort = 0;
                activeType = "";
                swipeRecyclerView.showLoading();
                onRefresh();
                break;
            case 2:

                sort = 5;
                activeType = "";
                swipeRecyclerView.showLoading();
                onRefresh();
                break;
            case 3: //筛选

                // Tab 3 only opens the drop-down with the filter options. No request is made until
                // onSelectedSubItem receives a choice.
                categoryHeaderView.setExpandListStatus(true);
                expandListView.setAdapter(filterAdapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onSelectedSubItem(int tabIndex, View view, int position) {

        // Only the tab 3 drop-down is handled. Example: picking position 2 labels the tab with
        // that item's name, sets sort 4, clears activeType and reloads from page 1.
        if (tabIndex == 3) {
            filterAdapter.setSelectedIndex(position);
            filterAdapter.notifyDataSetChanged();
            categoryHeaderView.setExpandListStatus(false);
            FilterListAdapter.ItemBean item = filterAdapter.getData().get(position);
            categoryHeaderView.setTabText(tabIndex, item.name);
            swipeRecyclerView.showLoading();

            if (position == 0) {
                sort = 0;
                // Choosing the first option puts the default tab title back in place of the item
                // name set above.
                categoryHeaderView.setTabText(tabIndex, "筛选");
                activeType = "";

            } else if (position == 1) {
                sort = 0;
                // The activity-goods option filters through activeType and keeps the default sort
                // code 0.
                activeType = "1";

            } else if (position == 2) {
                sort = 4;
                activeType = "";
            } else if (position == 3) {
                sort = 3;
                activeType = "";
            }

            pageNumber = 1;
            loadFilterData();
        }

    }

    @Override
    public void showLogin() {
        LoginDelegate.goToLogin(this);
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh, the login event and the sort tabs: it always restarts paging
        // at page 1 with the current filters.
        pageNumber = 1;

        loadFilterData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so it can complete a share flow that returned through
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadNextPage(View view) {
        // Example: with pageCount 3, page 2 advances to 3 and loads it, while at page 3 no request
        // is made and only the load-more indicator stops.
        if (pageNumber < pageCount) {
            ++pageNumber;
            loadFilterData();
        } else {
            swipeRecyclerView.finishLoadmore();
        }
    }
}
