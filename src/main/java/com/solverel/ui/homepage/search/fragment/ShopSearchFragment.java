/*
 * Shows a store search screen that switches between a hot-keyword grid with recent searches and a
 * result list fetched through SearchPresenter with type "2". onCreateView only binds the views and
 * sets up the handlers; nothing is shown in either the grid or the result list until a
 * SearchEvents arrives on the event bus. Recent keywords are kept in a SearchSharedView store
 * keyed by SharedPreferencesCommon.SEARCHSHOP: onResume loads them into lList, and tapping any
 * keyword saves it and then opens Search_ProductActivity with that keyword. The clear button
 * empties both the store and the list once the user confirms.
 */
package com.solverel.ui.homepage.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.SearchEntity;
import com.solverel.common.okhttp.formvp.presenter.SearchPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.SearchSharedView;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;
import com.solverel.ui.homepage.search.adapter.SearchGridAdapter;
import com.solverel.ui.homepage.search.adapter.SearchListAdapter;
import com.solverel.ui.homepage.search.adapter.SearchShopAdpater;
import com.solverel.ui.homepage.search.event.SearchEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopSearchFragment extends BasePresenterFragment implements View.OnClickListener, IEventBus {
    Unbinder unbinder;
    @BindView(R.id.search_gridview)
    GridView searchGridview;
    @BindView(R.id.search_listView)
    MyListView searchListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rel_search_clear)
    RelativeLayout relSearchClear;
    @BindView(R.id.shop_null)
    LinearLayout shopNull;
    private SearchSharedView searchSharedView;//sharedPreferences
    private SearchGridAdapter gAdapter;
    private SearchListAdapter lAdapter;
    private List<SearchEntity.MySearchHotBean> lList;
    //获取商家热搜
    private List<SearchEntity.SearchHotBean> searchHotGoods;

    /**
     * Created when the field is initialised, with this fragment passed in; onEvent uses it for
     * every search.
     */
    SearchPresenter searchPresenter = new SearchPresenter(this);
    private SearchShopAdpater searchShopAdpater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.fragment_shop_search, container, false);
        unbinder = ButterKnife.bind(this, v);
        lList = new ArrayList<>();
        //sharedPreferences
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.SEARCHSHOP);
        //商品铺货
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchShopAdpater = new SearchShopAdpater(getActivity());
        recyclerview.setAdapter(searchShopAdpater);
        //清空搜索记录
        relSearchClear.setOnClickListener(this);
        //热门商铺
        searchGridview.setOnItemClickListener((adapterView, view, i, l) -> {
            // searchHotGoods is assigned in onEvent together with the grid adapter, so position i
            // lines up with the grid cells.
            String shopPartsName = searchHotGoods.get(i).getKeyword();
            searchSharedView.putSharedPreferences(shopPartsName);

            // The keyword goes in the fourth argument, with "1" in the fifth and empty strings
            // everywhere else.
            Search_ProductActivity.open(getActivity(), "", "", shopPartsName, "1", "", "");
        });
        //最近搜索
        searchListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // lList backs the current SearchListAdapter, so the tapped row and this entry match.
            String shopPartsName = lList.get(i).getKeyword();
            searchSharedView.putSharedPreferences(shopPartsName);

            Search_ProductActivity.open(getActivity(), "", "", shopPartsName, "1", "", "");
        });

        return v;
    }

    /**
     * 写入SharedPreferences
     */
    public void putSharedPreferences(String shopPartsName) {
        if (searchSharedView != null && !TextUtils.isEmpty(shopPartsName)) {
            searchSharedView.putSharedPreferences(shopPartsName);
        }
    }

    /**
     * 获取SharedPreferences
     */
    public void getSharedPreferences() {
        // Clearing first stops repeated resumes from adding duplicate rows.
        lList.clear();
        String[] arrSearch = searchSharedView.getSharedPreferences();
        if (arrSearch.length > 0) {
            relSearchClear.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrSearch.length; i++) {
                lList.add(new SearchEntity.MySearchHotBean(arrSearch[i]));
            }
            // A new adapter is built over the same lList that the clear handler later changes in
            // place.
            lAdapter = new SearchListAdapter(getActivity(), lList);
            searchListView.setAdapter(lAdapter);
        } else {
            relSearchClear.setVisibility(View.GONE);
        }
    }

    /**
     * 清空SharedPreferences
     */
    public void cleanSharedPreferences() {
        // This clears storage only; the clear handler also clears lList and refreshes the list
        // afterwards.
        searchSharedView.cleanSharedPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows keywords that were saved just before
        // Search_ProductActivity opened.
        getSharedPreferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_search_clear:
                AlertDialogUtil.showBaseDialog(getActivity(), "提示",
                        "确定删除?", true, "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Storage, then the in-memory list, then the adapter refresh,
                                    // then the button is hidden; an exception at any step skips
                                    // the steps after it.
                                    cleanSharedPreferences();
                                    lList.clear();
                                    lAdapter.notifyDataSetChanged();
                                    relSearchClear.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }, null);

                break;
        }
    }

    @Subscribe
    public void onEvent(SearchEvents event) {
        // Text decides the mode: non-empty fetches results, empty shows the hot panel built from
        // the event's result.
        String name = event.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            recyclerview.setVisibility(View.VISIBLE);
            shopNull.setVisibility(View.GONE);
            // Type "2" here; the parts screen sends "3". Each reply replaces the adapter list, and
            // a failure is only logged.
            searchPresenter.getSearchRelateShops(name, "2",result -> {
                searchShopAdpater.setList(result.getResult().getOutCome());
                searchShopAdpater.notifyDataSetChanged();
            }, throwa -> {
                Log.d("TAG", "", throwa);
            });
        }else {
            shopNull.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            // The grid only gets a new adapter when hot goods are present; an empty list keeps the
            // previous one.
            if (event.getResult().getSearchHotGoods().size()>0){
                searchHotGoods = event.getResult().getSearchHotGoods();
                gAdapter = new SearchGridAdapter(getActivity(), event.getResult().getSearchHotGoods());
                searchGridview.setAdapter(gAdapter);
            }
        }
    }
}
