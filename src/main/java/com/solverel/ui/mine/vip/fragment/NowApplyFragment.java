/*
 * Shows a paged list of the user's current VIP store applications, fetched ten per page through
 * the user presenter, with pull-to-refresh and load-more on the bound list view. The next-page
 * listener and getData share pageIndex and pageCount: pages are requested only while pageIndex is
 * below pageCount, and a failed later page rolls pageIndex back. Tapping an entry opens that
 * store's detail screen. initView must run before getData because it creates the adapter that the
 * response callback fills.
 */
package com.solverel.ui.mine.vip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.mypage.OnClickCallback;
import com.solverel.ui.mine.vip.adapter.MemberAdapter;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

/**
 * The OnRefreshListener method is reached through the lambda that initView registers on the list
 * view.
 */
public class NowApplyFragment extends BasePresenterFragment implements SwipeRefreshLayout.OnRefreshListener {
    private Unbinder bind;
    /**
     * One-based page to request; onRefresh resets it to 1, and it is decremented when a later page
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Last page number, read from the response's size field; it stays 1 until a non-empty page
     * arrives.
     */
    private int pageCount = 1;
    private UserPresentation.Presenter presenter;
    private MemberAdapter mDataAdapter;
    @BindView(R.id.swipe_layout)
    PullRecyclerViewWithStatusView swipeRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_apply, null);
        bind = ButterKnife.bind(this, view);
        presenter = new UserPresenter(this);
        initView();
        swipeRecyclerView.showLoading();
        getData();
        mDataAdapter.setClickCallback(new OnClickCallback<MyVipEntity.ListBean>() {
            @Override
            public void callback(MyVipEntity.ListBean listBean) {
                ShopDetailActivity.open(getCurrentActivity(), listBean.getStoreId(), "", "", "");
            }
        });

        return view;
    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(layout -> onRefresh());
        mDataAdapter = new MemberAdapter(getCurrentActivity());
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // Skipped while a refresh runs; otherwise the next page is fetched only while pageIndex <
        // pageCount, else just the load-more indicator ends.
        swipeRecyclerView.setNextPageListener(view -> {
            if (swipeRecyclerView.isSwipeLayoutRefreshing()) {
                return;
            }
            if (pageIndex < pageCount) {
                pageIndex++;
                getData();
            } else {
                swipeRecyclerView.finishLoadmore();
            }
        });
    }

    private void getData() {
        presenter.loadNowApplyMember(pageIndex, 10, response -> {
            if (response.isSuccess()) {
                // An empty first page clears the list and shows the empty state; an empty later
                // page only stops the indicators.
                if (response.getResult() != null && response.getResult().getList().isEmpty()) {
                    if (pageIndex == 1) {
                        mDataAdapter.getDataList().clear();
                        mDataAdapter.notifyDataSetChanged();
                        swipeRecyclerView.finishRefresh();
                        swipeRecyclerView.showEmpty("恭候多时，已为你备好王冠!","vip");
                        return;
                    }
                }
                if (pageIndex == 1) {
                    mDataAdapter.getDataList().clear();
                }
                if (response.getResult() != null && response.getResult().getList().size() > 0) {
                    // Integer.parseInt is applied to the size field, so it must hold a numeric
                    // string.
                    pageCount = Integer.parseInt(response.getResult().getSize());
                    mDataAdapter.getDataList().addAll(response.getResult().getList());
                    mDataAdapter.notifyDataSetChanged();
                    swipeRecyclerView.finishLoading();
                }
            }
            swipeRecyclerView.finishRefresh();
            swipeRecyclerView.finishLoading();
        }, error -> {
            Log.e(TAG, "error", error);
            // Rolls back the listener's increment so the failed page is requested again on the
            // next scroll.
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipeRecyclerView.showError(error);
            swipeRecyclerView.finishRefresh();
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
