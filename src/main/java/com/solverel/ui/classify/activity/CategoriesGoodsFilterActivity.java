/*
 * Shows the goods of one category as a pull-to-refresh, paged list that can switch between a
 * two-column grid and a single-column list. open() passes the chosen sub-category, its parent
 * category response and a scene id as Intent extras. onCreate reads them, initViews derives the
 * category id cId and wires the toolbar, and loadFilterData then fetches page 1 through the
 * presenter. The header view reports tab and dropdown choices through onTabClicked and
 * onSelectedSubItem, which set sort, filter or cId, reset pageNumber and reload. The shared fields
 * pageNumber, pageCount and loadSeq tie refresh, paging and the stale-response check together.
 */
package com.solverel.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.okhttp.formvp.presentaion.CategoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.CategoriesFilterAdapter;
import com.solverel.ui.classify.adapters.CategoriesWholeFilterAdapter;
import com.solverel.ui.classify.adapters.FilterListAdapter;
import com.solverel.ui.classify.views.CategoriesGoodsFilterHeaderView;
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
 * Acts as the header's filter listener, the refresh and next-page listener and an event-bus
 * subscriber, so every reload path ends in loadFilterData.
 */
public class CategoriesGoodsFilterActivity extends BasePresenterActivity
        implements CategoriesGoodsFilterHeaderView.OnFilterChange, SwipeRefreshLayout.OnRefreshListener, OnListLoadNextPageListener, IEventBus {

    @BindView(R.id.category_header_view)
    CategoriesGoodsFilterHeaderView categoryHeaderView;
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.ll_chanage)
    LinearLayout llChange;
    @BindView(R.id.iv_change)
    ImageView ivChange;

    private FilterListAdapter subCategoriesAdapter;
    private FilterListAdapter filterAdapter;
    private CategoriesFilterAdapter adapter;

    /**
     * One-based page to request. Each reload path sets it back to 1, so the success handler clears
     * the adapter instead of appending to it.
     */
    private int pageNumber = 1;
    /**
     * sort and filter are sent to the presenter unchanged; this class only ever sets sort to 0, 3,
     * 4 or 5 and filter to 0 or 1.
     */
    private int sort = 0;
    private int filter = 0;
    /**
     * Upper bound for pageNumber, taken from the result's size field on each successful load.
     */
    private long pageCount = 1;
    /**
     * Category id sent with each request; while it is empty, loadFilterData shows an error and
     * sends nothing.
     */
    private String cId = "";
    private ShareBean shareBean;
    private SubCategoryBean subCategoryBean = null;
    private SubCategoriesResponse secondLevelCategory = null;
    private DataItemDecoration itemDecorationTwo;

    private CategoriesPresentation.Presenter presenter;
    private CategoriesWholeFilterAdapter categoriesWholeFilterAdapter = null;

    /**
     * Default scene id, replaced by the extra when present and copied into whichever adapter
     * initRecyclerview installs.
     */
    private String sceneId = "20503";
    private ActionMenuDialogFragment dialogFragment;

    /**
     * false shows the grid backed by adapter; true shows the linear list backed by
     * categoriesWholeFilterAdapter.
     */
    private boolean isWholeShow = false;
    private long lastClickTime = 0;
    /**
     * Incremented on every loadFilterData call; a callback applies its result only if no later
     * call has happened since.
     */
    private int loadSeq = 0;

    /**
     * Starts the screen only for a non-null response, because initSubCategoriesFilterAdapter reads
     * its sub-category list; a null response is logged and nothing opens. subCategoryBean may be
     * null.
     */
    public static void open(final Context context, final SubCategoryBean subCategoryBean, final SubCategoriesResponse response, final String sceneId) {
        if (response != null) {
            Intent intent = new Intent(context, CategoriesGoodsFilterActivity.class);
            intent.putExtra("subCategoryBean", subCategoryBean);
            intent.putExtra("secondLevelCategory", response);
            intent.putExtra("sceneId", sceneId);
            context.startActivity(intent);
        } else {
            Log.e("CategoryFilters", "secondLevelCategory can not be null.");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categories_goods_filter);
        ButterKnife.bind(this);

        if (this.getIntent().hasExtra("sceneId")) {
            try {
                sceneId = getIntent().getStringExtra("sceneId");
            } catch (Exception e) {
                Log.e(TAG, "error", e);
            }
        }

        // The presenter must exist before loadFilterData, and initViews must run first because it
        // sets cId and builds the adapters that the load callback fills.
        presenter = new CategoriesPresenter(this);
        initViews();
        loadFilterData();
    }

    private void share() {
        MobclickAgent.onEvent(this,"f_product_share");
        // Without a share payload from a successful load, share only records the analytics event.
        if (shareBean == null) {
            return;
        }
        ShareAction shareAction = new ShareAction(CategoriesGoodsFilterActivity.this);
        shareAction.withText(shareBean.getMemo());

        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setThumb(new UMImage(CategoriesGoodsFilterActivity.this, shareBean.getPath()));  //缩略图
        web.setTitle(shareBean.getTitle());//标题
        web.setDescription(shareBean.getMemo());//描述

        shareAction.withMedia(web);
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.setShareAction(shareAction);
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    private void showActionMenu() {
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.setShareAction(view -> {
            share();
        });
        dialogFragment.show(this);
    }

    private void initViews() {
        secondLevelCategory = getIntent().getParcelableExtra("secondLevelCategory");
        if (secondLevelCategory != null
                && secondLevelCategory.getCategory() != null) {
            categoryHeaderView.setCategoryName(secondLevelCategory.getCategory().getName());
        }

        // cId comes from the sub-category when one was passed, otherwise from the parent category;
        // if the subCategoryBean extra is absent altogether, cId stays empty and the first load
        // shows an error.
        if (getIntent().hasExtra("subCategoryBean")) {
            subCategoryBean = getIntent().getParcelableExtra("subCategoryBean");
            if (subCategoryBean != null) {
                categoryHeaderView.setSubCategoryName(subCategoryBean.getName());
                cId = subCategoryBean.getId();
            } else if (secondLevelCategory != null
                    && secondLevelCategory.getCategory() != null){
                cId = secondLevelCategory.getCategory().getId();
            }
        }


        RxView.clicks(findViewById(R.id.navigation_back))
                .subscribe(aVoid -> {
                    finish();
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                });

        RxView.clicks(findViewById(R.id.message))
                .subscribe(aVoid -> {
                    Log.d("TAG", "clicked message");
                    showActionMenu();
                }, throwable -> {
                    Log.d("TAG", "clicked message");
                    Log.e(TAG, "error", throwable);
                });

        RxView.clicks(llChange).subscribe(aVoid -> {

            // Drops taps that come less than 300 ms after the last accepted one; for taps at 1000
            // ms and 1200 ms, the second is ignored and lastClickTime stays 1000.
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

            // Swaps the layout manager and adapter before reloading page 1, so the response fills
            // the adapter now on screen; the other adapter keeps its old items until its next
            // page-1 load clears them.
            initRecyclerview();
            pageNumber = 1;
            swipeRecyclerView.showLoading();
            loadFilterData();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });
        // Initial icon matches the grid mode that isWholeShow false selects.
        ivChange.setImageResource(R.mipmap.change);

        RxView.clicks(findViewById(R.id.main_search))
                .subscribe(aVoid -> {
                    MobclickAgent.onEvent(this,"f_product_search");
                    Log.i(TAG, "clicked search");
                    SearchActivity2.open(CategoriesGoodsFilterActivity.this, "1");
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                });

        swipeRecyclerView.showLoading();
        // Both adapters must exist before initRecyclerview, which configures whichever one the
        // current mode uses.
        adapter = new CategoriesFilterAdapter();

        categoriesWholeFilterAdapter = new CategoriesWholeFilterAdapter();
        initRecyclerview();

        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.Background);

        // Reads secondLevelCategory from the intent, which open() always supplies as non-null.
        initSubCategoriesFilterAdapter();
        categoryHeaderView.setOnFilterChange(this);
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> CategoriesGoodsFilterActivity.this.onRefresh());
        swipeRecyclerView.setNextPageListener(this);
    }

    /**
     * Installs the layout manager, adapter and not-logged-in price listener for the current mode;
     * the click handler calls it again on each mode switch.
     */
    private void initRecyclerview() {

        if (!isWholeShow) {
            adapter.sceneId = sceneId;
            // The span count goes to both the layout manager and the adapter, so the adapter's
            // span lookup sizes items against the same two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            adapter.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
            swipeRecyclerView.setLayoutManager(gridLayoutManager);
            swipeRecyclerView.setAdapter(adapter);
            // A new decoration is made on each switch to grid, and its reference is kept so the
            // list branch can remove it.
            itemDecorationTwo = new DataItemDecoration(10);
            swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecorationTwo);

            adapter.setLoginSeePriceEventListener(
                    view -> {
                        Log.i(TAG, "user not login");
                        LoginDelegate.goToLogin(this);
                    }
            );
        } else {
            categoriesWholeFilterAdapter.sceneId = sceneId;
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            swipeRecyclerView.setAdapter(categoriesWholeFilterAdapter);

            // Still null if the grid has never been shown.
            if (itemDecorationTwo != null) {
                swipeRecyclerView.removeItemDecoration(itemDecorationTwo);
            }

            categoriesWholeFilterAdapter.setLoginSeePriceEventListener(
                    view -> {
                        Log.i(TAG, "user not login");
                        LoginDelegate.goToLogin(this);
                    }
            );
        }
    }

    private void loadFilterData() {
        // Incrementing before the cId check means even a rejected call discards any response still
        // in flight; if calls 4 and 5 overlap, the reply to 4 arrives while loadSeq is 5 and is
        // ignored.
        final int seq = ++loadSeq;
        if (TextUtils.isEmpty(cId)) {
            swipeRecyclerView.showError(new Exception("参数错误"));
            return;
        }

        presenter.loadGoodsByCategoryAndSort(cId, pageNumber, sort, filter, response -> {
            if (seq != loadSeq) return;
            swipeRecyclerView.finishRefresh();
            if (response.isSuccess()) {
                shareBean = response.getResult().getShare();
                // Limits how far onLoadNextPage can advance.
                pageCount = response.getResult().getSize();
                categoryHeaderView.setCategoryName(response.getResult().getCategoryName());
                // A non-empty page 1 replaces the current items; later pages are appended.
                if (response.getResult().getList().size() > 0) {

                    swipeRecyclerView.finishLoading();
                    if (!isWholeShow) {
                        if (pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addGoods(response.getResult().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        if (pageNumber == 1) {
                            categoriesWholeFilterAdapter.clear();
                        }
                        categoriesWholeFilterAdapter.addGoods(response.getResult().getList());
                        categoriesWholeFilterAdapter.notifyDataSetChanged();
                    }

                } else if (pageNumber > 1) {
                    // An empty later page only stops the load-more indicator and keeps the items
                    // already shown.
                    swipeRecyclerView.finishLoadmore();
                } else {
                    // An empty first page shows the empty state in place of the list.
                    swipeRecyclerView.showEmpty("空空如也，请返回重试", "search");
                }
            } else {
                // A response that is not successful is shown as an error carrying its message.
                swipeRecyclerView.showError(new Throwable(response.getMsg()));
            }

        }, throwable -> {
            // A stale failure is dropped just like a stale success.
            if (seq != loadSeq) return;
            swipeRecyclerView.showError(throwable);
            Log.e(TAG, "error", throwable);
        });
    }

    /**
     * Builds the two dropdown adapters: sub-categories from the parent response, and a fixed list
     * of filter rows.
     */
    private void initSubCategoriesFilterAdapter() {
        // 右侧二级分类
        subCategoriesAdapter = new FilterListAdapter();
        for (SubCategoryBean eachBean : secondLevelCategory.getSubCategories()) {
            FilterListAdapter.ItemBean
                    itemBean = new FilterListAdapter.ItemBean(eachBean.getName());
            itemBean.id = eachBean.getId();
            itemBean.isSelected = false;
            subCategoriesAdapter.getData().add(itemBean);
        }

        // Preselects rows whose name equals the passed sub-category's name, so every duplicate
        // name is selected; with no sub-category, the first row is selected if any exist.
        if (subCategoryBean != null) {
            for (FilterListAdapter.ItemBean eachBean : subCategoriesAdapter.getData()) {
                if (eachBean.name.equals(subCategoryBean.getName())) {
                    eachBean.isSelected = true;
                }
            }
        } else {
            if (subCategoriesAdapter.getCount() > 0) {
                subCategoriesAdapter.getData().get(0).isSelected = true;
            }
        }

        // 筛选列表
        filterAdapter = new FilterListAdapter();
        // Row order matters, because onSelectedSubItem maps indexes 0 to 3 to sort and filter
        // pairs and does not read these ids.
        FilterListAdapter.ItemBean item1 = new FilterListAdapter.ItemBean("无");
        item1.id = "0";
        item1.isSelected = false;
        filterAdapter.getData().add(item1);

        FilterListAdapter.ItemBean item2 = new FilterListAdapter.ItemBean("活动商品");
        item2.id = "1";
        filterAdapter.getData().add(item2);

        FilterListAdapter.ItemBean item3 = new FilterListAdapter.ItemBean("价格从高到低");
        item3.id = "2";

        filterAdapter.getData().add(item3);

        FilterListAdapter.ItemBean item4 = new FilterListAdapter.ItemBean("价格从低到高");
        item4.id = "3";
        filterAdapter.getData().add(item4);
    }

    /**
     * Reloads page 1 on the main thread after a login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent loginEvent) {
        onRefresh();
    }

    /**
     * Tabs 1 and 3 open a dropdown; tab 1 also resets sort to 0 without reloading. Tab 2 sets
     * sort 5 and reloads at once.
     */
    @Override
    public void onTabClicked(int tabIndex, ListView targetListView) {
        switch (tabIndex) {
            case 3:
                categoryHeaderView.setExpandListStatus(true);
                targetListView.setAdapter(filterAdapter);
                adapter.notifyDataSetChanged();
                break;
            // Tab 2 has no dropdown, and onRefresh resets pageNumber to 1; sort stays 5 until
            // another tab or filter row changes it.
            case 2:
                sort = 5;
                swipeRecyclerView.showLoading();
                onRefresh();
                break;
            case 1:
                sort = 0;
                categoryHeaderView.setExpandListStatus(true);
                targetListView.setAdapter(subCategoriesAdapter);
                subCategoriesAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectedSubItem(int tabIndex, View itemView, int itemIndex) {
        // Handles a row picked from an open dropdown: the row is marked, the dropdown closes, the
        // tab shows the row name, and page 1 reloads.
        switch (tabIndex) {
            case 3:
                filterAdapter.setSelectedIndex(itemIndex);
                filterAdapter.notifyDataSetChanged();
                categoryHeaderView.setExpandListStatus(false);
                FilterListAdapter.ItemBean selectedItem =
                        filterAdapter.getData().get(itemIndex);
                categoryHeaderView.setTabText(
                        tabIndex,
                        selectedItem.name);

                swipeRecyclerView.showLoading();

                // "无","活动商品","价格从高到低","价格从低到高"
                if (itemIndex == 0) {
                    // Row 0 clears both values and restores the tab's default label; for example,
                    // row 2 gives sort 4 with filter 0, and row 3 gives sort 3 with filter 0.
                    sort = 0;
                    filter = 0;
                    categoryHeaderView.setTabText(
                            tabIndex,
                            "筛选");
                } else if (itemIndex == 1) {
                    sort = 0;
                    filter = 1;
                } else if (itemIndex == 2) {
                    sort = 4;
                    filter = 0;
                } else if (itemIndex == 3) {
                    sort = 3;
                    filter = 0;
                }
                pageNumber = 1;
                loadFilterData();
                break;
            case 1:
                subCategoriesAdapter.setSelectedIndex(itemIndex);
                subCategoriesAdapter.notifyDataSetChanged();
                categoryHeaderView.setExpandListStatus(false);
                FilterListAdapter.ItemBean selectedItem1 =
                        subCategoriesAdapter.getData().get(itemIndex);
                categoryHeaderView.setTabText(
                        tabIndex,
                        selectedItem1.name);
                // The chosen row's id becomes the category for all later requests, including
                // refresh and paging.
                cId = selectedItem1.id;
                swipeRecyclerView.showLoading();
                pageNumber = 1;
                loadFilterData();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLogin() {
        LoginDelegate.goToLogin(this);
    }

    @Override
    public void onRefresh() {
        // Also used by the pull gesture, tab 2 and the login event, so each of them restarts at
        // page 1.
        pageNumber = 1;
        loadFilterData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the sharing library so it can finish share flows started from
        // share().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadNextPage(View view) {
        // For pageCount 3, pageNumber 2 requests page 3; at pageNumber 3 nothing is sent and only
        // the load-more indicator stops.
        if (pageNumber < pageCount) {
            pageNumber++;
            loadFilterData();
        } else {
            swipeRecyclerView.finishLoadmore();
        }
    }
}
