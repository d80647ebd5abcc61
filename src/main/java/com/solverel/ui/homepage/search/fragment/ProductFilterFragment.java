/*
 * Shows a drawer panel of product brands in a three-column grid, lets the user pick one brand
 * type, and posts that choice as a ProductFilterEvent. A RefreshProductFilterEvent supplies the
 * search text, category and coupon, resets paging and calls loadData for page one. Later pages are
 * fetched on load-more with the same stored query. The response to loadData sets pageSize, which
 * the load-more handler uses as the last page number to request. The fragment registers with the
 * default EventBus in onCreate, registers again in onCreateView if it is not registered, and
 * unregisters in onDestroyView.
 */
package com.solverel.ui.homepage.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.ProductBrandItemBean;
import com.solverel.common.entity.event.CloseDrawerEvent;
import com.solverel.common.entity.event.ProductFilterEvent;
import com.solverel.common.entity.event.RefreshProductFilterEvent;
import com.solverel.common.okhttp.formvc.Search_ProductModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.views.recyleview.FullyGridLayoutManager;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.classify.views.TyreCategoriesFilterItemView;
import com.solverel.ui.homepage.search.adapter.ProductBrandItemFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFilterFragment extends BasePresenterFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    ProductBrandItemFilterAdapter adapter;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.rl_tyre)
    RelativeLayout rlTyre;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;
    @BindView(R.id.ll_brand)
    RelativeLayout llBrand;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view_seperator)
    View view_seperator;
    Unbinder unbinder;

    HashMap<String, String> params = new HashMap<>();
    private List<TyreCategoriesFilterItemView> viewsList = new ArrayList<>();
    private Search_ProductModel search_productModel;
    /**
     * Last page requested: starts at 1, is reset to 1 on every refresh event, and is rolled back
     * by one when a load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * Used as the highest page load-more will request; loadData overwrites it from the result's
     * size, while each request itself always asks for 30 items.
     */
    private int pageSize = 10;
    /**
     * Brand type last reported by the adapter's selection listener; an empty string means no brand
     * is chosen, and this is the value the filter button posts.
     */
    private String brandType = "";
    /**
     * searchStr, categoryId and couponId hold the query from the latest refresh event, so
     * load-more pages repeat the same query.
     */
    private String searchStr = "";
    private String categoryId;
    private String couponId;

    public ProductFilterFragment() {
        // The model is built once per instance and shared by loadData and the load-more handler.
        this.search_productModel = new Search_ProductModel(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here as well as in onCreateView lets the fragment receive events before its
        // view exists; onCreateView re-registers only after onDestroyView has unregistered it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        deliver_header.setHeader(ConnecStatusUtils.dpToPx(getContext(), 0));
        adapter = new ProductBrandItemFilterAdapter();

        // Three brands per row.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Reset clears every selection (adapter, stored brand type, each filter item view and the
        // params map) but posts nothing until the filter button is pressed.
        tvReset.setOnClickListener(v -> {
            adapter.resetSelect();
            brandType = "";
            for (int i = 0; i < viewsList.size(); i++) {
                viewsList.get(i).resetSelect();
            }
            params.clear();
        });
        tvFilter.setOnClickListener(v -> {
            // Posts the current brandType, which is an empty string when nothing is selected.
            ProductFilterEvent filterEvent = new ProductFilterEvent(brandType);
            EventBus.getDefault().post(filterEvent);
        });
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title bar asks the drawer host to close, through CloseDrawerEvent.
                EventBus.getDefault().post(new CloseDrawerEvent());
            }
        });
        llBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件
            }
        });
        // An empty listener makes the separator clickable, so taps on it are consumed there and do
        // not reach views beneath.
        view_seperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The adapter reports each selection; only the brand type is kept and the key is ignored.
        adapter.setOnSelecListener((key, brandType) -> {
            this.brandType = brandType;
        });
        // Pull-to-refresh and auto load-more are off, so pages after the first load only when the
        // user drags up for more.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(refresh -> {
            // Example: if loadData set pageSize to 4, load-more requests pages 2, 3 and 4; once
            // pageIndex reaches 4, the else branch marks no more data.
            if (pageIndex < pageSize) {
                // The index is advanced before the request so that the failure callback can roll
                // it back.
                pageIndex += 1;
                Map<String, Object> map = new HashMap<>();
                map.put("pageSize", 30);
                map.put("pageNum", pageIndex);
                map.put("searchStr", searchStr);
                map.put("categoryId", categoryId);
                map.put("couponId", couponId);
                search_productModel.getSearchProductBrandList("productfilter", map, new ViewInterFace() {
                    @Override
                    public void onDataSuccess(String code, Object content) {
                        // Both finish calls stop whichever indicator is running; an empty or
                        // missing list appends nothing but still ends the spinner.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        statusView.finish();
                        ProductBrandItemBean productBrandItemBean = new Gson().fromJson(content.toString(), ProductBrandItemBean.class);
                        if (productBrandItemBean != null && productBrandItemBean.getResult() != null && productBrandItemBean.getResult().getList() != null
                                && productBrandItemBean.getResult().getList().size() > 0) {
                            // Appending keeps earlier pages in the adapter.
                            adapter.addList(productBrandItemBean.getResult().getList());
                        }
                    }

                    @Override
                    public void onFailture(Throwable error) {
                        // Undoes the increment so the next load-more retries the same page.
                        pageIndex -= 1;
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onErrorStatus(boolean status) {

                    }
                });
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Blocks further load-more until a refresh event calls setLoadmoreFinished(false).
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy is why onCreateView checks registration and
        // re-registers when the view is rebuilt.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Fetches the first page for the given query; only a non-empty result replaces the grid and
     * updates pageSize, so an empty result or one with null parts leaves the previous brands and
     * limit in place.
     */
    private void loadData(String searchStr, String categoryId, String couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 30);
        map.put("pageNum", 1);
        map.put("searchStr", searchStr);
        map.put("categoryId", categoryId);
        map.put("couponId", couponId);
        search_productModel.getSearchProductBrandList("productfilter", map, new ViewInterFace() {
            @Override
            public void onDataSuccess(String code, Object content) {
                statusView.finish();
                ProductBrandItemBean productBrandItemBean = new Gson().fromJson(content.toString(), ProductBrandItemBean.class);
                if (productBrandItemBean != null && productBrandItemBean.getResult() != null && productBrandItemBean.getResult().getList() != null
                        && productBrandItemBean.getResult().getList().size() > 0) {
                    // The size from the response becomes the load-more page limit.
                    pageSize = Integer.valueOf(productBrandItemBean.getResult().getSize());
                    // Clearing before adding makes page one replace earlier results rather than
                    // extend them.
                    adapter.clear();
                    adapter.addList(productBrandItemBean.getResult().getList());
                }
            }

            @Override
            public void onFailture(Throwable error) {
                // Shows the failure message in the status view; paging state is left unchanged.
                statusView.showError(new Throwable(error.getMessage()));
            }

            @Override
            public void onErrorStatus(boolean status) {

            }
        });
    }

    /**
     * Runs on the main thread because it touches views; each new query resets paging and reloads
     * page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshProductFilterEvent event) {
        statusView.showLoading();
        searchStr = event.getSearchStr();
        categoryId = event.getCategoryId();
        couponId = event.getCouponId();
        pageIndex = 1;
        // Re-enables load-more after an earlier no-more-data state.
        refreshLayout.setLoadmoreFinished(false);
        loadData(searchStr, categoryId, couponId);
    }
}
