/*
 * Shows a paged, pull-to-refresh list of news items fetched through NewsPresenter.ttloadNews,
 * using an optional indexId taken from the launching Intent. onCreate binds the views, builds the
 * adapter in initView, shows the loading state and requests page 1. A refresh resets pageIndex to
 * 1, and the next-page listener increments it while it is below pageCount. Each successful
 * response clears the adapter's list on page 1, appends the returned items and stops the refresh
 * spinner. Tapping an item turns it into a BannerIntentBean and hands it to
 * IntentUtil.ClickIntents.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.okhttp.formvp.presentaion.NewsPresentation;
import com.solverel.common.okhttp.formvp.presenter.NewsPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.push.IntentUtil;
import com.solverel.ui.homepage.message.adapter.TTSystemNewsAdapter;
import com.umeng.socialize.UMShareAPI;

public class TTNewsSystemActivity extends BasePresenterActivity {
    private Unbinder bind;
    @BindView(R.id.swipe_recycler_view)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private TTSystemNewsAdapter mDataAdapter = null;
    /**
     * The page to request next, counted from 1. onRefresh resets it to 1, which makes the next
     * response replace the list instead of adding to it.
     */
    private int pageIndex = 1;
    /**
     * Upper bound for pageIndex in the next-page listener, updated from each non-empty response.
     */
    private int pageCount = 1;
    private String indexId;
    private NewsPresentation.Presenter presenter;


    public static void open(Context context) {
        // Passes an empty indexId, which is sent unchanged as the first argument of ttloadNews.
        open("", context);
    }

    public static void open(String indexId, Context context) {
        Intent intent = new Intent(context, TTNewsSystemActivity.class);
        intent.putExtra("indexId",indexId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsystem);
        bind = ButterKnife.bind(this);
        presenter = new NewsPresenter(this);
        WindowsUtil.setTitleCompat(this, "天天头条");
        WindowsUtil.setTopLeftClick(this);
        // Null when the launching Intent has no "indexId" extra; it is passed to ttloadNews as it
        // is.
        indexId = getIntent().getStringExtra("indexId");
        initView();
        swipeRecyclerView.showLoading();
        getNewSystemList();
        // Registered after initView because mDataAdapter only exists from that point; the item's
        // memo fills three of the BannerIntentBean fields.
        mDataAdapter.setClickCallback(bean -> {
            BannerIntentBean intentBean = new BannerIntentBean("", bean.getPath(), "", bean.getType(), bean.getMemo(), bean.getMemo(), bean.getMemo(), bean.getShare(), true, bean.getCtime());
            intentBean.setDetail(bean.getDetail());
            IntentUtil.ClickIntents(this, intentBean, "", bean.getTitle());
        });
    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> onRefresh());
        mDataAdapter = new TTSystemNewsAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(view -> {
            // Skips paging while a pull-to-refresh is running, so a page-1 reload and a later page
            // are not requested together.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            // Example: with pageCount 3, the listener fetches pages 2 and 3, and the next trigger
            // only ends the load-more spinner.
            if (pageIndex < pageCount) {
                pageIndex++;
                getNewSystemList();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
    }

    private void getNewSystemList() {
        presenter.ttloadNews(indexId, String.valueOf(pageIndex), "10", response -> {
            if (response.isSuccess()) {
                // A null or zero-size result switches to the empty view, and the checks below
                // still run.
                if (response.getResult() == null || response.getResult().getSize() == 0) {
                    swipeRecyclerView.showEmpty("混的真好，都没有人找到你!", "news");
                }
                // Clearing only on page 1 makes a refresh replace the rows, while later pages are
                // added after them.
                if (pageIndex == 1) {
                    mDataAdapter.getListViewData().clear();
                }
                if (response.getResult() != null && response.getResult().getSize() > 0) {
                    pageCount = response.getResult().getSize();
                    mDataAdapter.getListViewData().addAll(response.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();
                }
            }
            // Runs for unsuccessful responses as well, so the refresh indicator stops after every
            // reply that reaches this callback.
            swipeRecyclerView.finishRefresh();
        }, error -> {
            // A request error switches the list to its error state, passing the throwable to it.
            Log.e(TAG, "error", error);
            swipeRecyclerView.showError(error);

        });
    }


    /**
     * Bound as the refresh listener in initView.
     */
    public void onRefresh() {
        pageIndex = 1;
        getNewSystemList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Butter Knife binding, which sets swipeRecyclerView to null.
        bind.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets the app-wide shareBoolean flag on every result, then forwards the result to
        // UMShareAPI so it can finish its share callbacks.
        SolveRelApp.shareBoolean = true;
        UMShareAPI.get(TTNewsSystemActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
