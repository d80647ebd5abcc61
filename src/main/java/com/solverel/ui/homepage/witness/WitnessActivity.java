/*
 * Shows a paged, pull-to-refresh list of witness entries loaded through the user presenter, ten
 * per page. Tapping an entry opens its web page along with its share data. onCreate binds the
 * views and builds the presenter, and initView wires the adapter and the refresh and next-page
 * listeners. getWitness requests the current pageIndex and merges the reply into the adapter's
 * live list, so pageIndex and pageCount are state shared between the listeners and the reply
 * handler.
 */
package com.solverel.ui.homepage.witness;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.webview.WebViewActivity;

@Deprecated
public class WitnessActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.swipe_recycler_view)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private Unbinder bind;
    private WitnessDataAdapter mDataAdapter = null;
    private UserPresentation.Presenter presenter;
    /**
     * 1-based page to request next. A refresh resets it to 1, which also tells getWitness to clear
     * the list before adding.
     */
    private int pageIndex = 1;
    /**
     * Taken from the result size of the last successful reply and compared with pageIndex to
     * decide whether another page exists.
     */
    private int pageCount = 0;
    private int widths;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witness);
        bind = ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "翼起见证");
        // The presenter must exist before initView runs, because initView already sends a request
        // through it.
        this.presenter = new UserPresenter(this);
        initView();
        getWitness();
    }

    private void initView() {
        widths = ConnecStatusUtils.getScreenWidth(this);

        mDataAdapter = new WitnessDataAdapter(this, widths);
        mDataAdapter.setClickCallback(bean -> {
            WebViewActivity.open(getCurrentActivity(), "witnessTogether", bean.getTitle(), bean.getH5url(), true,
                    bean.getShare().getPath(), bean.getShare().getMemo(), bean.getShare().getTitle(), bean.getShare().getUrl());
        });
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // Load-more is ignored while a refresh runs, so it cannot advance pageIndex during a
        // page-1 reload. With pageCount 3, pages 2 and 3 are fetched in turn; once pageIndex is 3,
        // the load-more indicator is only closed.
        swipeRecyclerView.setNextPageListener(view -> {
            //翻页
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            if (pageIndex < pageCount) {
                pageIndex++;
                getWitness();

            } else {
                swipeRecyclerView.finishLoadmore();

            }
        });

        swipeRecyclerView.setOnRefreshListener(refreshlayout -> {
            //刷新
            pageIndex = 1;
            getWitness();

        });

        //第一次加载出来加载状态 ,有数据之后关闭状态

        getWitness();

        swipeRecyclerView.showLoading();

        topBack.setOnClickListener(this);
    }

    private void getWitness() {
        presenter.loadMessageWitnes(pageIndex, 10, response -> {
            if (response.isSuccess()) {
                pageCount = response.getResult().getSize();
                // An empty list counts as the empty state only on page 1. An empty later page
                // falls through and appends nothing.
                if (response.getResult().getList().isEmpty() && pageIndex == 1) {
                    swipeRecyclerView.showEmpty("");
                    return;
                }
                // Page 1 replaces the list and later pages append to it; both cases then close the
                // refresh and loading indicators.
                if (pageIndex == 1) {//刷新
                    mDataAdapter.getDataList().clear();
                }
                mDataAdapter.getDataList().addAll(response.getResult().getList());
                mDataAdapter.notifyDataSetChanged();
                swipeRecyclerView.finishRefresh();
                swipeRecyclerView.finishLoading();
            } else {
                // A failed reply and a request error both put the list into its error state; a
                // failed reply wraps the server message in an exception first.
                swipeRecyclerView.showError(new Exception(response.getMsg()));
            }
        }, e -> {
            Log.e(TAG, "error", e);
            swipeRecyclerView.showError(e);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
