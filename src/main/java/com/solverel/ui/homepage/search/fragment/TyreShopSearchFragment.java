/*
 * Shows tyre search results driven entirely by TyreSearchEvents from the event bus. onCreateView
 * binds a status-aware recycler view and attaches an empty SearchTyreShopAdpater. Each event with
 * text shows loading and queries TyreSearchPresenter. If results come back, they go to the adapter
 * together with the event's category id and name; otherwise the empty state is shown. An empty
 * text, a null or empty result, or a failed request all end in the same empty-state message.
 */
package com.solverel.ui.homepage.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.SearchEntity;
import com.solverel.common.okhttp.formvp.presenter.TyreSearchPresenter;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.homepage.search.adapter.SearchTyreShopAdpater;
import com.solverel.ui.homepage.search.event.TyreSearchEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TyreShopSearchFragment extends BasePresenterFragment implements IEventBus {
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    SwipeRecyclerViewWithStatusView recyclerview;
    private SearchTyreShopAdpater searchTyreShopAdpater;
    private List<SearchEntity.MySearchHotBean> lList;

    TyreSearchPresenter tyreSearchPresenter = new TyreSearchPresenter(this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.fragment_tyre_shop_search, container, false);
        unbinder = ButterKnife.bind(this, v);
        lList = new ArrayList<>();
        //商品铺货
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchTyreShopAdpater = new SearchTyreShopAdpater(getActivity());
        recyclerview.setAdapter(searchTyreShopAdpater);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(TyreSearchEvents event) {
        String name = event.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            // Loading shows until a reply arrives; either branch below then replaces it with the
            // list or the empty state.
            recyclerview.showLoading();
            tyreSearchPresenter.searchTyreRelate(name,result -> {
                // A null result and a zero-length result are treated the same and both show the
                // empty state.
                if (result.getResult()!=null&&result.getResult().size()>0){
                    recyclerview.finishLoading();
                    // The category id and name come from the triggering event, not from the reply.
                    searchTyreShopAdpater.setList(result.getResult(),event.getCategoryId(),event.getCategoryName());
                    searchTyreShopAdpater.notifyDataSetChanged();
                }else {
                    recyclerview.showEmpty("空空如也，请重新搜索","search");
                }

            }, throwa -> {
                recyclerview.showEmpty("空空如也，请重新搜索","search");
                Log.d("TAG", "", throwa);
            });
        }else {
            // An empty search text skips the request and goes straight to the empty state.
            recyclerview.showEmpty("空空如也，请重新搜索","search");
        }
    }
}
