/*
 * Shows a pull-to-refresh, paged list of news items, with buttons that open the user's own
 * comments and collections. onRefresh resets to page 1 and fetches. Scrolling to the end fetches
 * the next page while pageIndex is below pageCount. Each response either replaces the list (page
 * 1) or appends to it, and an error rolls pageIndex back so the same page is requested again.
 */
package com.obvobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.obvobex.adapter.NewsMaterialMaindapter;
import com.obvobex.presenter.NewsMaterialPresenter;

/**
 * 新闻素材页
 */

public class NewsMaterialMainActivity extends BasePresenterActivity{
    @BindView(R.id.swipe_recycler_view)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private NewsMaterialMaindapter mDataAdapter = null;
    /**
     * pageIndex is the last page requested, starting at 1. pageCount is the bound for loading
     * more, taken from each non-empty response; with pageCount 1 no further page is requested
     * until a response raises it.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private NewsMaterialPresenter presenter;
    @BindView(R.id.iv_my_comment)
    ImageView ivMyComment;
    @BindView(R.id.iv_my_collect)
    ImageView ivMyCollect;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_material_main);
        bind = ButterKnife.bind(this);
        presenter = new NewsMaterialPresenter(this);
        WindowsUtil.setTitleCompat(this,"天天有料");
        WindowsUtil.setTopLeftClick(this);
        initView();
        // Shows the loading state before the first fetch; the fetch callbacks replace it with
        // content or an empty state.
        swipeRecyclerView.showLoading();
        onRefresh();
    }

    private void initView(){
        final NewsMaterialMainActivity self = this;
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> {
            self.onRefresh();
        });
        mDataAdapter = new NewsMaterialMaindapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(v -> {
            //正在刷新不加载
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            // With pageIndex 1 and pageCount 3, this requests page 2. Once pageIndex reaches
            // pageCount, the load-more indicator just stops.
            if (self.pageIndex < pageCount) {
                self.pageIndex++;
                getNewsMaterialList();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
        ivMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsMaterialMainActivity.this,MyNewsCommentActivity.class);
                startActivity(intent);
            }
        });
        ivMyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsMaterialMainActivity.this,MyNewsCollectActivity.class);
                startActivity(intent);
            }
        });
    }
    private void getNewsMaterialList(){
        NewsMaterialMainActivity self = this;
        // Requests pageIndex with 10 items per page.
        presenter.getNewsMaterialList(pageIndex, 10,
                data -> {
                    if (data.isSuccess()){
                        // An empty first page shows the empty state, and the clear below also
                        // removes any old items. An empty later page only stops the load-more
                        // indicator.
                        if (data.getResult() == null||data.getResult().getSize() == 0){
                            if (pageIndex == 1) {
                                swipeRecyclerView.showEmpty("空空如也～","");
                            } else {
                                swipeRecyclerView.finishLoadmore();
                            }
                        }
                        // Page 1 replaces the list instead of adding to it, so a refresh doesn't
                        // repeat items.
                        if (pageIndex == 1) {
                            self.mDataAdapter.getListViewData().clear();
                        }
                        if (data.getResult() != null && data.getResult().getSize() > 0){
                            pageCount = data.getResult().getSize();
                            self.mDataAdapter.getListViewData().addAll(data.getResult().getList());
                            self.mDataAdapter.notifyDataSetChanged();
                            swipeRecyclerView.finishLoading();
                        }
                    }else {
                        swipeRecyclerView.showEmpty("空空如也～");
                    }
                    // Ends the refresh indicator on every successful response, whatever it held.
                    swipeRecyclerView.finishRefresh();
                }
                , error -> {
                    Log.e(TAG,"error",error);
                    // The empty state is shown only when nothing is displayed, so a failed next
                    // page keeps the items already loaded.
                    if (self.mDataAdapter.getListViewData().isEmpty()) {
                        swipeRecyclerView.showEmpty("空空如也～");
                    }
                    // Undoes the increment made by the next-page listener: if loading page 3
                    // fails, pageIndex returns to 2 and the next scroll retries page 3.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    swipeRecyclerView.finishRefresh();
                });
    }
    /**
     * Entry point for the first load and for pull to refresh.
     */
    public void onRefresh(){
        pageIndex = 1;
        getNewsMaterialList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings created in onCreate.
        bind.unbind();
    }
}
