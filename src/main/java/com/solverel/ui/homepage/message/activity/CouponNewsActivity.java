/*
 * Shows a paged, pull-to-refresh list of coupon messages. onCreate wires the list's refresh and
 * next-page callbacks, and both lead into isDate, which asks NewsPresenter for page pageIndex with
 * 10 items per page. The fields pageIndex and pagerCount carry the paging state between those
 * callbacks and the response handler. That handler clears the adapter's list on page 1 and appends
 * to it on later pages.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presenter.NewsPresenter;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.message.adapter.CouponNewAdapter;

public class CouponNewsActivity extends BasePresenterActivity {
    /**
     * Built during field initialisation, so the presenter already exists when onCreate calls
     * isDate, and every later load request reuses it.
     */
    NewsPresenter newsPresenter = new NewsPresenter(this);
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerview_coupon_news)
    PullRecyclerViewWithStatusView recyclerviewCouponNews;

    /**
     * 优惠券消息适配器
     */
    private CouponNewAdapter couponNewAdapter;
    private int pageIndex = 1;
    /**
     * Starts at 1, so a next-page request made before the first response stops at the guard in
     * onCreate instead of asking for page 2. Each successful response overwrites it with the
     * result's size.
     */
    private int pagerCount = 1;

    public static void open(Context context) {
        Intent intent = new Intent(context, CouponNewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_news);
        ButterKnife.bind(this);
        topBack.setOnClickListener(view -> finish());
        topTitle.setText("优惠券消息");

        //优惠券消息
        recyclerviewCouponNews.setLayoutManager(new LinearLayoutManager(this));
        couponNewAdapter = new CouponNewAdapter(this);
        recyclerviewCouponNews.setAdapter(couponNewAdapter);
        recyclerviewCouponNews.showLoading();
        recyclerviewCouponNews.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            isDate();
        });
        recyclerviewCouponNews.setNextPageListener(view -> {
            // Example: with pagerCount 3, scrolling fetches pages 2 and 3. At pageIndex 3 the else
            // branch only ends the load-more spinner.
            if (pageIndex < pagerCount) {
                ++pageIndex;
                isDate();
            } else {
                recyclerviewCouponNews.finishLoadmore();
            }
        });
        //加载优惠券数据
        isDate();
    }

    public void isDate() {
        //新优惠券数据
        newsPresenter.loadCouponNews(pageIndex + "", "10", couponsBaseResponse -> {
            recyclerviewCouponNews.finishRefresh();
            if (couponsBaseResponse.isSuccess()) {
                pagerCount = couponsBaseResponse.getResult().getSize();
                if (pageIndex == 1) {
                    // Page 1 replaces the list, so a refresh does not duplicate items already
                    // shown.
                    couponNewAdapter.getList().clear();
                    if (couponsBaseResponse.getResult().getList().size() == 0) {
                        recyclerviewCouponNews.showEmpty("混的真好，都没有人找到你!", "news");
                    }
                }
                if (couponsBaseResponse.getResult().getList().size() > 0) {
                    recyclerviewCouponNews.finishLoading();
                }
                couponNewAdapter.getList().addAll(couponsBaseResponse.getResult().getList());
                couponNewAdapter.notifyDataSetChanged();
            } else if (pageIndex == 1) {
                recyclerviewCouponNews.showEmpty(couponsBaseResponse.getMsg());
            } else {
                // A failed later page rolls pageIndex back, so the next scroll retries the same
                // page instead of skipping it.
                --pageIndex;
            }
        }, throwable -> {
            // Page 1 is never decremented, which keeps pageIndex at its minimum of 1.
            if (pageIndex > 1) {
                --pageIndex;
            }
            recyclerviewCouponNews.showError(throwable);
        });
    }
}
