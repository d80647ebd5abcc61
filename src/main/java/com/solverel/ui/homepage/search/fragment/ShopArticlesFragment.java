/*
 * Shop-search page. When it has a keyword, it asks SearchPresenter for related shops (page "1")
 * and lists them; otherwise it shows a grid of hot stores plus the user's saved search history.
 * The keyword and hot-store data arrive either as fragment arguments ("name", "key") when the view
 * is created or later through a SearchEvents subscription, and both paths toggle the same two
 * containers. History is kept by SearchSharedView under the SuppliesShop preference, reread on
 * every onResume, and added to whenever a grid or history entry is tapped, which also opens
 * Search_StoreActivity with that keyword. A clear button asks for confirmation before wiping the
 * stored history.
 */
package com.solverel.ui.homepage.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solverel.ui.homepage.search.activity.Search_StoreActivity;
import com.solverel.ui.homepage.search.adapter.SearchArticlesAdpater;
import com.solverel.ui.homepage.search.adapter.SearchGridAdapter;
import com.solverel.ui.homepage.search.adapter.SearchListAdapter;
import com.solverel.ui.homepage.search.event.SearchEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopArticlesFragment extends BasePresenterFragment implements View.OnClickListener,IEventBus {

    @BindView(R.id.search_gridview)
    GridView searchGridview;
    @BindView(R.id.search_listView)
    MyListView searchListView;
    @BindView(R.id.rel_search_clear)
    RelativeLayout relSearchClear;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shop_null)
    LinearLayout shopNull;
    Unbinder unbinder;


    private SearchArticlesAdpater searchShopAdpater;

    private SearchGridAdapter gAdapter;
    private SearchListAdapter lAdapter;
    /**
     * Backing list for the history adapter; getSharedPreferences rebuilds it from storage and the
     * clear dialog empties it.
     */
    private List<SearchEntity.MySearchHotBean> lList;

    private SearchSharedView searchSharedView;
    SearchPresenter searchPresenter = new SearchPresenter(this);

    /**
     * Hot stores currently in the grid; grid clicks index into it by position.
     */
    private List<SearchEntity.SearchHotBean> searchHotGoods;
    /**
     * Handler tied to this fragment only through MyHandler's weak reference.
     */
    Handler handler = new MyHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_articles, container, false);
        unbinder = ButterKnife.bind(this, view);
        lList = new ArrayList<>();
        // History for this screen is stored under the SuppliesShop key.
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.SuppliesShop);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchShopAdpater = new SearchArticlesAdpater(getActivity());
        recyclerview.setAdapter(searchShopAdpater);
        relSearchClear.setOnClickListener(this);
        searchGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a hot store records its keyword in history before starting the store
                // search.
                String name = searchHotGoods.get(position).getKeyword();
                searchSharedView.putSharedPreferences(name);
                Intent intent = new Intent(getActivity(), Search_StoreActivity.class);
                // Concatenating with an empty string turns a null keyword into the text "null"
                // rather than a null extra.
                intent.putExtra("searchStr", name + "");
                getActivity().startActivity(intent);
            }
        });
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly into lList, the list the history adapter was built from.
                String name = lList.get(position).getKeyword();
                searchSharedView.putSharedPreferences(name);
                Intent intent = new Intent(getActivity(), Search_StoreActivity.class);
                intent.putExtra("searchStr", name + "");
                getActivity().startActivity(intent);
            }
        });
        // Arguments carry the initial keyword ("name") and hot-store data ("key"); with no
        // arguments, neither container's visibility is changed here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String name = bundle.getString("name");
            SearchEntitys result = (SearchEntitys) bundle.getSerializable("key");


            if (name != null && !TextUtils.isEmpty(name)) {
                recyclerview.setVisibility(View.VISIBLE);
                shopNull.setVisibility(View.GONE);
                // On success, the adapter list is replaced with the page "1" outcome; failures are
                // only logged.
                searchPresenter.getSearchRelateShops(name, "1", response -> {
                    searchShopAdpater.setList(response.getResult().getOutCome());
                    searchShopAdpater.notifyDataSetChanged();
                }, e -> {
                    Log.d("TAG", "", e);
                });

            } else {
                shopNull.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                // The grid is filled only when the hot-store list is non-empty.
                if (result != null && result.getSearchHotStores().size() > 0) {
                    searchHotGoods = result.getSearchHotStores();
                    gAdapter = new SearchGridAdapter(getActivity(), searchHotGoods);
                    searchGridview.setAdapter(gAdapter);
                    handler.hasMessages(1);
                }
            }
        }
        return view;
    }

    /**
     * Saves a keyword to history, skipping empty names and the case where onCreateView has not yet
     * created searchSharedView.
     */
    public void putSharedPreferences(String name) {
        if (searchSharedView != null && !TextUtils.isEmpty(name)) {
            searchSharedView.putSharedPreferences(name);
        }
    }

    /**
     * Rebuilds history from storage: each stored string becomes a MySearchHotBean, and a fresh
     * adapter is attached; with nothing stored, only the clear button is hidden.
     */
    public void getSharedPreferences() {
        lList.clear();
        String[] arr = searchSharedView.getSharedPreferences();
        if (arr.length > 0) {
            relSearchClear.setVisibility(View.VISIBLE);
            for (int i = 0; i < arr.length; i++) {
                lList.add(new SearchEntity.MySearchHotBean(arr[i]));
            }
            lAdapter = new SearchListAdapter(getActivity(), lList);
            searchListView.setAdapter(lAdapter);
        } else {
            relSearchClear.setVisibility(View.GONE);
        }
    }

    /**
     * Clears stored history only; the caller must empty lList and refresh the list itself, as the
     * dialog does.
     */
    public void cleanSharedPreferences() {
        searchSharedView.cleanSharedPreferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_search_clear:
                // Only the confirm listener is supplied; cancel passes null.
                AlertDialogUtil.showBaseDialog(getActivity(), "提示", "确定删除?", true, "确定", "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // lAdapter exists only once history has been found; any exception in these
                        // steps is caught and dropped.
                        try {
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up keywords saved since the view was last shown.
        getSharedPreferences();
    }

    @Subscribe
    public void onEvent(SearchEvents events) {
        String name = events.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            recyclerview.setVisibility(View.VISIBLE);
            shopNull.setVisibility(View.GONE);
            searchPresenter.getSearchRelateShops(name, "1", response -> {
                searchShopAdpater.setList(response.getResult().getOutCome());
                searchShopAdpater.notifyDataSetChanged();
            }, e -> {
                Log.d("TAG", "", e);
            });
        } else {
            shopNull.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            if (events.getResult().getSearchHotStores().size() > 0) {
                searchHotGoods = events.getResult().getSearchHotStores();
                gAdapter = new SearchGridAdapter(getActivity(), searchHotGoods);
                searchGridview.setAdapter(gAdapter);
                handler.hasMessages(1);
            }
        }
    }


    /**
     * Holds the fragment through a WeakReference so pending messages do not keep it from being
     * collected; a message that arrives after collection is ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ShopArticlesFragment> mContext;

        public MyHandler(ShopArticlesFragment shareSucceedActivity) {
            mContext = new WeakReference<ShopArticlesFragment>(shareSucceedActivity);
        }

        @Override
        public void handleMessage(final Message msg) {

            final ShopArticlesFragment shareSucceedActivity = mContext.get();
            if (mContext != null && shareSucceedActivity != null) {
                // Forwards the message code to Message, which does not use it.
                shareSucceedActivity.Message(msg.what);

            }
        }
    }

    /**
     * Refreshes the hot-store grid; gAdapter is set only once a grid has been filled.
     */
    public void Message(int what) {
        gAdapter.notifyDataSetChanged();
    }
}
