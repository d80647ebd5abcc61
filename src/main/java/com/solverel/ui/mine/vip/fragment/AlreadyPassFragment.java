/*
 * Lists the passed vip applications in a pull-to-refresh list that loads ten entries per page, and
 * offers a confirm dialog that deletes one entry. onCreateView binds the view, creates the
 * presenter, builds the adapter in initView, and then starts the first load. The presenter must
 * exist before getData runs. pageIndex and pageCount are shared by refresh, next-page loading and
 * delete. Refresh and a successful delete reset pageIndex to 1, the next-page listener raises it,
 * and the error handler lowers it. One adapter callback opens the shop detail screen for the
 * entry's store id, and the other opens the delete dialog.
 */
package com.solverel.ui.mine.vip.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.mine.mypage.OnClickCallback;
import com.solverel.ui.mine.vip.adapter.AlreadyPassAdapter;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

public class AlreadyPassFragment extends BasePresenterFragment implements SwipeRefreshLayout.OnRefreshListener {

    UserPresentation.Presenter presenter;
    @BindView(R.id.swipeRecyclerView)
    PullRecyclerViewWithStatusView swipeRecyclerView;
    private Unbinder bind;
    AlreadyPassAdapter mDataAdapter;
    /**
     * 1-based number of the last page requested. pageCount starts at 1, so no further page is
     * asked for until a response sets it.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already, null);
        // The returned Unbinder is kept so onDestroy can release the bound view.
        bind = ButterKnife.bind(AlreadyPassFragment.this, view);
        presenter = new UserPresenter(this);
        initView();
        swipeRecyclerView.showLoading();
        getData();

        // Callbacks are set only after initView has created mDataAdapter.
        mDataAdapter.setClickCallback(new OnClickCallback<MyVipEntity.ListBean>() {

            @Override
            public void callback(MyVipEntity.ListBean bean) {
                ShopDetailActivity.open(getCurrentActivity(), bean.getStoreId(),"","","");
            }
        });

        mDataAdapter.setClickItemCallback(new OnClickCallback<MyVipEntity.ListBean>() {

            @Override
            public void callback(MyVipEntity.ListBean bean) {
                 deleteApplyFail(bean.getStoreId());
            }
        });
        return view;

    }

    private void initView() {

        swipeRecyclerView.setOnRefreshListener(refreshLayout -> onRefresh());
        mDataAdapter = new AlreadyPassAdapter(getCurrentActivity());
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.setAdapter(mDataAdapter);
        // Runs when the list reaches its end, and is ignored during a pull refresh so two loads
        // don't move pageIndex at once. For example, with pageIndex 2 and pageCount 3 it loads
        // page 3. At page 3 the check fails and only the load-more state is closed.
        swipeRecyclerView.setNextPageListener(view -> {
            if (swipeRecyclerView.isSwipeLayoutRefreshing())
                return;

            if (pageIndex < pageCount) {
                ++pageIndex;
                getData();
            } else {

                swipeRecyclerView.finishLoadmore();

            }

        });


    }


    /**
     * Requests page pageIndex with ten entries and merges the answer into the adapter's list. Page
     * 1 replaces the list and later pages append to it.
     */
    final void getData() {
        presenter.loadPassApplyMember(pageIndex, 10, (BaseResponse<MyVipEntity> response) -> {
            if (response.isSuccess()) {
                // An empty first page clears rows left from an earlier load and shows the empty
                // state. An empty later page falls through and adds nothing.
                if (response.getResult() != null && response.getResult().getList().isEmpty()) {
                    if (pageIndex == 1) {
                        mDataAdapter.getDataList().clear();
                        mDataAdapter.notifyDataSetChanged();
                        swipeRecyclerView.finishRefresh();
                        swipeRecyclerView.showEmpty("恭候多时，已以为你备好王冠!", "vip");
                        return;
                    }
                }

                if (pageIndex == 1)
                    mDataAdapter.getDataList().clear();
                if (response.getResult() != null) {
                    if (response.getResult().getList().size() > 0) {
                        // The result's size string bounds later page loads. A non-numeric value
                        // makes parseInt throw NumberFormatException inside this callback.
                        pageCount = Integer.parseInt(response.getResult().getSize());
                        mDataAdapter.getDataList().addAll(response.getResult().getList());
                        mDataAdapter.notifyDataSetChanged();
                        swipeRecyclerView.finishLoading();
                    }
                }

            }
            // Reached after both successful and unsuccessful responses, so the indicators stop
            // either way.
            swipeRecyclerView.finishRefresh();
            swipeRecyclerView.finishLoading();

        }, (Throwable e) -> {
            Log.e(TAG, "error", e);
            // Steps back the page number the next-page listener raised, so the same page is asked
            // for again. A failure on page 3 leaves pageIndex at 2, while page 1 stays 1.
            if (pageIndex > 1)
                --pageIndex;
            swipeRecyclerView.showError(e);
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
        // Clears the bound view. A second unbind would throw, so this must remain the only call.
        bind.unbind();
    }

    /**
     * Receives the store id of the tapped entry. Only the yes button sends the delete request.
     */
    private void deleteApplyFail(final String applyId) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_order, null);
        dialogLayout.setGravity(Gravity.CENTER);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Shown first so that the AlertDialog's own content setup, which runs on show, does not
        // replace the custom layout installed next.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogLayout);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is three quarters of the screen width, for example 810 px on a 1080 px wide
        // screen.
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);
        try {
            // Looks up the platform title divider by name. If it is absent, no view is found and
            // nothing changes, and any exception is only printed.
            int dividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundResource(R.color.transparent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout llYes = (LinearLayout) dialogLayout.findViewById(R.id.ll_yes);
        LinearLayout llNo = (LinearLayout) dialogLayout.findViewById(R.id.ll_no);
        TextView tv_title = (TextView) dialogLayout.findViewById(R.id.tv_title);
        TextView tv_tel = (TextView) dialogLayout.findViewById(R.id.tv_tel);
        tv_title.setText("提示");
        tv_tel.setText("删除后您将不再享受该供应商的VIP价，确定删除吗？");
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request, so the dialog does not wait on the network.
                dialog.dismiss();
                // On success the list is cleared and reloaded from the first page.
                presenter.deleteVipStore(applyId, (BaseResponse<String> response) -> {
                    if (response.isSuccess()) {
                        String msg = response.getMsg();
                        LoadingDialog.hide();
                        mDataAdapter.getDataList().clear();
                        mDataAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        getData();
                    }

                }, (Throwable e) -> {
                    LoadingDialog.hide();
                    Log.e(TAG, "error", e);
                });

            }
        });

        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
