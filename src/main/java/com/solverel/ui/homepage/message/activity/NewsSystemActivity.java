/*
 * Paged list of text messages whose kind comes from the "which" extra. "2" selects system
 * messages, "ddhl" selects the ddhl feed and any other value selects the third feed, each with its
 * own title and request type. The refresh and next-page callbacks share pageIndex and pageCount
 * with getNewSystemList. That method asks NewsPresenter.loadNews for 5 items per page, clearing
 * the adapter on page 1 and appending otherwise. Tapping an item opens its H5 page in
 * WebViewActivity.
 */
package com.solverel.ui.homepage.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presentaion.NewsPresentation;
import com.solverel.common.okhttp.formvp.presenter.NewsPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.message.adapter.SystemNewsAdapter;
import com.solverel.ui.webview.WebViewActivity;

public class NewsSystemActivity extends BasePresenterActivity {

    private SystemNewsAdapter mDataAdapter = null;
    /**
     * Butter Knife框架的Unbind
     */
    private Unbinder bind;

    /**
     * 下拉刷新，加载更多控件
     */
    @BindView(R.id.swipe_recycler_view)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 最大页数
     */
    private int pageCount = 1;

    private NewsPresentation.Presenter presenter;

    /**
     * 消息类型
     */
    private String which;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsystem);
        bind= ButterKnife.bind(this);
        presenter = new NewsPresenter(this);
        // Read before the title is set and before getNewSystemList runs, because that method picks
        // the request type from it.
        which=getIntent().getStringExtra("which");

        if (which.equals("2")) {
            WindowsUtil.setTitleCompat(this, "系统消息");
        } else if (which.equals("ddhl")) {
            WindowsUtil.setTitleCompat(this, "天天头条");
        } else {
            WindowsUtil.setTitleCompat(this, "天天商学院");
        }
        WindowsUtil.setTopLeftClick(this);
        initView();
        swipeRecyclerView.showLoading();
        getNewSystemList();
        mDataAdapter.setClickCallback(bean -> {
            // A null item, or one without an H5 URL, is ignored rather than opening an empty web
            // page.
            if(bean==null || TextUtils.isEmpty(bean.getH5Url()))return;
            WebViewActivity.open(getCurrentActivity(), "", bean.getTitle(), bean.getH5Url(), false, "", "", "", "");
        });

    }
    /**
     * 初始化
     */
    private void initView() {
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> onRefresh());
        mDataAdapter = new SystemNewsAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(view -> {
            // Ignored while a pull-to-refresh runs, so a page increment cannot interleave with the
            // refresh's reset of pageIndex.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            if (pageIndex < pageCount) {
                ++pageIndex;
                getNewSystemList();
            } else swipeRecyclerView.finishLoadmore();
        });
    }

    private void getNewSystemList(){
        // Example: "ddhl" sends "daydayheadlines", "2" sends "systemnewslist", and any other value
        // sends "tticarnewslist".
        String type = which.equals("2") ? "systemnewslist" : which.equals("ddhl") ? "daydayheadlines" : "tticarnewslist";
        presenter.loadNews(type, String.valueOf(pageIndex), "5", systemNewsBaseResponse -> {
            if (systemNewsBaseResponse.isSuccess()) {
                if(systemNewsBaseResponse.getResult() == null || systemNewsBaseResponse.getResult().getSize() == 0){
                    swipeRecyclerView.showEmpty("混的真好，都没有人找到你～", "news");
                }
                //如果页面为第一页，清空页面数据
                if (pageIndex == 1) mDataAdapter.getListViewData().clear();
                // Only a positive size updates pageCount and appends items. Example: after page 1
                // reports size 3, next-page can fetch pages 2 and 3.
                if (systemNewsBaseResponse.getResult() != null && systemNewsBaseResponse.getResult().getSize() > 0) {
                    pageCount = systemNewsBaseResponse.getResult().getSize();
                    mDataAdapter.getListViewData().addAll(systemNewsBaseResponse.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();
                }
            }
            // Runs for both successful and unsuccessful responses; the error callback shows the
            // error view instead.
            swipeRecyclerView.finishRefresh();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            swipeRecyclerView.showError(throwable);
        });
    }

    /**
     * Page 1 makes the response handler clear the adapter before adding the fresh items.
     */
    public void onRefresh() {
        pageIndex = 1;
        //刷新消息列表
        getNewSystemList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields once the superclass has handled destruction.
        bind.unbind();
    }
}
