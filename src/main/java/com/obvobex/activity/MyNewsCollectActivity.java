/*
 * Shows the user's collected news items page by page in a pull-to-refresh list that can also show
 * loading, empty and error states. onCreate binds the view, creates the presenter and adapter,
 * shows the loading state and requests page 1. A refresh resets to page 1, and the next-page
 * listener advances pageIndex while it is below pageCount. Each reply is written into the
 * adapter's list, which is cleared first on page 1. A failed later page moves pageIndex back by
 * one, and deleting rows through the adapter callback can switch the view to its empty state.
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
import com.obvobex.adapter.MyNewsCollectAdapter;
import com.obvobex.adapter.MyNewsCommentAdapter;
import com.obvobex.presenter.NewsMaterialPresenter;

public class MyNewsCollectActivity extends BasePresenterActivity {
    private Unbinder bind;
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;

    private NewsMaterialPresenter presenter;
    private MyNewsCollectAdapter mDataAdapter = null;
    /**
     * Current 1-based page; pageCount limits next-page loading and is replaced by the size of each
     * non-empty result.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_material_collect);
        bind = ButterKnife.bind(this);
        presenter = new NewsMaterialPresenter(this);
        WindowsUtil.setTitleCompat(this, "我的收藏");
        WindowsUtil.setTopLeftClick(this);
        // initView has to run before the first request, because the reply handler writes into
        // mDataAdapter, which stays null until initView creates it.
        initView();
        swipeRecyclerView.showLoading();
        getNewsCollectList();
    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
        // The delete callback removes the row at pos from the adapter's own list and redraws every
        // row; deleting the last remaining row leaves size 0 and shows the empty view.
        mDataAdapter = new MyNewsCollectAdapter(this,presenter,new MyNewsCommentAdapter.OnDeleteListener(){
            @Override
            public void OnDelete(int pos) {
                mDataAdapter.getListViewData().remove(pos);
                mDataAdapter.notifyDataSetChanged();
                if(mDataAdapter.getListViewData().size()<=0){
                    swipeRecyclerView.showEmpty("空空如也");
                }
            }
        });
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(view -> {
            // Paging is ignored during a pull-to-refresh, since that request resets pageIndex to 1
            // and clears the list anyway.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) return;
            // With pageIndex 2 and pageCount 3 this requests page 3; once pageIndex reaches
            // pageCount only the load-more indicator is stopped.
            if (pageIndex < pageCount) {
                pageIndex++;
                getNewsCollectList();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
    }

    private void getNewsCollectList() {
        // Asks for 10 rows of page pageIndex; the first lambda handles the server's reply and the
        // second a thrown error.
        presenter.getNewsCollectList(pageIndex,10, baseResponse -> {
            if (baseResponse.isSuccess()) {
                // A null or zero-size result shows the empty view on any page; on page 1 the next
                // step still clears the old rows.
                if (baseResponse.getResult() == null
                        || baseResponse.getResult().getSize() == 0) {
                    swipeRecyclerView.showEmpty("空空如也～", "");
                }
                if(pageIndex==1){
                    mDataAdapter.getListViewData().clear();
                }
                if (baseResponse.getResult() != null && baseResponse.getResult().getSize() > 0) {
                    // pageCount takes the result's size, so next pages are requested only while
                    // pageIndex stays below that number.
                    pageCount = baseResponse.getResult().getSize();

                    mDataAdapter.getListViewData().addAll(baseResponse.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();

                    swipeRecyclerView.finishLoading();
                }
            } else if (pageIndex == 1) {
                swipeRecyclerView.showError(new Exception(baseResponse.getMsg()));
            }
            swipeRecyclerView.finishRefresh();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            // Stepping pageIndex back makes the next scroll request the same page again; a failing
            // first page shows the error view instead.
            if (pageIndex > 1) {
                pageIndex--;
                swipeRecyclerView.finishRefresh();
            } else {
                swipeRecyclerView.showError(throwable);
            }
        });
    }

    public void onRefresh() {
        // Resetting to 1 makes the reply handler clear the old rows before adding the fresh page.
        pageIndex = 1;
        getNewsCollectList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ButterKnife解绑
        bind.unbind();
    }
}
