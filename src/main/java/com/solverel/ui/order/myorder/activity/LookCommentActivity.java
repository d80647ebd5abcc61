/*
 * Shows the comments for one order in a pull-to-refresh list. open stores the order id as the
 * "gId" extra. onCreate binds the views, creates the presenter, wires the list in initView, shows
 * the loading state and fetches; each pull-to-refresh fetches again. Presenter responses drive the
 * list's loading, empty, error and refresh states and fill the adapter with the comment list and
 * its ctime value.
 */
package com.solverel.ui.order.myorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presentaion.OrderPresentation;
import com.solverel.common.okhttp.formvp.presenter.OrderPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.order.evaluation.LookCommentsAdapter;

public class LookCommentActivity extends BasePresenterActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.top_back)
    RelativeLayout topBack;

    /**
     * Read from the "gId" extra in initView and passed unchanged to the presenter; it is null if
     * the activity was started without that extra.
     */
    private String orderId;
    /**
     * Only ever set to 1, so getData treats every response as the first page: an empty list shows
     * the empty state, and a non-empty one replaces what the adapter held.
     */
    private int pageIndex  = 1;//当前页
    private int pageCount = 1;//总页数
    private String ctime;
    private LookCommentsAdapter mDataAdapter;
    private Unbinder bind;
    private OrderPresentation.Presenter presenter;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;

    public static void open(Context context, String gId){
        Intent intent = new Intent(context, LookCommentActivity.class);
        intent.putExtra("gId", gId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_comment);
        bind = ButterKnife.bind(this);
        presenter = new OrderPresenter(this);
        initView();
        // initView must run first, because it fills orderId and attaches the adapter that the
        // response callback writes into.
        swipeRecyclerView.showLoading();
        getData();
    }

    private void initView() {
        WindowsUtil.setTitleCompat(getCurrentActivity(),"查看评论");
        orderId = getIntent().getStringExtra("gId");
        topBack.setOnClickListener(v -> {finish();});
        //设置刷新适配器
        swipeRecyclerView.setOnRefreshListener(this);
        mDataAdapter = new LookCommentsAdapter(getCurrentActivity(), getFragmentManager());
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
    }

    /**
     * Asks the presenter for this order's comments and handles both callbacks. Every path ends by
     * finishing the refresh indicator, so a pull-to-refresh never stays spinning.
     */
    private void getData() {
        presenter.loadLookComment(orderId,
                response -> {
                    if (response.isSuccess() && response.getResult() != null) {
                        //列表为空时返回
                        if (response.getResult().getCommentsStoreGoodsDtoList().isEmpty() && pageIndex == 1) {
                            swipeRecyclerView.showEmpty("空空如也");
                            swipeRecyclerView.finishRefresh();
                            return;
                        }
                        // On the first page the previous rows are dropped, so a refresh replaces
                        // the list instead of appending to it.
                        if (pageIndex == 1) {
                            mDataAdapter.getDataList().clear();
                        }
                        if (response.getResult()!=null && response.getResult().getCommentsStoreGoodsDtoList().size()>0){
                            // The result's ctime is handed to the adapter together with the list
                            // in one setData call.
                            ctime = response.getResult().getCtime();
                            mDataAdapter.setData(response.getResult().getCommentsStoreGoodsDtoList(),ctime);
                            swipeRecyclerView.finishLoading();
                        }
                        swipeRecyclerView.finishRefresh();
                        swipeRecyclerView.finishLoading();
                    }else {
                        // A failed or result-less response shows the server message and the empty
                        // state; the error view is used only for thrown failures below.
                        ToastUtil.show(getCurrentActivity(),response.getMsg());
                        swipeRecyclerView.showEmpty("空空如也");
                        swipeRecyclerView.finishRefresh();
                    }
                },
                throwable -> {
                    Log.e(TAG, "error", throwable);
                    // Failures arrive here as a Throwable; they are logged under TAG and handed to
                    // the list's error view.
                    swipeRecyclerView.showError(throwable);
                    swipeRecyclerView.finishRefresh();
                }
        );
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful response clear the old rows first.
        pageIndex=1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate, after the superclass has run its own
        // teardown.
        bind.unbind();
    }

}
