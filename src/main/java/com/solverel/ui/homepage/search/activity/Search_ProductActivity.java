/*
 * Shows a searchable, paged product list that can be filtered by category, sort order and brand.
 * Fetches go through getSearchProductLists, which builds request parameters from shared fields
 * (pageIndex, hitid, sort, moids, brandIds, couponId and the search box text) and hands them to
 * Search_ProductModel. Results come back through the ViewInterFace callbacks, keyed by the tag
 * "goods", and are gathered in dataList. Both the two-column grid adapter and the single-column
 * list adapter read dataList. Every user action that changes a filter sets pageIndex back to 1
 * before fetching, so the next successful response replaces the list instead of appending to it.
 * The brand filter drawer talks to this screen through EventBus events.
 */
package com.solverel.ui.homepage.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.ClassGoodEntity;
import com.solverel.common.entity.event.CloseDrawerEvent;
import com.solverel.common.entity.event.ProductFilterEvent;
import com.solverel.common.entity.event.RefreshProductFilterEvent;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.okhttp.formvc.Search_ProductModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.SearchSharedView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.homepage.subject.view.GoodItemView;
import com.solverel.ui.homepage.subject.view.GoodItemWholeView;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopClassActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the model's result listener through ViewInterFace and as the pull-to-refresh listener,
 * and one onClick switch handles every header, sort-bar and button tap.
 */
public class Search_ProductActivity extends BasePresenterActivity implements ViewInterFace,
        IEventBus, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RelativeLayout top_back;
    private LinearLayout ll_moren;
    private LinearLayout ll_fahuocang;
    private LinearLayout ll_jiage;
    private LinearLayout ll_change;
    private TextView tv_moren;
    private TextView tv_fahuocang;
    private TextView tv_jiage;
    private View line_one;
    private ImageView iv_moren;
    private ImageView iv_jiage;
    private Button bt_top;
    private Button btn_noserach_class;
    private ImageView iv_change;
    private LinearLayout ll_delete_text;
    private Button btton6;
    private View iv_gray;
    private EditText et_search_product;
    /**
     * Labels for the category popup, filled from the categories in each result, or replaced by two
     * fixed labels when flag is "2".
     */
    private String[] moren;
    /**
     * Category ids that line up index for index with moren; a null entry means the category filter
     * is cleared.
     */
    private String[] morenId;//默认分类的id值
    private String[] fahuocang = {"销量优先"};
    /**
     * Index of the last picked popup entry; reset to 0 when the picked entry has no id.
     */
    private int morenFlag = 0;//当前选中的位置
    private int fahuocangFlag = 0;
    /**
     * Price sort toggle state: 0 before the first tap, then it moves 0→1, 1→2, 2→1, so it never
     * returns to 0.
     */
    private int jiage = 0;
    /**
     * The popup item click handler and popAdapter labels only act while this is true, which the
     * default-sort button sets.
     */
    private boolean isMoren = true;
    private boolean isFahuocang = false;
    private PullRecyclerViewWithStatusView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private DataWholeAdapter mDataWholeAdapter = null;
    /**
     * Shared by both adapters, so switching the layout keeps the same rows; it is cleared only
     * when a first-page response arrives.
     */
    private ArrayList<GoodBean> dataList = new ArrayList<>();
    private int width = 0;
    /**
     * Half of the screen width less 30; for example, a width of 1080 gives (1080 - 30) / 2 = 525.
     */
    private int imageHeight = 0;
    private RelativeLayout rl_have_data;
    private RelativeLayout sp_noresult;
    private RelativeLayout ss_noclass_result;
    private String storeId = "";
    private String classId = "";
    /**
     * Hit id from the last non-empty response, sent back only with requests for page 2 onward.
     */
    private String hitid = "";
    /**
     * Sort code sent with each request: "0" default, "7" by popularity, "5" by shipping warehouse,
     * "3" and "4" for the two price directions.
     */
    private String sort = "0";
    /**
     * Category id used by the keyword search; the store search sends classId instead.
     */
    private String moids = "";
    /**
     * Comma-free string of brand ids as delivered by ProductFilterEvent; cleared on a new search
     * or a category change.
     */
    private String brandIds = "";
    Search_ProductModel search_productModel = new Search_ProductModel(this);
    /**
     * pageCount is taken from the size field of each non-empty result and caps load-more paging.
     */
    private int pageIndex = 1, pageCount = 1;
    private PopupWindow popupWindow;
    private String im, flag, temId,temName, sceneId;
    private SearchSharedView searchSharedView;
    private ClassGoodEntity classGoodEntity;
    private LinearLayout ll_filter;
    private LinearLayout ll_top_control;
    private DrawerLayout drawerLayout;
    private String couponId;

    /**
     * Opens a keyword search with no store, class, category preset or coupon.
     */
    public static void open(Context context, String searchStr, String flag) {
        open(context, "", "", searchStr, flag, "","");
    }

    /**
     * Same as the full form, with an empty coupon id.
     */
    public static void open(Context context, String storeId, String classId, String searchStr, String flag, String temId,String temName) {
        open(context, storeId, classId, searchStr, flag, temId,temName, "");
    }

    /**
     * All extras are strings; the receiving onCreate reads each one back by the same key.
     */
    public static void open(Context context, String storeId, String classId, String searchStr, String flag, String temId,String temName, String couponId) {
        Intent intent = new Intent(context, Search_ProductActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("classId", classId);
        intent.putExtra("flag", flag);
        intent.putExtra("searchStr", searchStr);
        intent.putExtra("temId", temId);
        intent.putExtra("temName",temName);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    /**
     * Order matters here: the extras must be read before initView, because the first fetch at the
     * end depends on flag, storeId, classId and couponId, and initView has already placed
     * searchStr in the box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchproduct);
        try {
            // Extras a caller left out come back as null; temId and temName are checked for null
            // below, and classId is defaulted later in getSearchProductLists.
            storeId = getIntent().getStringExtra("storeId");
            classId = getIntent().getStringExtra("classId");
            flag = getIntent().getStringExtra("flag");
            temId = getIntent().getStringExtra("temId");
            temName = getIntent().getStringExtra("temName");
            couponId = getIntent().getStringExtra("couponId");
        } catch (Exception e) {
            e.getMessage();
        }
        // Search history store that each submitted keyword is saved into.
        searchSharedView = new SearchSharedView(SharedPreferencesCommon.SEARCHSHOP);
        initView();
        initEvent();
        try {
            // Flag "2" uses the fixed default/popularity popup, so its label starts at the default
            // entry; other flags show the preset category name or "全部".
            if ("2".equals(flag)) {
                tv_moren.setText("默认");
            } else
                tv_moren.setText(temName!=null&&!TextUtils.isEmpty(temName)?temName:"全部");
            // The preset category becomes the first request's category; for example, temId "12"
            // sends categoryId "12" on the keyword search path.
            moids = temId != null ? temId : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageIndex = 1;
        // First page load; its result drives the visibility of the sort bar, the filter button and
        // the no-result views.
        getSearchProductLists(moids);
        // Handles the keyboard's search key; any other editor action returns false so the system
        // handles it.
        et_search_product.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //自动隐藏软键盘
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(), 0);
                }
                // An empty keyword is rejected only on the keyword search path (flag "1"); store
                // searches may run with an empty keyword.
                if (StringUtil.isEmpty(et_search_product.getText().toString().trim()) && flag.equals("1")) {
                    ToastUtil.show(this, "请输入关键字！");
                } else {
                    // A new keyword starts a fresh query: page 1, no hit id, no category, no brand
                    // filter, and the category label reset to match the flag.
                    pageIndex = 1;
                    hitid = "";
                    bt_top.setVisibility(View.GONE);
                    moids = "";
                    brandIds = "";
                    tv_moren.setText("2".equals(flag) ? "默认" : "全部");
                    //将搜索内容添加到shard
                    searchSharedView.putSharedPreferences(et_search_product.getText().toString().trim());
                    // The sort bar stays hidden until onDataSuccess gets a non-empty page and
                    // shows it again.
                    ll_top_control.setVisibility(View.GONE);
                    mRecyclerView.showLoading();
                    getSearchProductLists(moids);
                }
                // Returning true consumes the search action so the editor takes no further default
                // step.
                return true;
            }
            return false;
        });
        et_search_product.setOnClickListener(this);
        // Keeps the soft keyboard closed when the screen opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search_product.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        ll_delete_text = (LinearLayout) findViewById(R.id.ll_delete_text);
        et_search_product = (EditText) findViewById(R.id.et_search_product);
        // Shows the clear-text button only while the box holds text, including text set from the
        // intent just below.
        et_search_product.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
            }
        });
        try {
            // Puts the caller's keyword in the box and moves the cursor to its end.
            et_search_product.setText(getIntent().getStringExtra("searchStr"));
            Editable etext = et_search_product.getText();
            Selection.setSelection(etext, etext.length());
        } catch (Exception e) {
            e.getMessage();
        }
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        rl_have_data = (RelativeLayout) findViewById(R.id.rl_have_data);
        sp_noresult = (RelativeLayout) findViewById(R.id.classify_rel_nodata);
        ss_noclass_result = (RelativeLayout) findViewById(R.id.ss_noclass_result);
        btn_noserach_class = (Button) findViewById(R.id.btn_noserach_class);
        width = ConnecStatusUtils.getWidths(this);
        imageHeight = (width - 30) / 2;
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        ll_moren = (LinearLayout) findViewById(R.id.ll_moren);
        ll_fahuocang = (LinearLayout) findViewById(R.id.ll_fahuocang);
        ll_jiage = (LinearLayout) findViewById(R.id.ll_jiage);
        tv_moren = (TextView) findViewById(R.id.tv_moren);
        tv_fahuocang = (TextView) findViewById(R.id.tv_fahuocang);
        tv_jiage = (TextView) findViewById(R.id.tv_jiage);
        line_one = findViewById(R.id.line_one);
        iv_moren = (ImageView) findViewById(R.id.iv_moren);
        iv_jiage = (ImageView) findViewById(R.id.iv_jiage);
        bt_top = (Button) findViewById(R.id.bt_top);
        btton6 = (Button) findViewById(R.id.btton6);
        mRecyclerView = (PullRecyclerViewWithStatusView) findViewById(R.id.list);
        iv_gray = findViewById(R.id.iv_gray);
        // Alpha 100 of 255 makes the overlay shown behind the category popup partly see-through.
        iv_gray.getBackground().setAlpha(100);
        ll_change = (LinearLayout) findViewById(R.id.ll_chanage);
        iv_change = (ImageView) findViewById(R.id.iv_change);
        iv_change.setImageResource(R.mipmap.change);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        ll_top_control = (LinearLayout) findViewById(R.id.ll_top_control);
        top_back.setOnClickListener(this);
        ll_moren.setOnClickListener(this);
        ll_fahuocang.setOnClickListener(this);
        ll_jiage.setOnClickListener(this);
        bt_top.setOnClickListener(this);
        btton6.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_delete_text.setOnClickListener(this);
        ll_filter.setOnClickListener(this);

        mDataAdapter = new DataAdapter();
        mDataWholeAdapter = new DataWholeAdapter();
        // Locked closed, so the user cannot swipe the filter drawer open; the filter button opens
        // it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initRecyclerView();
    }

    /**
     * Time of the last accepted layout-toggle tap, used to ignore taps within 500 ms.
     */
    private long lastClickTime = 0;

    /**
     * False shows a two-column grid with DataAdapter; true shows a single-column list with
     * DataWholeAdapter.
     */
    private boolean isWholeShow = false;

    /**
     * Kept so the grid spacing can be removed when switching to the list layout.
     */
    private DataItemDecoration itemDecorationTwo;


    /**
     * Reconfigures the same RecyclerView for the current layout mode; it runs once at start and
     * again on each toggle, each time resetting the refresh and next-page listeners.
     */
    private void initRecyclerView() {
        if (!isWholeShow) {
            mRecyclerView.setOnRefreshListener(layout -> {
                onRefresh();
            });
            // Each switch back to the grid adds a new decoration and keeps a reference so the list
            // branch can remove that same instance.
            itemDecorationTwo = new DataItemDecoration(10);
            mRecyclerView.addItemDecoration(itemDecorationTwo);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mDataAdapter);
            mRecyclerView.setNextPageListener(view -> {
                // Skips load-more while a pull-to-refresh is running, so the two requests do not
                // both change pageIndex.
                if (mRecyclerView.isSwipeLayoutRefreshing()) {
                    return;
                }
                // Loads the next page only while pages remain; for example, with pageCount 3 and
                // pageIndex 3 the load-more indicator is simply closed.
                if (pageIndex < pageCount) {
                    pageIndex++;
                    getSearchProductLists(moids);
                } else {
                    mRecyclerView.finishLoadmore();
                }
            });
        } else {//列表
            mRecyclerView.setOnRefreshListener((layout) -> {
                onRefresh();
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mDataWholeAdapter);
            if (itemDecorationTwo != null) {
                mRecyclerView.removeItemDecoration(itemDecorationTwo);
            }
            mRecyclerView.setNextPageListener((view -> {
                if (mRecyclerView.isSwipeLayoutRefreshing()) {
                    return;
                }
                if (pageIndex < pageCount) {
                    pageIndex++;
                    getSearchProductLists(moids);
                } else {
                    mRecyclerView.finishLoadmore();
                }
            }));
        }
    }

    /**
     * Hooks up the back button and the button on the store no-result view.
     */
    private void initEvent() {
        top_back.setOnClickListener(this);
        btn_noserach_class.setOnClickListener(this);
    }

    /**
     * Runs on the main thread when a login event is posted; drops focus from the search box and
     * reloads the first page with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent event) {
        et_search_product.clearFocus();
        et_search_product.setFocusable(false);
        pageIndex = 1;
        getSearchProductLists(moids);
    }

    /**
     * Builds one request from the shared state and sends it with tag "goods", so the reply is
     * handled by the "goods" case of onDataSuccess.
     */
    private void getSearchProductLists(String categoryId) {
        Map<String, Object> params = new HashMap<>();
        // Ten items per page.
        params.put("pageSize", "10");
        params.put("pageNum", pageIndex);
        params.put("categoryId", categoryId);
        params.put("sort", sort);
        params.put("couponId", TextUtils.isEmpty(couponId) ? "" : couponId);
        params.put("brandIds", brandIds);
        if (TextUtils.isEmpty(et_search_product.getText().toString().trim())) {
            params.put("searchStr", "");
        } else {
            params.put("searchStr", et_search_product.getText().toString().trim());
        }
        // The hit id is only meaningful for continuing a result set, so page 1 always sends it
        // empty.
        if (pageIndex > 1) {
            params.put("hitId", "" + hitid);
        } else {
            params.put("hitId", "");
        }
        // The device's Android id goes with each request.
        params.put("equCode", ConnecStatusUtils.getAndroidId(this));
        // Flag "1" uses the keyword search call; any other flag searches within storeId and
        // replaces categoryId with classId, so the category argument has no effect on that path.
        if (flag.equals("1"))
            search_productModel.getSearchGoodsEs("goods", params, this);
        else {
            params.put("storeId", "" + storeId);
            if (classId == null)
                classId = "";
            params.put("categoryId", "" + classId);
            search_productModel.getSearchGoods("goods", params, this);
        }

    }

    /**
     * Routes each model response by tag; a JSON or Gson exception inside any case stops handling
     * of that response.
     */
    @Override
    public void onDataSuccess(String tag, Object postrResult) {
        JSONObject data = (JSONObject) postrResult;
        try {
            switch (tag) {
                // On success this opens the chat login with im and keeps the returned sceneId;
                // otherwise it shows the server message.
                case "telephone":
                    if (data.getBoolean("success")) {
                        sceneId = data.optString("sceneId");
                        MobclickAgent.onEvent(this, "search_product_chat");
                        WindowsUtil.loginEaseChat(this, true, false, im, "");
                    } else {
                        ToastUtil.show(this, data.optString("msg"));
                    }
                    break;
                // Goods response: it always closes the loading and refresh indicators, then parses
                // the full payload into ClassGoodEntity.
                case "goods":
                    if (data.getBoolean("success")) {
                        mRecyclerView.finishLoading();
                        mRecyclerView.finishRefresh();
                        Gson gson = new Gson();
                        classGoodEntity = gson.fromJson(postrResult.toString(), ClassGoodEntity.class);
                        // The first page replaces earlier rows; later pages append to them.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        // The brand filter button is shown only when brandShow is "0".
                        if ("0".equals(classGoodEntity.result.getBrandShow())){
                            ll_filter.setVisibility(View.VISIBLE);
                        }else {
                            ll_filter.setVisibility(View.GONE);
                        }
                        // A non-empty page records its hit id and page count, shows the list and
                        // sort bar, and notifies whichever adapter is active.
                        if (classGoodEntity.result.list.size() > 0) {
                            hitid = classGoodEntity.result.hitId;
                            if (flag.equals("1")) {
                                rl_have_data.setVisibility(View.VISIBLE);
                                sp_noresult.setVisibility(View.GONE);
                            } else {
                                rl_have_data.setVisibility(View.VISIBLE);
                                ss_noclass_result.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < classGoodEntity.result.list.size(); i++) {
                                dataList.add(classGoodEntity.result.list.get(i));
                            }
                            pageCount = classGoodEntity.result.size;
                            if (!isWholeShow) {
                                mDataAdapter.notifyDataSetChanged();
                            } else {
                                mDataWholeAdapter.notifyDataSetChanged();
                            }
                            ll_top_control.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page hides the sort bar and swaps the list for the
                            // no-result view that matches the search path.
                            ll_top_control.setVisibility(View.GONE);
                            if (flag.equals("1")) {
                                rl_have_data.setVisibility(View.GONE);
                                sp_noresult.setVisibility(View.VISIBLE);
                            } else {
                                rl_have_data.setVisibility(View.GONE);
                                ss_noclass_result.setVisibility(View.VISIBLE);
                            }
                        }
                        // Back-to-top appears once the third page or a later one has loaded.
                        if (pageIndex > 2) {
                            bt_top.setVisibility(View.VISIBLE);
                        }
                        // The category popup is rebuilt from this response's categories; an empty
                        // category list keeps the previous labels and ids.
                        if (classGoodEntity.result.cats.size() > 0) {
                            moren = new String[classGoodEntity.result.cats.size()];
                            morenId = new String[classGoodEntity.result.cats.size()];
                            for (int i = 0; i < classGoodEntity.result.cats.size(); i++) {
                                moren[i] = classGoodEntity.result.cats.get(i).getText();
                                morenId[i] = classGoodEntity.result.cats.get(i).getCid();
                            }
                        }
                    } else {
                        mRecyclerView.finishLoading();
                        mRecyclerView.finishRefresh();
                        ToastUtil.show(this, data.optString("msg"));
                    }
                    break;
                // Keeps the sceneId when the call succeeds and shows the server message in both
                // cases.
                case "notify":
                    if (data.getBoolean("success")) {
                        sceneId = data.optString("sceneId");
                    }
                    ToastUtil.show(this, data.optString("msg"));
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * A failed later page rolls pageIndex back so the next scroll retries it; for example, page 3
     * failing sets pageIndex to 2, and the next load-more asks for 3 again.
     */
    @Override
    public void onFailture(Throwable error) {
        mRecyclerView.finishLoading();
        mRecyclerView.finishRefresh();
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        // A failed first page leaves nothing to show, so the no-result view for the current path
        // replaces the list.
        if (flag.equals("1")) {
            rl_have_data.setVisibility(View.GONE);
            sp_noresult.setVisibility(View.VISIBLE);
        } else {
            rl_have_data.setVisibility(View.GONE);
            ss_noclass_result.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unlike onFailture, this does not look at pageIndex: every error status replaces the list
     * with the no-result view.
     */
    @Override
    public void onErrorStatus(boolean status) {
        mRecyclerView.finishLoading();
        mRecyclerView.finishRefresh();
        if (flag.equals("1")) {
            rl_have_data.setVisibility(View.GONE);
            sp_noresult.setVisibility(View.VISIBLE);
        } else {
            rl_have_data.setVisibility(View.GONE);
            ss_noclass_result.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lists the moren labels in the category popup and shows no rows when moren is still null;
     * each row is inflated fresh, without reusing convertView.
     */
    private class popAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return moren != null ? moren.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(Search_ProductActivity.this).inflate(R.layout.item_class, null);
            TextView text = (TextView) convertView.findViewById(R.id.tv_name);
            View line = convertView.findViewById(R.id.line);
            if (isMoren) {//点击的是默认
                text.setText(moren[position]);
            }
            return convertView;
        }
    }

    /**
     * Hides the dimming overlay however the popup closes.
     */
    PopupWindow.OnDismissListener onDismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iv_gray.setVisibility(View.GONE);
        }
    };

    /**
     * 显示PopupWindow窗口
     *
     * @param parent
     */
    private void showPopupWindow(View parent) {
        // Builds and shows the category/sort popup below the anchor view; the item handler changes
        // sort or category and reloads from page 1.
        View view = LayoutInflater.from(this).inflate(R.layout.group_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lvGroup);
        listView.setAdapter(new popAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With flag "2", position 0 sets sort "0" and position 1 sets "7"; other flags
                // keep sort "0" and filter by the picked category id.
                if (isMoren) {//点击的是默认
                    tv_moren.setText(moren[position]);
                    morenFlag = position;
                    if ("2".equals(flag)) {
                        if (position == 0) {
                            sort = "0";//按综合
                        } else if (position == 1) {
                            sort = "7";//按热度
                        }
                    } else {
                        sort = "0";
                    }
                    pageIndex = 1;
                    bt_top.setVisibility(View.GONE);
                    if (!"2".equals(flag)) {
                        if (morenId[position] == null) {
                            moids = "";
                            morenFlag = 0;
                        } else
                            moids = morenId[position];
                    }
                    mRecyclerView.showLoading();
                    // Marks the filter drawer as out of date and drops the brand filter, because
                    // brands are tied to the previous category.
                    isBrandIdChange = true;
                    brandIds = "";
                    getSearchProductLists(moids);
                }
                // The popup closes on any item tap, even when isMoren is false.
                popupWindow.dismiss();
            }
        });
        // The focusable popup takes input while open, and taps outside it dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(onDismiss);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.i("touchlog", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.White));
        // Drops below the divider under the sort bar, and the overlay dims the list behind it.
        popupWindow.showAsDropDown(parent);
        iv_gray.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh reloads page 1 with all current filters; the success handler then clears the
     * old rows.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getSearchProductLists(moids);
    }

    /**
     * One dispatcher for every clickable view registered in initView and initEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Focus is switched off after login and on back, so a tap on the box turns it back on
            // before showing the keyboard.
            case R.id.et_search_product:
                et_search_product.setFocusable(true);
                et_search_product.setFocusableInTouchMode(true);
                et_search_product.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search_product, 0);
                break;
            // Shipping-warehouse sort: it highlights this tab, greys the others, sets sort "5" and
            // reloads page 1.
            case R.id.ll_fahuocang:
                MobclickAgent.onEvent(this, "search_product_fahuocang");
                isMoren = false;
                isFahuocang = true;
                tv_moren.setTextColor(getResources().getColor(R.color.text_999999));
                tv_fahuocang.setTextColor(getResources().getColor(R.color.BackgroudRed));
                tv_jiage.setTextColor(getResources().getColor(R.color.text_999999));
                iv_moren.setImageResource(R.mipmap.icon_mr_down_gray);
                iv_jiage.setImageResource(R.mipmap.icon_up_down_gray);
                tv_fahuocang.setText(fahuocang[0]);
                sort = "5";//按发货仓
                pageIndex = 1;
                bt_top.setVisibility(View.GONE);
                getSearchProductLists(moids);
                break;
            case R.id.ll_jiage:
                MobclickAgent.onEvent(this, "search_product_jiage");
                // Price sort needs a logged-in user; otherwise the login screen opens and nothing
                // changes.
                if (FastData.isLogin()) {
                    // The first tap gives state 1 (sort "3", up icon), the second gives state 2
                    // (sort "4", down icon), and the third goes back to state 1.
                    if ((jiage == 0) || (jiage == 1))
                        jiage = jiage + 1;
                    else if (jiage == 2)
                        jiage = jiage - 1;
                    tv_moren.setTextColor(getResources().getColor(R.color.text_999999));
                    tv_fahuocang.setTextColor(getResources().getColor(R.color.text_999999));
                    tv_jiage.setTextColor(getResources().getColor(R.color.BackgroudRed));
                    iv_moren.setImageResource(R.mipmap.icon_mr_down_gray);
                    if (jiage == 1) {
                        iv_jiage.setImageResource(R.mipmap.icon_up_red);
                        pageIndex = 1;
                        bt_top.setVisibility(View.GONE);
                        sort = "3";
                        getSearchProductLists(moids);
                    } else if (jiage == 2) {
                        iv_jiage.setImageResource(R.mipmap.icon_down_red);
                        pageIndex = 1;
                        bt_top.setVisibility(View.GONE);
                        sort = "4";
                        getSearchProductLists(moids);
                    }
                } else {
                    LoginActivity.open(getCurrentActivity());
                }
                break;
            // Highlights the default tab and opens the popup; flag "2" always shows the two fixed
            // choices instead of the result's categories.
            case R.id.ll_moren:
                MobclickAgent.onEvent(this, "search_product_moren");
                isMoren = true;
                isFahuocang = false;
                tv_moren.setTextColor(getResources().getColor(R.color.BackgroudRed));
                tv_fahuocang.setTextColor(getResources().getColor(R.color.text_999999));
                tv_jiage.setTextColor(getResources().getColor(R.color.text_999999));
                iv_moren.setImageResource(R.mipmap.icon_mr_down);
                iv_jiage.setImageResource(R.mipmap.icon_up_down_gray);
                if ("2".equals(flag))
                    moren = new String[]{"默认", "热度"};
                showPopupWindow(line_one);
                break;
            // Drops focus and closes the keyboard before finishing.
            case R.id.top_back:
                et_search_product.clearFocus();
                et_search_product.setFocusable(false);
                InputMethodManager imm1 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(et_search_product.getWindowToken(), 0);
                finish();
                break;
            case R.id.ll_chanage:
                // Ignores taps less than 500 ms after the last accepted one; for example, taps at
                // 1000 ms and 1300 ms trigger only one switch.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                if (isWholeShow) {//全部展示
                    isWholeShow = false;
                    iv_change.setImageResource(R.mipmap.change);
                } else {//list展示
                    isWholeShow = true;
                    iv_change.setImageResource(R.mipmap.change_list);
                }
                // The adapter swaps first, then page 1 is fetched again, so the new layout fills
                // from a fresh first page.
                initRecyclerView();
                pageIndex = 1;
                mRecyclerView.showLoading();
                getSearchProductLists(moids);
                bt_top.setVisibility(View.GONE);
                break;
            case R.id.bt_top:
                mRecyclerView.scrollToPosition(0);
                break;
            // Opens the store's category screen for the current storeId.
            case R.id.btn_noserach_class:
                Intent intent3 = new Intent(this, ShopClassActivity.class);
                intent3.putExtra("storeId", storeId);
                startActivity(intent3);
                break;
            // Customer chat needs login and is started with the current trimmed keyword.
            case R.id.btton6:
                MobclickAgent.onEvent(this, "search_product_chat");
                if (FastData.isLogin()) {
                    ChatCustomerUtil.chat(this,et_search_product.getText().toString().trim());
                } else {
                    LoginDelegate.goToLogin(getCurrentActivity());
                }
                break;
            case R.id.ll_delete_text:
                et_search_product.setText("");
                break;
            // Opens the brand filter drawer and asks it to refresh only when its inputs changed
            // since the last time it opened.
            case R.id.ll_filter: {
                String text;
                if (TextUtils.isEmpty(et_search_product.getText().toString())) {
                    text = "";
                } else {
                    text = et_search_product.getText().toString();
                }
                // A refresh is posted when the keyword or category went from empty to set, from
                // set to empty, or changed value; for example, first opening with keyword "a" (old
                // value null) posts one, and opening again unchanged does not.
                if ((TextUtils.isEmpty(oldSearchStr) && !TextUtils.isEmpty(text)) ||
                        (!TextUtils.isEmpty(oldSearchStr) && TextUtils.isEmpty(text)) ||
                        (TextUtils.isEmpty(oldCatergoryId) && !TextUtils.isEmpty(moids)) ||
                        (!TextUtils.isEmpty(oldCatergoryId) && TextUtils.isEmpty(moids)) ||
                        ((!TextUtils.isEmpty(oldSearchStr) && !oldSearchStr.equals(text))) ||
                        (!TextUtils.isEmpty(oldCatergoryId) && !oldCatergoryId.equals(moids))) {
                    EventBus.getDefault().post(new RefreshProductFilterEvent(text, moids,TextUtils.isEmpty(couponId) ? "" : couponId));
                } else {
                    // Even with the same keyword and category, a category pick from the popup
                    // still forces a refresh.
                    if (isBrandIdChange) {
                        EventBus.getDefault().post(new RefreshProductFilterEvent(text, moids,TextUtils.isEmpty(couponId) ? "" : couponId));
                    }
                }
                isBrandIdChange = false;
                drawerLayout.openDrawer(Gravity.RIGHT);
                drawerLayout.showContextMenu();
                // Remembers what the drawer was last built with, for the next comparison.
                oldCatergoryId = moids;
                oldSearchStr = text;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set by a category pick and cleared each time the filter drawer opens.
     */
    private boolean isBrandIdChange = false;

    /**
     * Receives the drawer's brand choice on the main thread, then closes the drawer and reloads
     * page 1 with those brands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductFilterEvent event) {
        drawerLayout.closeDrawers();
        brandIds = event.getBrandIds();
        pageIndex = 1;
        mRecyclerView.showLoading();
        getSearchProductLists(moids);
        //筛选
    }

    /**
     * Closes the filter drawer when that event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseDrawerEvent event) {
        drawerLayout.closeDrawers();
    }

    /**
     * Keyword and category from the last time the filter drawer opened; both are null until then.
     */
    private String oldCatergoryId, oldSearchStr;

    /**
     * Grid adapter that builds each cell as a GoodItemView over the shared dataList.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        public DataAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new GoodItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodBean goodBean = dataList.get(position);
            ((ViewHolder) holder).setData(goodBean);

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private GoodItemView itemView;

            public ViewHolder(GoodItemView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            /**
             * The price label opens login only when the item's price display type is "5"; the
             * listener is set to null otherwise so recycled cells do not keep it.
             */
            public void setData(GoodBean goodBean) {
                itemView.tvLoginSeePrice.setTag(R.string.tag_ex, goodBean);
                itemView.tvLoginSeePrice.setOnClickListener("5".equals(goodBean.getPriceShowTypeNew()) ? this : null);
                itemView.setGoodBean(goodBean);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_login_see_price:
                        LoginDelegate.goToLogin(getCurrentActivity());
                        break;
                }
            }
        }
    }

    /**
     * List adapter matching DataAdapter, but it builds each row as a GoodItemWholeView.
     */
    private class DataWholeAdapter extends RecyclerView.Adapter {
        public DataWholeAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new GoodItemWholeView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodBean goodBean = dataList.get(position);
            ((ViewHolder) holder).setData(goodBean);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private GoodItemWholeView itemView;

            public ViewHolder(GoodItemWholeView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            /**
             * Same rule as the grid cell: only display type "5" makes the price label open login.
             */
            public void setData(GoodBean goodBean) {
                itemView.tvLoginSeePrice.setTag(R.string.tag_ex, goodBean);
                itemView.tvLoginSeePrice.setOnClickListener("5".equals(goodBean.getPriceShowTypeNew()) ? this : null);
                itemView.setGoodBean(goodBean);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_login_see_price:
                        LoginDelegate.goToLogin(getCurrentActivity());
                        break;
                }
            }
        }
    }


}
