/*
 * Lists the user's news comments page by page in a pull-to-refresh list that also shows loading,
 * empty and error states. onCreate binds the view, creates the presenter and adapter, shows the
 * loading state and requests page 1. Pulling to refresh returns to page 1, while scrolling to the
 * end requests the next page as long as pageIndex is below pageCount. Replies fill the adapter's
 * list, which is cleared first on page 1. On a thrown error pageIndex drops back by one, and
 * deleting rows through the adapter callback can leave the empty state showing.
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
import com.obvobex.adapter.MyNewsCommentAdapter;
import com.obvobex.presenter.NewsMaterialPresenter;

public class MyNewsCommentActivity extends BasePresenterActivity {
    private Unbinder bind;
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;

    private NewsMaterialPresenter presenter;
    private MyNewsCommentAdapter mDataAdapter = null;
    /**
     * Current 1-based page; pageCount caps next-page requests and is overwritten by the size of
     * every non-empty result.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_material);
        bind = ButterKnife.bind(this);
        presenter = new NewsMaterialPresenter(this);
        WindowsUtil.setTitleCompat(this, "我的评论");
        WindowsUtil.setTopLeftClick(this);
        // initView comes before the first request because the reply handler uses mDataAdapter,
        // which is null until initView builds it.
        initView();
        swipeRecyclerView.showLoading();
        getNewsCommentList();
    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
        // On delete the row at pos leaves the adapter's list and all rows are redrawn; when the
        // count reaches 0 the empty view replaces the list.
        mDataAdapter = new MyNewsCommentAdapter(this,presenter,new MyNewsCommentAdapter.OnDeleteListener(){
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
            // A running pull-to-refresh already reloads page 1 and clears the rows, so paging is
            // skipped meanwhile.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) return;
            // For example, pageIndex 1 with pageCount 2 loads page 2; at pageIndex equal to
            // pageCount only the load-more indicator stops.
            if (pageIndex < pageCount) {
                pageIndex++;
                getNewsCommentList();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
    }

    private void getNewsCommentList() {
        // Requests 10 rows of page pageIndex; the first lambda gets the server reply, the second
        // any thrown error.
        presenter.getNewsCommentList(pageIndex,10, baseResponse -> {
            if (baseResponse.isSuccess()) {
                // The empty view appears for a null or zero-size result on any page; on page 1 the
                // old rows are still cleared just after.
                if (baseResponse.getResult() == null
                        || baseResponse.getResult().getSize() == 0) {
                    swipeRecyclerView.showEmpty("空空如也～", "");
                }
                if(pageIndex==1){
                    mDataAdapter.getListViewData().clear();
                }
                if (baseResponse.getResult() != null && baseResponse.getResult().getSize() > 0) {
                    // The result's size becomes pageCount, which decides whether the next scroll
                    // loads another page.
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
            // Moving pageIndex back lets the next scroll retry the same page; a failure on page 1
            // shows the error view instead.
            if (pageIndex > 1) {
                pageIndex--;
                swipeRecyclerView.finishRefresh();
            } else {
                swipeRecyclerView.showError(throwable);
            }
        });
    }

    public void onRefresh() {
        // With pageIndex at 1 the reply handler clears the current rows before the new ones are
        // added.
        pageIndex = 1;
        getNewsCommentList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ButterKnife解绑
        bind.unbind();
    }
}
