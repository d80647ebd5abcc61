/*
 * Shows a paged list of store search results for a keyword that comes from the launching intent or
 * is typed into the search field. Each new search, refresh or page turn goes through
 * getSearchStore, which sends the keyword, page number, device id and last hitId through
 * Search_StoreModel. The ViewInterFace callbacks then parse the reply, append rows to dataList and
 * switch between the list and the no-result view. Paging state (pageIndex, pageCount, hitid) is
 * shared by the keyboard search, pull-to-refresh, load-more and those callbacks. Tapping a row
 * opens the store detail screen with that store's id and the current hitId.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.SearchStoreEntity;
import com.solverel.common.okhttp.formvc.Search_StoreModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.SearchSharedView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class Search_StoreActivity extends BasePresenterActivity implements ViewInterFace, View.OnClickListener {
    private Button btn_noserach_kf;
    private EditText et_search_store;
    private LinearLayout ll_delete_text;
    private SearchStoreEntity searchStoreEntity;
    private LinearLayout ss_noresult;
    private SearchSharedView searchSharedView;
    private RelativeLayout top_back;
    /**
     * Starts empty so the first request sends an empty hitId; every successful reply replaces it,
     * and a new keyboard search resets it, while refresh and load-more send the last received
     * value.
     */
    private String hitid="";
    private PullRecyclerViewWithStatusView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Backs the adapter; page 1 replies replace its contents and later pages append to it, so rows
     * accumulate across load-more calls.
     */
    private ArrayList<SearchStoreEntity.Result.list> dataList = new ArrayList<SearchStoreEntity.Result.list>();
    /**
     * One-based page number sent as pageNum; it is stepped back when a later page fails, so the
     * next load-more asks for the same page again.
     */
    private  int pageIndex=1;
    /**
     * Replaced by result.size on each successful reply and compared with pageIndex to decide
     * whether another page exists.
     */
    private int pageCount=1;
    /**
     * Built in a field initializer, so it exists before onCreate; the activity is passed twice and
     * implements ViewInterFace, the interface of the three result callbacks below.
     */
    Search_StoreModel search_storeModel = new Search_StoreModel(this,this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchstore);
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.SuppliesShop);

        initView();

        // This repeats the setText done in initView, but it now runs after the TextWatcher is
        // attached, so afterTextChanged sets the delete button's visibility for the incoming
        // keyword; the keyword is also stored in searchSharedView. Any exception is caught, so the
        // first search below still runs.
        try {
            et_search_store.setText(getIntent().getStringExtra("searchStr"));
            searchSharedView.putSharedPreferences(getIntent().getStringExtra("searchStr"));
            Editable ea = et_search_store.getText();
            Selection.setSelection(ea, ea.length());
        }catch (Exception e){
            e.getMessage();
        }
        // The first request uses pageIndex 1 and an empty hitId with whatever text the field now
        // holds.
        getSearchStore();
        et_search_store.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘搜索键
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm.isActive())
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);  //收起键盘
                    // An empty or all-blank keyword shows a toast and sends no request; the event
                    // is still consumed by returning true.
                    if (StringUtil.isEmpty(et_search_store.getText().toString().trim())) {
                        ToastUtil.show(Search_StoreActivity.this,"请输入关键字！");
                    } else {
                        searchSharedView.putSharedPreferences(et_search_store.getText().toString().trim());
                        // A typed search is a new query, so paging restarts at page 1 and the
                        // hitId from the previous keyword is dropped.
                        pageIndex=1;
                        hitid="";
                        mRecyclerView.showLoading();
                        getSearchStore();
                    }
                    return true;
                }
                return false;
            }
        });
        et_search_store.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the field from grabbing focus and opening the keyboard when the screen returns;
        // onClick makes it focusable again when the user taps it.
        et_search_store.clearFocus();
        et_search_store.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        et_search_store = (EditText) findViewById(R.id.et_search_store);
        ll_delete_text= (LinearLayout) findViewById(R.id.ll_delete_text);

        // This setText happens before the TextWatcher is added, so it does not update the delete
        // button by itself.
        et_search_store.setText(getIntent().getStringExtra("searchStr"));
        Editable ea = et_search_store.getText();
        Selection.setSelection(ea, ea.length());
        ss_noresult = (LinearLayout) findViewById(R.id.ss_noresult);
        btn_noserach_kf = (Button) findViewById(R.id.btn_noserach_kf);
        mRecyclerView = (PullRecyclerViewWithStatusView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter();
        // Pull-to-refresh reloads page 1 with the current keyword; hitid is not reset here.
        mRecyclerView.setOnRefreshListener(layout -> {
            Search_StoreActivity.this.onRefresh();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDataAdapter);
        // Load-more is ignored while a refresh is running, so the two never change pageIndex at
        // once. With pageCount 3 it requests page 2, then page 3, and after that only ends the
        // load-more indicator.
        mRecyclerView.setNextPageListener(v ->{
                if (mRecyclerView.isSwipeLayoutRefreshing())
                    return;
                if(pageIndex < pageCount){
                    pageIndex ++;
                    getSearchStore();
                }else{
                  mRecyclerView.finishLoadmore();
                }
        });
        top_back.setOnClickListener(this);
        btn_noserach_kf.setOnClickListener(this);
        ll_delete_text.setOnClickListener(this);
        et_search_store.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button is shown only while the field holds text; clearing the field
                // through ll_delete_text runs this again and hides it.
                if ("".equals(editable.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getSearchStore(){
        HashMap<String,String> paramInfo = new HashMap<>();
        // Page size is fixed at 10 rows per request.
        paramInfo.put("pageSize","10");
        paramInfo.put("pageNum",""+pageIndex);
        paramInfo.put("searchStr",et_search_store.getText().toString().trim());
        // The device's Android id is sent along with each request.
        paramInfo.put("equCode", ConnecStatusUtils.getAndroidId(this));
        paramInfo.put("hitId",""+hitid);
        search_storeModel.search_storehttps(paramInfo);
    }

    @Override
    public void onDataSuccess(String type, Object data) {
        JSONObject obj = (JSONObject) data;
        try {
            boolean success = obj.getBoolean("success");
            if (success) {
                mRecyclerView.finishLoading();
                mRecyclerView.finishRefresh();
                // A page 1 reply, from a new search or a refresh, replaces the old rows instead of
                // appending to them.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                Gson gson = new Gson();
                // The already parsed JSONObject is turned back into text and mapped with Gson into
                // SearchStoreEntity.
                searchStoreEntity = gson.fromJson(data.toString(), SearchStoreEntity.class);
                hitid = searchStoreEntity.result.hitId;
                // result.size is used as the page count for the load-more check.
                pageCount = searchStoreEntity.result.size;
                // This check runs before the new rows are appended, so it counts both the new page
                // and the rows already shown; the no-result view appears only when both are empty,
                // as with a page 1 reply that has no rows.
                if (searchStoreEntity.result.list.size() > 0 || !dataList.isEmpty()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ss_noresult.setVisibility(View.GONE);
                } else {
                    ss_noresult.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                for (int i = 0; i < searchStoreEntity.result.list.size(); i++) {
                    dataList.add(searchStoreEntity.result.list.get(i));
                }
                mDataAdapter.notifyDataSetChanged();
            } else {
                mRecyclerView.finishLoading();
                mRecyclerView.finishRefresh();
                ToastUtil.show(this, obj.optString("msg"));
                // A reply with success false shows its msg text and steps a later page back so the
                // same page can be requested again; the rows already shown stay in place.
                if (pageIndex > 1) pageIndex--;
            }
        } catch (Exception e) {
            // A parse or field-access failure is handled like a failed later page: the page number
            // is stepped back and both loading indicators end.
            if (pageIndex > 1) pageIndex--;
            mRecyclerView.finishLoading();
            mRecyclerView.finishRefresh();
        }
    }

    @Override
    public void onFailture(Throwable t) {
        mRecyclerView.finishLoading();
        mRecyclerView.finishRefresh();
        if (pageIndex > 1) {
            // A later page keeps the rows already shown.
            pageIndex--;
        } else {
            // On a network failure of the first page the list is hidden and the no-result view,
            // with its customer-service button, is shown.
            mRecyclerView.setVisibility(View.GONE);
            ss_noresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorStatus(boolean status) {
        // Handled the same way as onFailture: the indicators end, a later page steps back, and a
        // failed first page shows the no-result view.
        mRecyclerView.finishLoading();
        mRecyclerView.finishRefresh();
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ss_noresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            // Tapping the field undoes the non-focusable state set in onResume, then opens the
            // keyboard for it.
            case R.id.et_search_store:
                et_search_store.setFocusable(true);
                et_search_store.setFocusableInTouchMode(true);
                et_search_store.requestFocus();
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search_store, 0);
                break;
            // The keyboard is hidden and the field's focus dropped before the screen finishes.
            case R.id.top_back:
                et_search_store.clearFocus();
                et_search_store.setFocusable(false);
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_search_store.getWindowToken(), 0);
                finish();
                break;
            case R.id.ll_delete_text:
                // Only empties the field; no new request is sent, and the TextWatcher hides this
                // button.
                et_search_store.setText("");
                break;
            case R.id.btn_noserach_kf:
                // The customer-service chat opens only for a logged-in user and records a
                // search_chat analytics event; otherwise the login screen is opened instead.
                if (FastData.isLogin()) {
                    MobclickAgent.onEvent(Search_StoreActivity.this, "search_chat");
                    ChatCustomerUtil.chat(Search_StoreActivity.this,"");
                } else {
                    LoginActivity.open(getCurrentActivity());
                }
                break;
        }
    }

    public void onRefresh() {
        // Resets only the page number, so the new request still carries the current hitid and the
        // trimmed text in the field.
        pageIndex = 1;
        getSearchStore();
    }

    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(Search_StoreActivity.this);
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_accessoriesarea, parent, false));
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Each row is read from dataList at the bound position; the size from getItemCount
            // comes from the same list.
            final SearchStoreEntity.Result.list storeinfo = dataList.get(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtil.displayImage((dataList.get(position)).path,viewHolder.image_area);
            viewHolder.tv_area_name.setText((dataList.get(position)).name);
            // A null business scope is shown as an empty string after the fixed label.
            String prourseinfo = (dataList.get(position)).mgrscope==null?"":(dataList.get(position)).mgrscope ;
            viewHolder.tv_area_moder.setText("经营范围："+prourseinfo);
            // The address line joins province, city, area and street fields with no separators.
            String addr = "详细地址：" + (dataList.get(position)).provinceName
                    +(dataList.get(position)).cityName
                    +(dataList.get(position)).areaName
                    +(dataList.get(position)).addr ;
            viewHolder.tv_area_address.setText(addr);
            // The listener reads the store id from dataList when it is clicked, and sends hitid as
            // it stands at that moment, not as it was when the row was bound.
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Search_StoreActivity.this, "search_detail_v");
                    Intent intent = new Intent(Search_StoreActivity.this, ShopDetailActivity.class);
                    intent.putExtra("storeId", (dataList.get(position)).id);
                    intent.putExtra("hitId",""+hitid);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout lin_accessoriesarea,ll_item;
            private ImageView image_area;
            private TextView tv_area_name, tv_area_moder, tv_area_address;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item);
                image_area = (ImageView) itemView.findViewById(R.id.image_area);
                lin_accessoriesarea = (LinearLayout) itemView.findViewById(R.id.lin_accessoriesarea);
                tv_area_name = (TextView) itemView.findViewById(R.id.tv_area_name);
                tv_area_moder = (TextView) itemView.findViewById(R.id.tv_area_moder);
                tv_area_address = (TextView) itemView.findViewById(R.id.tv_area_address);
            }
        }
    }
}
