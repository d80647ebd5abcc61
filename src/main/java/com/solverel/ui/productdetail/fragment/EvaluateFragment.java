/*
 * Lists a product's comments in pages of 10, for the goods id passed in the arguments. setDate
 * requests page pageIndex. On success, page 1 replaces the list and later pages are appended, and
 * the response's size string becomes the page limit. On failure, pageIndex is rolled back. The
 * scroll listener moves to the next page until it would pass that limit, then shows the end
 * footer. Becoming visible again resets to page 1 and reloads. An image event from the EventBus
 * opens DialogImageEvaluateFragment at the tapped picture.
 */
package com.solverel.ui.productdetail.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.EvealuateBean;
import com.solverel.common.entity.GoodsEvaluateCommentsBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.common.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.common.views.recyleview.LoadingFooter;
import com.solverel.common.views.recyleview.RecyclerViewStateUtils;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.productdetail.adapter.EvaluateAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateFragment extends BasePresenterFragment implements IEventBus {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tStatusView)
    TStatusView tStatusView;

    Unbinder unbinder;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private EvaluateAdapter evaluateAdapter;
    /**
     * 1-based number of the page last requested; it is rolled back when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Holds every loaded page in order and is passed to the adapter after each change.
     */
    private List<GoodsEvaluateCommentsBean.ListBean> list = new ArrayList<>();
    private String goodsId;
    /**
     * Page limit as sent by the server; it stays null until a request succeeds.
     */
    private String size;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (tStatusView != null) {
            tStatusView.showLoading();
        }
        evaluateAdapter = new EvaluateAdapter(getActivity());
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(evaluateAdapter);
        recyclerview.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The first page is requested before the scroll listener is attached.
        setDate();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerview);
                // Skips while a request is running, so repeated scroll callbacks don't request the
                // same page twice.
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@Cundong", "the state is Loading, just wait..");
                    return;
                }
                pageIndex++;
                // For example, with size "3" and pageIndex 3, the increment gives 4 > 3, so it
                // goes back to 3 and the end footer is shown.
                if (pageIndex > Integer.valueOf(size)) {
                    pageIndex--;
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.TheEnd, null);
                } else {
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.Loading, null);
                    setDate();
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            DataStatisticsUtil.saveData(this.getClass().getName(), "");
            // Resets paging and empties the list before reloading, so stale comments aren't shown
            // during the request.
            pageIndex = 1;
            list.clear();
            evaluateAdapter.setDate(list);
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            if (tStatusView != null) {
                tStatusView.showLoading();
            }
            setDate();
        }
    }

    public void setDate() {
        Api.getApiServiceInstance()
                .goodsComments(goodsId, pageIndex + "", "" + 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopProDuctBean -> {
                    if (shopProDuctBean.isSuccess()) {
                        if (tStatusView != null) {
                            tStatusView.finish();
                        }
                        // Page 1 replaces the list, so a reload after onHiddenChanged doesn't
                        // duplicate rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(shopProDuctBean.getResult().getList());
                        // Refreshed on every successful page, so the page limit follows the latest
                        // response.
                        size = shopProDuctBean.getResult().getSize();
                        evaluateAdapter.setDate(list);
                        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                        RecyclerViewStateUtils.setFooterViewState(recyclerview, LoadingFooter.State.Normal);
                    } else {
                        // Rolling back keeps pageIndex on the last loaded page. For example, if
                        // page 2 fails, it returns to 1 and the next scroll asks for page 2 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        RecyclerViewStateUtils.setFooterViewState(recyclerview, LoadingFooter.State.Normal);
                    }
                }, e -> {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // The network-error footer's click handler only logs the error; it does not
                    // retry.
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.NetWorkError, view -> {
                        Log.d("TAG", "", e);
                    });
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views when the view is destroyed.
        unbinder.unbind();
    }

    /****************************EventBus**************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ononMoonStickyEvent(EvealuateBean events) {
        showFullScreenDialog(events.getPosition(), events.getList());
    }

    private void showFullScreenDialog(int position, List<String> list) {
        // Any exception here, such as a missing activity, is logged and the dialog is not shown.
        try {
            DialogImageEvaluateFragment dialogImageShopFragment = new DialogImageEvaluateFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            dialogImageShopFragment.setArguments(bundle);

            // The list is handed over before show, since the dialog reads it when it builds its
            // view.
            dialogImageShopFragment.getImageShop(list);
            Activity activity = getActivity();
            FragmentManager fragmentManager = activity.getFragmentManager();
            dialogImageShopFragment.show(fragmentManager, "show");
        } catch (Exception e) {
            Log.d("TAG", "", e);
        }
    }

}
