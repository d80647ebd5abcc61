/*
 * Shows a paged list of tyre goods for one category, switchable between a two-column grid and a
 * single-column list, with sort tabs, a login-gated filter drawer and a share menu. Every load
 * goes through loadFilterData, which sends the current filter fields, pageNum and sort to the
 * presenter and writes the results into whichever adapter isWholeShow selects. Tab clicks,
 * pull-to-refresh, the layout toggle, login events and filter events each reset pageNum to 1
 * before loading, while onLoadNextPage advances it. A sequence counter lets only the newest
 * request touch the screen, and failed loads roll pageNum back.
 */
package com.solverel.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.solverel.common.okhttp.formvp.presentaion.CategoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.recyleview.OnListLoadNextPageListener;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.CategoriesFilterAdapter;
import com.solverel.ui.classify.adapters.CategoriesWholeFilterAdapter;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.homepage.search.activity.SearchActivity2;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyreCategoriesGoodsFilterActivity extends BasePresenterActivity implements IEventBus, OnListLoadNextPageListener {


    @BindView(R.id.tv_filter_category_name)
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
    @BindView(R.id.recycler)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.right_category_filter_fragment)
    View right_category_filter_fragment;

    private ActionMenuDialogFragment dialogFragment;
    private ShareBean shareBean;

    private CategoriesFilterAdapter adapter = null;
    //单列
    private CategoriesWholeFilterAdapter wholeAdapter = null;
    private CategoriesPresentation.Presenter presenter;
    /**
     * Default scene id, replaced in initViews by the intent extra even when that extra is absent,
     * in which case it becomes null.
     */
    private String sceneId = "20503";
    /**
     * Brand ids the screen was opened with, kept so clearFlag can restore brandIds after a filter
     * event has replaced them.
     */
    private String brandIdOriginal = "";
    private String categoryId = "";
    private String tyreSubCategoryName = "";
    private String activeType = "";
    private String brandIds = "";
    private String maxPrice = "";
    private String minPrice = "";
    private String nameIds = "";
    /**
     * Upper bound for pageNum in onLoadNextPage, overwritten by each successful response's size;
     * 10 holds only until the first response arrives.
     */
    private long pageSize = 10L;
    private int pageNum = 1;
    /**
     * Sort code sent to the presenter: 0 from the category tab, 5 from the sales tab and from
     * every applied filter event.
     */
    private int sort = 0;
    /**
     * Stays null until a filter event or clearFlag sets it.
     */
    private String valueIds;
    /**
     * Spacing decoration added in grid mode, kept so list mode can remove it again.
     */
    private DataItemDecoration itemDecorationTwo;
    private boolean isWholeShow = false;
    /**
     * Time of the last accepted layout toggle, used for the 300 ms debounce.
     */
    private long lastClickTime = 0;
    /**
     * Incremented by every loadFilterData call; a callback whose captured number differs from it
     * belongs to a superseded request and is ignored.
     */
    private int loadSeq = 0;

    /**
     * Puts the four values into extras under the keys initViews reads back, so the category and
     * brand ids reach the goods query and the name reaches the title.
     */
    public static void open(Context context, String categoryId, String brandIds, String sceneId, String tyreSubCategoryName) {
        Intent intent = new Intent(context, TyreCategoriesGoodsFilterActivity.class);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("brandIds", brandIds);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("tyreSubCategoryName", tyreSubCategoryName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_categories_goods_filter);
        ButterKnife.bind(this);
        // Pads the drawer panel at the top by the height WindowsUtil reports, so its content
        // starts below that area.
        right_category_filter_fragment.setPadding(0, WindowsUtil.getWindowStateHeight(getCurrentActivity()), 0, 0);
        // The presenter must exist before loadFilterData runs, and initViews must come first
        // because it creates the adapters the load callbacks write into.
        presenter = new CategoriesPresenter(this);
        initViews();
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.Background);
        pageNum = 1;
        loadFilterData();
    }

    private void share() {
        MobclickAgent.onEvent(this,"f_product_share");
        // The analytics event is recorded even when nothing can be shared; shareBean stays null
        // until a successful load returns one.
        if (shareBean == null) return;
        ShareAction shareAction = new ShareAction(this);
        shareAction.withText(shareBean.getMemo());
        UMWeb web = new UMWeb(shareBean.getUrl());
        UMImage umImage = new UMImage(this, shareBean.getPath());
        web.setThumb(umImage);
        web.setTitle(shareBean.getTitle());//标题
        web.setDescription(shareBean.getMemo());//描述
        shareAction.withMedia(web);
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.setShareAction(shareAction);
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    private void showActionMenu() {
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.setShareAction(view -> {share();});
        dialogFragment.show(this);
    }

    private void initViews() {
        sceneId = getIntent().getStringExtra("sceneId");
        categoryId = getIntent().getStringExtra("categoryId");
        brandIds = getIntent().getStringExtra("brandIds");
        brandIdOriginal = brandIds;
        tyreSubCategoryName = getIntent().getStringExtra("tyreSubCategoryName");
        tvFilterCategoryName.setSelected(true);
        tvFilterCategoryName.setText(tyreSubCategoryName);
        //返回事件
        RxView.clicks(findViewById(R.id.navigation_back)).subscribe(o -> {
            finish();
        }, error -> {
            Log.e(TAG, "error", error);
        });

        RxView.clicks(findViewById(R.id.message)).subscribe(o -> {
            Log.d("TAG", "clicked message");
            showActionMenu();
        }, error -> {
            Log.d("TAG", "clicked message");
            Log.e(TAG, "error", error);
        });

        RxView.clicks(findViewById(R.id.main_search)).subscribe(o -> {
            MobclickAgent.onEvent(TyreCategoriesGoodsFilterActivity.this,"f_product_search");
            Log.i(TAG, "clicked search");
            SearchActivity2.open(TyreCategoriesGoodsFilterActivity.this, "1");
        }, error -> {
            Log.e(TAG, "error", error);
        });

        // Selects the category tab, clears the other tabs, switches to sort 0 and reloads from
        // page 1 with the loading view shown.
        llFilterCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFilterSales.setSelected(false);
                llFilter.setSelected(false);
                tvFilterCategoryName.setSelected(true);
                sort = 0;
                swipeRecyclerView.showLoading();
                onRefresh();
            }
        });

        // Same as the category tab, but selects the sales tab and sort 5.
        llFilterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFilterSales.setSelected(true);
                llFilter.setSelected(false);
                tvFilterCategoryName.setSelected(false);
                sort = 5;
                swipeRecyclerView.showLoading();
                onRefresh();
            }
        });

        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filtering requires a logged-in user; otherwise the login screen opens and the
                // tab highlights are left unchanged.
                if (FastData.isLogin()) {
                    llFilter.setSelected(true);
                    llFilterSales.setSelected(false);
                    tvFilterCategoryName.setSelected(false);
                    // The drawer is locked closed further down, so it opens only through this
                    // call; a filter event closes it again.
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    drawerLayout.showContextMenu();
                } else {
                    LoginActivity.open(getCurrentActivity());
                }

            }
        });
        //单双列切换
        llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps within 300 ms of the previous accepted toggle; e.g. a tap at 1000 ms
                // after one accepted at 800 ms is ignored.
                if (System.currentTimeMillis() - lastClickTime < 300) return;
                lastClickTime = System.currentTimeMillis();
                if (isWholeShow) {
                    isWholeShow = false;
                    ivChange.setImageResource(R.mipmap.change);
                } else {
                    isWholeShow = true;
                    ivChange.setImageResource(R.mipmap.change_list);
                }
                // Swaps layout manager and adapter before reloading page 1, so the fresh results
                // land in the adapter now on screen.
                initRecyclerView();
                pageNum = 1;
                swipeRecyclerView.showLoading();
                loadFilterData();

            }
        });
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        swipeRecyclerView.showLoading();
        // Both adapters are created once and keep their own items; switching layouts refills the
        // chosen one from page 1 rather than copying data across.
        adapter = new CategoriesFilterAdapter();
        adapter.sceneId = sceneId;
        wholeAdapter = new CategoriesWholeFilterAdapter();
        wholeAdapter.sceneId = sceneId;


        initRecyclerView();

    }


    /**
     * Grid mode sets two columns, the grid adapter and a new spacing decoration; list mode sets a
     * vertical linear layout, the single-column adapter and removes the last grid decoration. Both
     * modes route login-to-see-price taps, pull-to-refresh and next-page loading to this activity.
     */
    private void initRecyclerView() {

        if (!isWholeShow) {
            swipeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            swipeRecyclerView.setAdapter(adapter);
            itemDecorationTwo = new DataItemDecoration(10);
            swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecorationTwo);
            adapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(TyreCategoriesGoodsFilterActivity.this);
            });
            swipeRecyclerView.setOnRefreshListener(refreshLayout -> {
                TyreCategoriesGoodsFilterActivity.this.onRefresh();
            });
            swipeRecyclerView.setNextPageListener(this);
        } else {
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            swipeRecyclerView.setAdapter(wholeAdapter);
            if (itemDecorationTwo != null)
                swipeRecyclerView.removeItemDecoration(itemDecorationTwo);
            wholeAdapter.setLoginSeePriceEventListener(v -> {
                Log.i(TAG, "user not login");
                LoginDelegate.goToLogin(TyreCategoriesGoodsFilterActivity.this);
            });
            swipeRecyclerView.setOnRefreshListener(refreshLayout -> {
                TyreCategoriesGoodsFilterActivity.this.onRefresh();
            });
            swipeRecyclerView.setNextPageListener(this);
        }

    }

    /**
     * Restores every filter to its opening value and resets paging; sort keeps its current value.
     */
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
        // Captures this request's number so its callbacks can tell whether a newer load has
        // started since.
        final int seq = ++loadSeq;
        presenter.loadTyreGoodsByCategoryAndSort(activeType, brandIds, categoryId, maxPrice, minPrice, nameIds, pageNum, sort, valueIds, response -> {
            //成功
            if (seq != loadSeq) return;
            swipeRecyclerView.finishRefresh();
            if (response.isSuccess()) {
                shareBean = response.getResult().getShare();
                // Stored for the bound check in onLoadNextPage.
                pageSize = response.getResult().getSize();
                if (response.getResult().getList().size() > 0) {
                    swipeRecyclerView.finishLoading();
                    if (!isWholeShow) {
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNum == 1) adapter.clear();
                        adapter.addGoods(response.getResult().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        if (pageNum == 1) wholeAdapter.clear();
                        wholeAdapter.addGoods(response.getResult().getList());
                        wholeAdapter.notifyDataSetChanged();
                    }

                } else if (pageNum > 1) {
                    // An empty later page means nothing more to append, so only the load-more
                    // indicator stops and the shown items stay.
                    swipeRecyclerView.finishLoadmore();
                } else {
                    // An empty result on the first page shows the empty state.
                    swipeRecyclerView.showEmpty("空空如也，请返回重试", "search");
                }
            } else {
                // Rolls back the page that onLoadNextPage advanced, so the next scroll asks for
                // the same page again; e.g. a failed page 3 leaves pageNum at 2.
                if (pageNum > 1) pageNum -= 1;
                swipeRecyclerView.showError(new Throwable(response.getMsg()));
            }
        }, Throwable -> {
            //失败
            if (seq != loadSeq) return;
            // Same roll-back as for an unsuccessful response.
            if (pageNum > 1) pageNum -= 1;
            swipeRecyclerView.showError(Throwable);
            Log.e(TAG, "error", Throwable);
        });

    }

    /**
     * Reloads from page 1 when a login event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent loginEvent) {
        onRefresh();
    }



    /**
     * Shared entry for pull-to-refresh, tab clicks and login events: restarts paging at page 1
     * with the current filters and sort.
     */
    public void onRefresh() {
        pageNum = 1;
        loadFilterData();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so a share started from share() can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TyreFilterEvent event) {
        drawerLayout.closeDrawers();
        activeType = event.getActiveType();
        maxPrice = event.getMaxPrice();
        minPrice = event.getMinPrice();
        nameIds = event.getNameIds();
        valueIds = event.getValueIds();
        brandIds = event.getBrandIds();
        sort = 5;
        Log.d(TAG, "activeType : " + activeType + " , maxPrice : " + maxPrice + " , minPrice : " + minPrice + " , nameIds : " + nameIds + " , valueIds : " + valueIds + " , brandIds: " + brandIds);
        pageNum = 1;
        loadFilterData();
    }

    @Override
    public void onLoadNextPage(View view) {
        // pageNum is compared with the size from the last response; e.g. with size 3, pages 2 and
        // 3 are requested, and at page 3 only the load-more indicator is stopped.
        if (pageNum < pageSize) {
            pageNum += 1;
            loadFilterData();
        } else {
            swipeRecyclerView.finishLoadmore();
        }

    }
}
