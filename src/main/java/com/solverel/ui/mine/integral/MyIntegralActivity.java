/*
 * Shows the user's points screen. It first loads a summary of current points, initial points, a
 * memo and the rules page path. Only after that succeeds does it load the first page of grouped
 * records into the adapter. Later pages load only on pull-up, where pageNum and pageSize decide
 * when paging stops. The list's layout manager reports that it cannot scroll vertically.
 */
package com.solverel.ui.mine.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presenter.IntegralPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.views.recyleview.FullyLinearLayoutManager;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.webview.WebViewActivity;

public class MyIntegralActivity extends BasePresenterActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.swipe_refresh_status_view)
    RecyclerView swipeRefreshStatusView;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.tv_integral_des)
    TextView tvIntegralDes;
    @BindView(R.id.tv_my_integral_des)
    TextView tvMyIntegralDes;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_init_integral)
    TextView tvInitIntegral;
    @BindView(R.id.tv_integral_total_des)
    TextView tvIntegralTotalDes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;
    @BindView(R.id.ll_no_null)
    LinearLayout ll_no_null;

    private IntegralPresenter integralPresenter;
    private IntegralItemAdapter integralItemAdapter;

    /**
     * The page most recently requested. It starts at 1, which is the page loadData fetches.
     */
    private int pageNum = 1;

    /**
     * The page count reported by the first list response. It stays 0 until then, so a pull-up
     * before that response ends paging with no more data.
     */
    private int pageSize = 0;
    /**
     * The rules page path from the summary. It is null until the summary arrives, so tapping the
     * rules text earlier passes null.
     */
    private String url;

    public static void open(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);


        topTitle.setText("我的积分");
        // The header height is 60 dp converted to pixels for this device.
        deliver_header.setHeader(ConnecStatusUtils.dpToPx(getApplicationContext(), 60));
        integralPresenter = new IntegralPresenter(this);

        topBack.setOnClickListener(view -> finish());
        tvIntegralDes.setOnClickListener(view -> WebViewActivity.open(MyIntegralActivity.this, "", "积分规则", url, false, "", "", "", ""));

        integralItemAdapter = new IntegralItemAdapter(MyIntegralActivity.this);
        swipeRefreshStatusView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        refreshLayout.setEnableAutoLoadmore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {

            // pageNum is advanced before the request and is rolled back if it fails. Example:
            // with pageSize 3, two pulls load pages 2 and 3, and the third pull ends paging.
            if (pageNum < pageSize) {
                /**
                 * 查询积分的
                 */
                pageNum += 1;
                integralPresenter.getIntegralList(pageNum, response -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    if (response.isSuccess()) {
                        statusView.finish();
                        // The adapter is set again here because the first load attaches it only
                        // when its list request succeeds.
                        swipeRefreshStatusView.setAdapter(integralItemAdapter);
                        integralItemAdapter.addList(response.getResult().getList());
                        integralItemAdapter.notifyDataSetChanged();
                    } else {
                        // Rolling back means the next pull-up requests this same page again.
                        pageNum -= 1;
                    }
                }, throwable -> {
                    Log.d("TAG","throwable");
                    pageNum -= 1;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                });

            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Marks the layout as having no more data to load.
                refreshLayout.finishLoadmoreWithNoMoreData();
            }


        });

        // The loading state stays until one of loadData's branches calls statusView.finish.
        statusView.showLoading();
        loadData();
    }

    private void loadData() {
        // The list request is chained inside a successful summary response. If the summary fails,
        // the list never loads and the status view is finished.
        integralPresenter.getIntegralDes(response -> {
            if (response.isSuccess()) {
                tvMyIntegral.setText(response.getResult().getMyScore());
                tvInitIntegral.setText(response.getResult().getInitialScore());
                tvIntegralTotalDes.setText(response.getResult().getScoreMemo());
                url = response.getResult().getH5Path();
                /**
                 * 查询积分的
                 */
                integralPresenter.getIntegralList(pageNum, response1 -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    statusView.finish();
                    if (response1.isSuccess()) {
                        swipeRefreshStatusView.setAdapter(integralItemAdapter);
                        // The size text must be a decimal integer, or Integer.valueOf throws.
                        pageSize = Integer.valueOf(response1.getResult().getSize());

                        // Clearing first makes a reload replace the groups. With the held list
                        // empty, addList never merges.
                        integralItemAdapter.clear();
                        integralItemAdapter.addList(response1.getResult().getList());
                        integralItemAdapter.notifyDataSetChanged();
                        // loadData runs only from onCreate while pageNum is still 1, so an empty
                        // first page shows the empty-state view.
                        if(pageNum==1&&response1.getResult().getList().size()==0){
                            ll_no_null.setVisibility(View.VISIBLE);
                        }else {
                            ll_no_null.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    // On failure the list stays empty and the empty-state view is not shown.
                    Log.d("TAG","throwable");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    statusView.finish();
                });
            } else {
                statusView.finish();
            }
        }, throwable -> {
            Log.d("TAG","throwable");
            statusView.finish();
        });

    }

}
