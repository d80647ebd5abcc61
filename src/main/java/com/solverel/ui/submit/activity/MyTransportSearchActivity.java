/*
 * Lets the user search a store's transport entries by keyword, shows the paged results in a
 * pull-to-refresh list, and hands the chosen entry back to the caller. open() packs the store id,
 * three positions and a subtype into the Intent, and initView() reads them back and wires up the
 * list, refresh callbacks and search buttons. search(), a pull-down and every onStart() go through
 * refreshData(), which resets to page 1, empties the adapter and calls getOrder(). Load-more
 * advances pageIndex and calls getOrder() again, so pages append. Picking a row posts an event on
 * the default EventBus and closes the screen.
 */
package com.solverel.ui.submit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.SearchTransport;
import com.solverel.common.entity.event.TransportSearchEventBus;
import com.solverel.common.okhttp.formvp.presenter.SearchPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.submit.adapter.TransportSearchAdpater;

import org.greenrobot.eventbus.EventBus;

public class MyTransportSearchActivity extends BasePresenterActivity {
    private Unbinder bind;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.imageView2)
    ImageView ivSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    @BindView(R.id.status_view)
    TStatusView statusView;

    @BindView(R.id.swipe_recycler_layout)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;
    /**
     * The keyword sent with every request. It stays empty until search() sets it, so the fetch
     * from onStart() first runs with an empty keyword.
     */
    private String searchInput = "";
    private String sellStoreId;
    SearchPresenter searchPresenter = new SearchPresenter(this);
    private TransportSearchAdpater searchShopAdpater;
    /**
     * The 1-based page to request. refreshData() resets it to 1, and load-more advances it while
     * it is below pageCount.
     */
    private int pageIndex = 1;
    /**
     * The upper bound for paging, overwritten with the result's getSize() on each successful
     * response. Starting at 1 means load-more stops after page 1 until a response arrives.
     */
    private int pageCount = 1;
    /**
     * These three positions come from open() and are echoed back unchanged in the
     * TransportSearchEventBus posted on selection.
     */
    private int mainPosition;
    private int subPosition;
    private int thirdPosition;

    public interface OnSelectListener {
        void onSelect(String defaultKey);
    }

    /**
     * The extra keys here must match the ones read in initView(). Int extras that are missing fall
     * back to 0 there.
     */
    public static void open(Context context, String sellStoreId, int mainPosition, int subPosition, int thirdPosition, String subType) {
        Intent intent = new Intent(context, MyTransportSearchActivity.class);
        intent.putExtra("sellStoreId", sellStoreId);
        intent.putExtra("mainPosition", mainPosition);
        intent.putExtra("subPosition", subPosition);
        intent.putExtra("thirdPosition", thirdPosition);
        intent.putExtra("subType", subType);
        context.startActivity(intent);
    }

    private String subType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transport_search);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The header height is the value from getWindowStateHeight plus 60dp converted to pixels.
        int windowStateHeight = WindowsUtil.getWindowStateHeight(this);
        int dpToPx = ConnecStatusUtils.dpToPx(this, 60.0f);
        deliver_header.setHeader(windowStateHeight + dpToPx);
        sellStoreId = getIntent().getStringExtra("sellStoreId");
        subType = getIntent().getStringExtra("subType");
        mainPosition = getIntent().getIntExtra("mainPosition", 0);
        subPosition = getIntent().getIntExtra("subPosition", 0);
        thirdPosition = getIntent().getIntExtra("thirdPosition", 0);
        searchShopAdpater = new TransportSearchAdpater(this, new OnSelectListener() {
            @Override
            public void onSelect(String s) {
                // The event carries the three positions, the key picked in the adapter and
                // subType. Any subscriber on the default EventBus receives it, and the screen then
                // closes.
                EventBus.getDefault().post(new TransportSearchEventBus(mainPosition, subPosition, thirdPosition, s, subType));
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        refreshLayout.setOnLoadmoreListener((RefreshLayout refreshLayout) -> {

            // A load-more that arrives during a pull-down refresh is ignored, because that refresh
            // clears the list and restarts from page 1.
            if (this.refreshLayout.isRefreshing()) {
                return;
            }
            // With pageCount 3, two load-mores fetch pages 2 and 3. The next one finds pageIndex
            // equal to pageCount and marks the footer as having no more data.
            if (pageIndex < pageCount) {
                pageIndex++;
                getOrder();
            } else {
                finishLoadmore();
            }

        });
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> refreshData());
        recyclerView.setAdapter(searchShopAdpater);

        imageBack.setOnClickListener(view -> finish());

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        tvSearch.setOnClickListener(view -> search());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
        }
    }

    private void search() {
        // Input is trimmed, so blank text counts as empty. In that case only a toast is shown and
        // no request is made.
        searchInput = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchInput)) {
            ToastUtil.show(this.getCurrentActivity(), "请输入要搜索的物流");
        } else {
            statusView.showLoading();
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void refreshData() {
        pageIndex = 1;
        if (null != searchShopAdpater) {
            // The list must be cleared first because getOrder() appends results. Without this, a
            // new search would show the old rows above the new ones.
            searchShopAdpater.list.clear();
            searchShopAdpater.notifyDataSetChanged();
        }
        getOrder();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from another screen, so the list reloads
        // from page 1 with the current keyword.
        refreshData();
    }

    public void getOrder() {
        if (null != searchPresenter) {
            // Requests 10 items per page for the current keyword and store.
            searchPresenter.getSearchTransport(pageIndex, 10, searchInput, sellStoreId,
                    baseResponse -> {
                        finishRefresh();
                        if (baseResponse.isSuccess()) {
                            statusView.finish();
                            SearchTransport searchTransport = baseResponse.getResult();
                            // pageCount takes the result's size. A size of 0 or less shows the
                            // empty layout and adds no rows.
                            pageCount = searchTransport.getSize();
                            if (baseResponse.getResult().getSize() <= 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                                searchShopAdpater.list.addAll(searchTransport.getList());
                                searchShopAdpater.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.show(this.getCurrentActivity(), baseResponse.getMsg());
                            statusView.showEmpty("");
                        }
                    },
                    throwable -> {
                        finishRefresh();
                        // This undoes the load-more increment, so the next load-more asks for the
                        // same page again. For example, if page 3 fails, pageIndex drops to 2 and
                        // the retry requests 3. Page 1 is left as is.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        showError(throwable);
                    });
        }
    }

    public void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
        statusView.showError(throwable);
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Clears any no-more-data state left by finishLoadmore(), so load-more works again after a
        // new search or refresh.
        refreshLayout.resetNoMoreData();
    }

    private void finishLoadmore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Marks the footer as exhausted. The state lasts until finishRefresh() resets it.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }
}
