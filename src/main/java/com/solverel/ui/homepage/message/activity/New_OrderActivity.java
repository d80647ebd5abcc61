/*
 * Paged list of order or goods messages, chosen by the "which" intent extra: "1" means order
 * messages and any other value means goods messages. That value sets the title, the request type
 * sent to NewsPresenter.loadOrderNews and what a tap opens. Refresh resets pageIndex to 1 and
 * next-page increments it, and both then call getOrderAndGoodsList. That method fetches 10 items
 * per page, clearing the adapter on page 1 and appending otherwise. Butter Knife's Unbinder is
 * kept so onDestroy can clear the view fields.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solverel.ui.homepage.message.adapter.OrderGoodsNewsAdapter;
import com.solverel.ui.order.myorder.OrderDetailActivity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;

public class New_OrderActivity extends BasePresenterActivity {

    /**
     * Created in initView with the which value and filled by getOrderAndGoodsList.
     */
    private OrderGoodsNewsAdapter mDataAdapter = null;
    /**
     * Butter Knife框架的Unbind
     */
    private Unbinder bind;

    /**
     * 下拉刷新，加载更多控件
     */
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 最大页数
     */
    private int pageCount = 1;

    /**
     * 消息类型
     */
    private String which;

    /**
     * 接口返回的sceneId
     */
    private String sceneId;

    private NewsPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neworder);
        presenter = new NewsPresenter(this);
        bind = ButterKnife.bind(this);
        which = getIntent().getStringExtra("which");
        if (which.equals("1")) {
            WindowsUtil.setTitleCompat(this, "订单消息");
        } else {
            WindowsUtil.setTitleCompat(this, "商品消息");
        }
        WindowsUtil.setTopLeftClick(this);

        // Runs after which is read, because the adapter is built with it. The click callback is
        // set after this call because initView creates the adapter.
        initView();
        swipeRecyclerView.showLoading();
        getOrderAndGoodsList();

        // Order messages open the order detail using the item's refId; other messages pass refId
        // as the second argument to the product detail screen.
        mDataAdapter.setClickCallback(bean -> {
            if(which.equals("1")) {
                Intent orderI=new Intent(New_OrderActivity.this, OrderDetailActivity.class);
                orderI.putExtra("orderId",bean.getRefId());
                startActivity(orderI);return;
            }
            ProductDetailsActivity2.open(getCurrentActivity(), "",bean.getRefId(),"");
        });

    }

    /**
     * 初始化
     */
    private void initView() {
        swipeRecyclerView.setOnRefreshListener(refreshLayout -> onRefresh());
        mDataAdapter = new OrderGoodsNewsAdapter(this, which);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        swipeRecyclerView.setNextPageListener(view -> {
            // A next-page request during a pull-to-refresh is ignored, so the two loads cannot
            // both move pageIndex.
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            // pageCount starts at 1, so no second page is requested until a response reports a
            // larger size.
            if (pageIndex < pageCount) {
                ++pageIndex;
                getOrderAndGoodsList();
            } else swipeRecyclerView.finishLoadmore();
        });
    }

    public void onRefresh() {
        pageIndex = 1;
        //刷新消息列表
        getOrderAndGoodsList();
    }

    /**
     * 获取订单或商品消息
     */
    private void getOrderAndGoodsList() {
        String type = which.equals("1") ? "systemnewsorderlist" : "systemnewsgoodslist";
        presenter.loadOrderNews(type, String.valueOf(pageIndex),"10", getOrderAndGoodsListResponse -> {
            if (getOrderAndGoodsListResponse.isSuccess()) {
                // A null result or a size of 0 shows the empty state, whatever the page.
                if(getOrderAndGoodsListResponse.getResult() == null || getOrderAndGoodsListResponse.getResult().getSize() == 0){
                    swipeRecyclerView.showEmpty("混的真好，都没有人找到你～", "news");
                }
                //如果页面为第一页，清空页面数据
                if (pageIndex == 1) mDataAdapter.getListViewData().clear();
                // sceneId, pageCount and the list change only when the result reports a positive
                // size; otherwise pageCount keeps its last value.
                if (getOrderAndGoodsListResponse.getResult() != null && getOrderAndGoodsListResponse.getResult().getSize() > 0) {
                    sceneId = getOrderAndGoodsListResponse.getSceneId();
                    pageCount = getOrderAndGoodsListResponse.getResult().getSize();
                    mDataAdapter.getListViewData().addAll(getOrderAndGoodsListResponse.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();
                }
            }
            // Refresh ends after both successful and unsuccessful responses; the error callback
            // shows the error view instead.
            swipeRecyclerView.finishRefresh();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            swipeRecyclerView.showError(throwable);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Butter Knife view fields through the Unbinder stored in onCreate.
        bind.unbind();
    }
}
