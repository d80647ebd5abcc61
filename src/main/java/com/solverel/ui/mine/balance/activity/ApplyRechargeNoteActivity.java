/*
 * Lists large recharge applications in pages of 10. Every onResume reloads page 1 behind a loading
 * view. Pull-to-refresh also restarts at page 1, and scrolling to the end requests the next page
 * while pageIndex is below pagerCount. getData takes the page count from each response, clears the
 * list for page 1 and appends every page's items. A failed later page rolls pageIndex back so it
 * is requested again.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.balance.adapter.ApplyRechargeNoteAdapter;

public class ApplyRechargeNoteActivity extends BasePresenterActivity implements IEventBus {
    @BindView(R.id.recyclerview)
    PullRecyclerViewWithStatusView recyclerview;

    private UserPresenter userPresenter;
    private ApplyRechargeNoteAdapter adapter;
    /**
     * Page numbers start at 1.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1, so load-more only stops the spinner until the first response sets the real page
     * count.
     */
    private int pagerCount = 1;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ApplyRechargeNoteActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_recharge_note_layout);
        ButterKnife.bind(this);
        adapter = new ApplyRechargeNoteAdapter(this);
        WindowsUtil.setTopLeftClick(this);
        WindowsUtil.setTitleCompat(this, "大额申请记录");
        userPresenter = new UserPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyRechargeNoteAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getData();
        });

        recyclerview.setNextPageListener(view -> {
            // With pageIndex 2 and pagerCount 3, page 3 is requested; at pageIndex 3 the spinner
            // is just stopped.
            if (pageIndex < pagerCount) {
                pageIndex++;
                getData();
            } else {
                recyclerview.finishLoadmore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerview.showLoading();
        pageIndex = 1;
        getData();
    }

    public void getData() {
        // The page index and the page size of 10 are sent as strings.
        userPresenter.getRechargeInfoList("" + pageIndex, "10", response -> {
            recyclerview.finishRefresh();
            if (response.isSuccess()) {
                // The response's size field is parsed as the page count that the next-page
                // listener compares against.
                pagerCount = Integer.valueOf(response.getResult().getSize());
                if (pageIndex == 1) {
                    // Clearing before the append makes page 1 replace the old list, while later
                    // pages add to it.
                    adapter.getDataList().clear();
                    if (response.getResult().getList().size() == 0) {
                        recyclerview.showEmpty("");
                    }
                }
                if (0 < response.getResult().getList().size()) {
                    recyclerview.finishLoading();
                }
                adapter.getDataList().addAll(response.getResult().getList());
                adapter.notifyDataSetChanged();
            } else {
                recyclerview.showEmpty(response.getMsg());
            }
        }, e -> {
            // If loading page 3 fails, pageIndex goes back to 2 and the next scroll asks for page
            // 3 again; page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            recyclerview.showError(e);
        });
    }
}
