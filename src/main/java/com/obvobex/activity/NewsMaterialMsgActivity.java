/*
 * Shows a paged, pull-to-refresh list of news-material messages. onCreate binds views, creates the
 * presenter and adapter, shows the loading state and starts with onRefresh. Pull-to-refresh resets
 * to page 1, and the next-page listener advances pageIndex; both go through
 * getNewsMaterialMsgList. Its callbacks fill the adapter's shared list, switch between empty,
 * error and loading states, and update pageCount, which decides whether more pages are requested.
 */
package com.obvobex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.obvobex.adapter.MaterialNewsMsgAdapter;
import com.obvobex.presenter.NewsMaterialPresenter;

public class NewsMaterialMsgActivity extends BasePresenterActivity {
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private Unbinder bind;
    private MaterialNewsMsgAdapter mDataAdapter = null;

    /**
     * One-based index of the page last requested; the error path rolls it back so a failed page
     * can be requested again.
     */
    private int pageIndex = 1;
    private int pageCount = 1;//根据加载情况设置页数
    private NewsMaterialPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_material);
        bind = ButterKnife.bind(this);
        presenter = new NewsMaterialPresenter(this);
        //设置标题 返回按钮
        WindowsUtil.setTitleCompat(this, "天天有料");
        WindowsUtil.setTopLeftClick(this);


        initView();
        swipeRecyclerView.showLoading();
        onRefresh();
    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(layout -> onRefresh());

        mDataAdapter = new MaterialNewsMsgAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(view -> {
            // Skipping while a refresh runs keeps a next-page request from overlapping the page-1
            // reload that clears the list.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            // Example: pageIndex 1 with pageCount 3 requests page 2; with pageCount 1 only the
            // load-more indicator is finished.
            if (pageIndex < pageCount) {
                pageIndex++;
                getNewsMaterialMsgList();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
    }

    /**
     * 天天有料消息列表
     **/
    private void getNewsMaterialMsgList() {
        presenter.getNewsMaterialMsgList(pageIndex, 10,
                response -> {
                    if (response.isSuccess()) {
                        // Only an empty first page shows the empty view; an empty later page
                        // leaves the existing rows in place.
                        if (pageIndex == 1 && (response.getResult() == null || response.getResult().getSize() == 0)) {
                            swipeRecyclerView.showEmpty("空空如也～", "");
                        }
                        if (pageIndex == 1) {
                            // Page 1 replaces the list instead of appending, so a refresh does not
                            // duplicate rows.
                            mDataAdapter.getListViewData().clear();
                            mDataAdapter.notifyDataSetChanged();
                        }
                        if (response.getResult() != null && response.getResult().getSize() > 0) {
                            // pageCount comes from the result's size value, and the next-page
                            // check compares pageIndex against it.
                            pageCount = response.getResult().getSize();
                            mDataAdapter.getListViewData().addAll(response.getResult().getList());
                            mDataAdapter.notifyDataSetChanged();
                            swipeRecyclerView.finishLoading();
                        }
                    }
                    swipeRecyclerView.finishRefresh();
                }, error -> {
                    Log.e(TAG, "error", error);
                    swipeRecyclerView.finishRefresh();
                    // A failed later page undoes the increment so the same page is requested next
                    // time; a failed first page shows the error view instead.
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        swipeRecyclerView.showError(error);
                    }
                });
    }

    private void onRefresh() {
        pageIndex = 1;
        getNewsMaterialMsgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
