/*
 * Shows a parts search screen that switches between a panel of hot keywords and recent searches
 * and a list of matching results fetched through SearchPresenter. onCreateView binds the views and
 * sets up the click handlers. If the arguments carry a non-empty "name", it requests results with
 * type "3" at once; otherwise it fills the hot grid from the SearchEntitys stored under "key".
 * Each SearchEvents that arrives later makes the same choice from the event's text. Recent
 * keywords are kept in a SearchSharedView store keyed by SharedPreferencesCommon.PartsShop:
 * onResume loads them into lList, tapping any keyword saves it there before opening
 * AccessoriesAreaActivity, and the clear button empties both the store and the list once the user
 * confirms.
 */
package com.solverel.ui.homepage.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.solverel.common.entity.SearchEntitys;
import com.solverel.common.okhttp.formvp.presenter.SearchPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.SearchSharedView;
import com.solverel.ui.homepage.search.activity.AccessoriesAreaActivity;
import com.solverel.ui.homepage.search.adapter.SearchGridAdapter;
import com.solverel.ui.homepage.search.adapter.SearchListAdapter;
import com.solverel.ui.homepage.search.adapter.SearchPartsAdpater;
import com.solverel.ui.homepage.search.event.SearchEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopPartsFragment extends BasePresenterFragment implements View.OnClickListener, IEventBus {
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
    /**
     * Rows shown by the recent-search list view, rebuilt from storage on each onResume, so a list
     * position indexes straight into this list.
     */
    private List<SearchEntity.MySearchHotBean> lList;
    //获取商家热搜
    private List<SearchEntity.SearchHotBean> searchHotGoods;

    /**
     * Created when the field is initialised, with this fragment passed in, and used by both the
     * argument path and the event path.
     */
    SearchPresenter searchPresenter = new SearchPresenter(this);
    private SearchPartsAdpater searchShopAdpater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater
                .inflate(R.layout.fragment_shop_parts, container, false);
        // Binding has to happen before any bound view field is used below; the matching unbind
        // happens in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        lList = new ArrayList<>();
        //sharedPreferences
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.PartsShop);
        //商品铺货
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the presenter callbacks fill it later through setList.
        searchShopAdpater = new SearchPartsAdpater(getActivity());
        recyclerview.setAdapter(searchShopAdpater);
        //清空搜索记录
        relSearchClear.setOnClickListener(this);
        //热门商铺
        searchGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes searchHotGoods, which is always assigned together with the
                // grid adapter built from the same list, so the grid cells and this list stay
                // aligned.
                String shopPartsName = searchHotGoods.get(i).getKeyword();
                // The keyword is saved to history before the activity opens, so the onResume
                // reload on return lists it among recent searches.
                searchSharedView.putSharedPreferences(shopPartsName);
                Intent intent = new Intent(getActivity(), AccessoriesAreaActivity.class);
                intent.putExtra("searchStr", shopPartsName);
                intent.putExtra("flag", "1");
                getActivity().startActivity(intent);
            }
        });
        //最近搜索
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // lList is the same list given to the current SearchListAdapter, so the tapped row
                // and this entry match.
                String shopPartsName = lList.get(i).getKeyword();
                searchSharedView.putSharedPreferences(shopPartsName);
                Intent intent = new Intent(getActivity(), AccessoriesAreaActivity.class);
                intent.putExtra("searchStr", shopPartsName);
                intent.putExtra("flag", "1");
                getActivity().startActivity(intent);
            }
        });

        // Arguments choose the first mode: a result list for a given name, or the hot-keyword
        // panel built from a SearchEntitys.
        final Bundle args = getArguments();
        if (args != null) {
            String name = args.getString("name");
            SearchEntitys entry= (SearchEntitys) args.getSerializable("key");
            // A non-empty name shows the result list and hides the shopNull panel before the
            // request is sent; a failed request is only logged, so the adapter keeps whatever it
            // held before.
            if (name!=null&&!TextUtils.isEmpty(name)) {
                recyclerview.setVisibility(View.VISIBLE);
                shopNull.setVisibility(View.GONE);

                searchPresenter.getSearchRelateShops(name, "3",result -> {
                    // Each reply replaces the adapter's whole list with getResult().getOutCome()
                    // and then redraws it.
                    searchShopAdpater.setList(result.getResult().getOutCome());
                    searchShopAdpater.notifyDataSetChanged();
                }, throwa -> {
                    Log.d("TAG", "", throwa);
                });
            }else {
                // With no name, the hot panel is shown. The grid only gets an adapter when the
                // entry has at least one hot part, so a null entry or an empty list leaves the
                // grid without items.
                shopNull.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                if (entry!=null&&entry.getSearchHotParts().size()>0){
                    searchHotGoods = entry.getSearchHotParts();
                    gAdapter = new SearchGridAdapter(getActivity(), searchHotGoods);
                    searchGridview.setAdapter(gAdapter);
                }
            }
        }
        return v;
    }

    /**
     * 写入SharedPreferences
     */
    public void putSharedPreferences(String shopPartsName) {
        // This skips the write before onCreateView has created the store, and skips null or empty
        // keywords, so "" is never saved.
        if (searchSharedView != null && !TextUtils.isEmpty(shopPartsName)) {
            searchSharedView.putSharedPreferences(shopPartsName);
        }
    }

    /**
     * 获取SharedPreferences
     */
    public void getSharedPreferences() {
        // Clearing first means repeated resumes never add duplicate rows: two stored keywords
        // always give exactly two rows.
        lList.clear();
        String[] arrSearch = searchSharedView.getSharedPreferences();
        if (arrSearch.length > 0) {
            relSearchClear.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrSearch.length; i++) {
                lList.add(new SearchEntity.MySearchHotBean(arrSearch[i]));
            }
            // A new adapter is built each time over the same lList instance, which the clear
            // handler later changes in place.
            lAdapter = new SearchListAdapter(getActivity(), lList);
            searchListView.setAdapter(lAdapter);
        } else {
            // With no history, the clear button is hidden and the list view keeps its previous
            // adapter.
            relSearchClear.setVisibility(View.GONE);
        }
    }

    /**
     * 清空SharedPreferences
     */
    public void cleanSharedPreferences() {
        // This clears storage only; callers must also clear lList and refresh the adapter to
        // update the screen.
        searchSharedView.cleanSharedPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up keywords that were saved just before another activity
        // opened.
        getSharedPreferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_search_clear:
                // The clear runs only from the dialog's confirm listener; the cancel listener is
                // null.
                AlertDialogUtil.showBaseDialog(getActivity(), "提示",
                        "确定删除?", true, "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Order matters: storage first, then the in-memory list, then
                                    // the adapter notify so the list view shows empty, then the
                                    // button is hidden. An exception at any step skips the steps
                                    // after it.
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
        // An empty text switches back to the hot panel, using the event's result; otherwise
        // results are fetched with the same type "3" as in onCreateView.
        String name = event.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            recyclerview.setVisibility(View.VISIBLE);
            shopNull.setVisibility(View.GONE);
            searchPresenter.getSearchRelateShops(name, "3",result -> {
                searchShopAdpater.setList(result.getResult().getOutCome());
                searchShopAdpater.notifyDataSetChanged();
            }, throwa -> {
                Log.d("TAG", "", throwa);
            });
        }else {
            shopNull.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            // Same guard as onCreateView: an empty hot-part list leaves the grid's current adapter
            // in place.
            if (event.getResult().getSearchHotParts().size()>0){
                searchHotGoods = event.getResult().getSearchHotParts();
                gAdapter = new SearchGridAdapter(getActivity(), event.getResult().getSearchHotParts());
                searchGridview.setAdapter(gAdapter);
            }
        }
    }
}
