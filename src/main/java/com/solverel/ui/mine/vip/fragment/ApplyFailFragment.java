/*
 * Shows a paged list of failed VIP store applications, loaded ten at a time through the user
 * presenter, with pull-to-refresh and load-more on the bound list view. The next-page listener,
 * getData and the delete flow all share pageIndex and pageCount. The listener advances pageIndex
 * only while it is below pageCount, and each non-empty response resets pageCount. Tapping an
 * entry's action asks for confirmation, and a successful delete clears the list and reloads page
 * one; tapping the entry itself opens the store's detail screen. Views must be bound and initView
 * run before getData is called.
 */
package com.solverel.ui.mine.vip.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.mypage.OnClickCallback;
import com.solverel.ui.mine.vip.adapter.VipShopDataAdapter;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

public class ApplyFailFragment extends BasePresenterFragment {


    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroy releases it, which sets
     * swipeRecyclerView back to null.
     */
    private Unbinder bind;
    /**
     * One-based page to request next; refresh and delete reset it to 1, and it drops back by one
     * when a later page fails to load.
     */
    private int pageIndex = 1;
    /**
     * Upper bound for pageIndex, taken from the last non-empty response; starting at 1 means no
     * second page is requested until a page with items arrives.
     */
    private int pageCount = 1;
    UserPresentation.Presenter presenter;
    VipShopDataAdapter mDataAdapter;
    @BindView(R.id.swipe_layout)
    PullRecyclerViewWithStatusView swipeRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_shop, null);
        bind = ButterKnife.bind(this, view);

        presenter = new UserPresenter(this);
        // initView creates mDataAdapter, so it has to run before getData and before the callbacks
        // below are attached.
        initView();
        swipeRecyclerView.showLoading();
        getData();
        // The adapter's action callback passes the entry's store id to the confirmation dialog
        // rather than deleting at once.
        mDataAdapter.setClickCallback(new OnClickCallback<MyVipEntity.ListBean>() {
            @Override
            public void callback(final MyVipEntity.ListBean listBean) {
                deleteApplyFail(listBean.getStoreId());
            }
        });

        mDataAdapter.setClickItemCallback(new OnClickCallback<MyVipEntity.ListBean>() {
            @Override
            public void callback(MyVipEntity.ListBean listBean) {
                // The three empty strings fill the remaining arguments of ShopDetailActivity.open;
                // only the store id is supplied.
                ShopDetailActivity.open(getCurrentActivity(), listBean.getStoreId(), "", "", "");
            }
        });
        return view;
    }

    /**
     * Builds and shows a confirmation dialog; only the yes button sends the delete request, so
     * choosing no leaves the list unchanged.
     */
    private void deleteApplyFail(String storeId) {
        LinearLayout mView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_order, null);
        mView.setGravity(Gravity.CENTER);
        //创建  迪隆
        Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        // AlertDialog installs its own layout when first shown, so the custom content and window
        // attributes are set after show() to avoid being replaced.
        dialog.show();
        dialog.getWindow().setContentView(mView);  //设置 内容界面
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置全透明
        //动态的 调整Dialog的宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is 75% of the screen width, e.g. a 1080 px wide screen gives 810 px; the int
        // cast drops any fraction.
        attributes.width = (int) (displayMetrics.widthPixels * 0.75);
        dialog.getWindow().setAttributes(attributes);//设置生成的新的属性
        try {
            //去掉标题分割线
            int mDividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
            View mDivider = dialog.findViewById(mDividerId);
            if (mDivider != null) {
                mDivider.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout llyYes = (LinearLayout) mView.findViewById(R.id.ll_yes);
        LinearLayout llyNo = (LinearLayout) mView.findViewById(R.id.ll_no);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        TextView tvTel = (TextView) mView.findViewById(R.id.tv_tel);
        tvTitle.setText("提示");
        tvTel.setText("确定删除该条信息吗？");
        llyYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // On success the list is emptied and page 1 reloaded, so the removed entry
                // disappears and pageCount is taken again; a failed response is only logged.
                presenter.deleteVipStore(storeId, response -> {
                    if (response.isSuccess()) {
                        response.getMsg();
                        LoadingDialog.hide();
                        mDataAdapter.getDataList().clear();
                        mDataAdapter.notifyDataSetChanged();
                        // pageIndex must be reset before getData, which reads it both for the
                        // request and to decide whether to replace or append.
                        pageIndex = 1;
                        getData();
                    } else {
                        Log.e(TAG, response.getMsg());
                    }
                }, error -> {
                    LoadingDialog.hide();
                    Log.e(TAG, "error", error);
                });
            }
        });
        llyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void initView() {
        swipeRecyclerView.setOnRefreshListener(layout -> onRefresh());
        mDataAdapter = new VipShopDataAdapter(getCurrentActivity());
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // Load-more is ignored while a pull refresh runs, so two loads never move pageIndex at
        // once; e.g. with pageIndex 3 and pageCount 3 no request is made and only the indicator
        // stops.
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


    /**
     * Requests page pageIndex with size 10 and merges it into the adapter: page 1 replaces the
     * list, and later pages are appended.
     */
    final void getData() {
        presenter.loadApplyFailMember(pageIndex, 10, response -> {
            if (response.isSuccess()) {
                // An empty first page shows the empty state and returns early; an empty later page
                // falls through and only stops the indicators.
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
                    // The size field is parsed as the page count and must be a numeric string;
                    // e.g. "3" lets the listener load pages 2 and 3.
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
            // Undoes the increment made by the next-page listener so the same page is requested
            // again next time; page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipeRecyclerView.showError(error);
            swipeRecyclerView.finishRefresh();
        });
    }

    /**
     * Restarts paging from the first page; getData's page-1 branch then replaces the whole list.
     */
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view reference; a second unbind would throw IllegalStateException.
        bind.unbind();
    }
}
