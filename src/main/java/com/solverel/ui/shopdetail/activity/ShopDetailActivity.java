/*
 * Shows one store's page: a collapsing header with the store's details, contact options,
 * promotions and follow state, above a pull-to-refresh product list with three modes. onCreate
 * reads the intent extras, then initView binds the views, wires the app-bar fade and the list's
 * refresh and next-page listeners, and calls getShopDetail, whose success callback fills the
 * header and picks the first product tab. The field flagRefresh ("NEW", "ALL" or "ALL_N") records
 * the current list mode, pageIndexAll the page last requested and pageCount the page total from
 * the last response, and the refresh and paging listeners branch on these. Sharing goes through
 * Umeng, and finish() only closes the activity while SolveRelApp.shareBoolean is true, so onShare,
 * the back key, the back icon and onActivityResult together control when the screen can close.
 */
package com.solverel.ui.shopdetail.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.entity.ShopDeltailGoodsBean;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.entity.responses.shop.ShopDetailResponse;
import com.solverel.common.okhttp.formvp.presentaion.CollectPresentation;
import com.solverel.common.okhttp.formvp.presentaion.ShopPresentation;
import com.solverel.common.okhttp.formvp.presenter.CollectPresenter;
import com.solverel.common.okhttp.formvp.presenter.ShopPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;
import com.solverel.ui.homepage.search.adapter.PhoneAdapter;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.adapter.ShopDetailNewAdapter;
import com.solverel.ui.shopdetail.adapter.ShopGoodsAdapter;
import com.solverel.ui.shopdetail.adapter.StoreDetailTypeAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import solverel.statusbar.StatusBarHelper;

public class ShopDetailActivity extends BasePresenterActivity implements View.OnClickListener {

    /**
     * Starts this screen with four string extras. onCreate reads "flag" only when "from" equals
     * "productDetail", and onStart then uses it to reopen a product tab.
     */
    public static void open(Context context, String storeId, String hitId, String from, String flag) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("hitId", hitId);
        intent.putExtra("from", from);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private String flag;
    private String from;

    /**
     * Remembers which icon set the app-bar listener last applied, so the full-expand and
     * full-collapse icon swaps run once per change. INTERNEDIATE only records that the header is
     * between the two ends.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Login state read once in onCreate; onResume compares it with the current state to decide
     * whether to reload.
     */
    private boolean myIsLogin;
    private String hitId;
    private AppBarLayout appBarLayout;
    private ImageView iv_back;
    private ImageView iv_search;
    private ImageView image_shop_preview;
    private MessageMoreView iv_shar;
    private CollectPresentation.Presenter collectPresenter;
    private Toolbar toolbar;
    private ShopPresentation.Presenter presenter;
    private ActionMenuDialogFragment dialogFragment;
    private TStatusView tstatus_view;
    /**
     * Fields ending in _two are the second, full-width rows that the tv_* click handlers show when
     * the first-row text does not fit.
     */
    private TextView textView_type_name, tv_phone, tv_manage_scope,tv_manage_scope_two, tv_area,tv_area_two, tv_address,tv_address_two, tv_shop_name, my_title, tv_details, tv_see_details,tv_see_details_campaign;
    private LinearLayout ll_good_class, ll_contact, ll_call, lin_campaign;
    private PullRecyclerViewWithStatusView recyclerview;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starts empty, is set from the "storeId" extra, and getShopDetail later replaces it with the
     * id the server returns.
     */
    private String storeId = "";
    private boolean isQuan = true;
    private ShopDetailResponse shopDetailResponse;
    private ShopDetailNewAdapter shopDetailNewAdapter;
    private StoreDetailTypeAdapter storeDetailTypeAdapter;
    private LinearLayout ll_head;
    private NestedScrollView nestedScrollView;
    private ImageView iv_guanzhu;
    private LinearLayout ll_new_good;
    private LinearLayout ll_dpjj;
    private LinearLayout ll_all_good;
    private LinearLayout ll_all_good_v;
    private ImageView iv_new_good, iv_dpjj, iv_qbsp,iv_qbsp_v;
    private LinearLayout ll_area_two, ll_address, ll_manage_scope_two,ll_phone_two;
    private View line_area, line_address, line_manage_scope,line_phone;
    private TextView textViewShow,tv_phone_two;

    /**
     * Per-row toggles for the expanded second rows of address, area, business scope and phone;
     * each tap on an overflowing row flips its flag.
     */
    private boolean addressShow = false, areaShow = false, manageScopeShow = false, phoneShow = false;
    /**
     * which selects what telephoneStatistics does after its request returns ("2" chat, "3"
     * message); telephone holds the number picked in the call dialog.
     */
    private String which,telephone;
    private List<String> mobile;
    private PhoneAdapter adapter;
    /**
     * Half the display width minus 30 px; for a 1080 px wide display it is (1080 - 30) / 2 = 525.
     */
    private int height;
    private int width = 0;
    private int imageHeight = 0;
    private UMImage image;
    private boolean allOrNew = false;
    private boolean shopIntro = true;
    private ShopGoodsAdapter shopGoodsAdapter;
    private RecyclerView.OnScrollListener backTopListener;
    /**
     * pageIndexAll is the page counter shared by all three list modes. pageIndex is only reset by
     * the intro tab.
     */
    private int pageIndex = 1;
    private int pageIndexAll = 1;
    /**
     * Empty until a list mode is chosen, so a refresh or next-page before then takes the new-goods
     * branch of each listener.
     */
    private String flagRefresh = "";

    private String equCode;

    private Button bt_top;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private String sharememo;
    private boolean isAudit;
    private SHARE_MEDIA share_media;
    /**
     * Page total from the latest list response. getAllGood() sets it to 1, so the category list
     * never pages further.
     */
    private int pageCount;
    /**
     * Starts null, so the first offset event always assigns a state and applies an icon set.
     */
    private CollapsingToolbarLayoutState state;//伸缩头部的状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetail);
        // The presenter must exist before initView, because initView ends by calling
        // getShopDetail, which uses it.
        presenter = new ShopPresenter(this);
        myIsLogin = FastData.isLogin();
        try {
            // A missing extra gives null rather than an exception, and getShopDetail then returns
            // early, leaving the status view in its loading state.
            storeId = getIntent().getStringExtra("storeId");
        } catch (Exception e) {
            storeId = "";
        }
        Log.i("test","h5的："+storeId);

        try {
            hitId = getIntent().getStringExtra("hitId");
            from = getIntent().getStringExtra("from");
        } catch (Exception e) {
            hitId = "";
        }
        // flag is only meaningful for launches from the product detail screen; onClick later
        // overwrites it with "-1".
        if ("productDetail".equals(from)){
            flag = getIntent().getStringExtra("flag");
        }

        height = (getWindowManager().getDefaultDisplay().getWidth() - 30) / 2;
        initView();
    }

    /**
     * Opens the action menu whose share entry calls onShare, and records an analytics event for
     * the tap.
     */
    private void showActionMenu() {
        MobclickAgent.onEvent(this, "shop_click_share");
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.show(this);
        dialogFragment.setShareAction(v -> onShare());
    }

    private void initView() {
        width = ConnecStatusUtils.getWidths(this);
        // Same half-width formula as height but using the width from ConnecStatusUtils.
        imageHeight = (width - 30) / 2;
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_shar = (MessageMoreView) findViewById(R.id.iv_shar);
        // Each tap on the more icon opens the action menu; an error in the click stream is only
        // logged.
        RxView.clicks(iv_shar)
                .subscribe(
                        o -> showActionMenu(),
                        e -> Log.e("ShopDetail", "error", e)
                );

        tv_phone = (TextView) findViewById(R.id.tv_phone);

        tstatus_view = (TStatusView) findViewById(R.id.tstatus_view);
        // The page-level status view stays in loading until getShopDetail's callback calls
        // finish() on it or an error is shown.
        tstatus_view.showLoading();
        my_title = (TextView) findViewById(R.id.my_title);
        tv_phone_two = (TextView) findViewById(R.id.tv_phone_two);

        tv_manage_scope = (TextView) findViewById(R.id.tv_manage_scope);
        tv_manage_scope_two = (TextView) findViewById(R.id.tv_manage_scope_two);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_area_two = (TextView) findViewById(R.id.tv_area_two);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address_two = (TextView) findViewById(R.id.tv_address_two);
        tv_details = (TextView) findViewById(R.id.tv_details);
        tv_see_details = (TextView) findViewById(R.id.tv_see_details);
        tv_see_details_campaign = (TextView) findViewById(R.id.tv_see_details_campaign);

        ll_good_class = (LinearLayout) findViewById(R.id.ll_good_class);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        lin_campaign = (LinearLayout) findViewById(R.id.lin_campaign);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        recyclerview = (PullRecyclerViewWithStatusView) findViewById(R.id.recyclerView);
        textViewShow = (TextView) findViewById(R.id.textViewShow);

        line_area = findViewById(R.id.line_area);
        ll_area_two = (LinearLayout) findViewById(R.id.ll_area_two);
        line_address = findViewById(R.id.line_address);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        line_manage_scope = findViewById(R.id.line_manage_scope);
        ll_manage_scope_two = (LinearLayout) findViewById(R.id.ll_manage_scope_two);
        line_phone = findViewById(R.id.line_phone);
        ll_phone_two = (LinearLayout) findViewById(R.id.ll_phone_two);

        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        textView_type_name = (TextView) findViewById(R.id.textView_type_name);
        image_shop_preview = (ImageView) findViewById(R.id.iv_bg);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);

        iv_guanzhu = (ImageView) findViewById(R.id.iv_guanzhu);
        iv_new_good = (ImageView) findViewById(R.id.iv_new_good);

        ll_new_good = (LinearLayout) findViewById(R.id.ll_new_good);
        ll_dpjj = (LinearLayout) findViewById(R.id.ll_dpjj);
        ll_all_good = (LinearLayout) findViewById(R.id.ll_all_good);
        ll_all_good_v = (LinearLayout) findViewById(R.id.ll_all_good_v);

        iv_qbsp_v = (ImageView) findViewById(R.id.iv_qbsp_v);
        iv_dpjj = (ImageView) findViewById(R.id.iv_dpjj);
        iv_qbsp = (ImageView) findViewById(R.id.iv_qbsp);
        bt_top=(Button)findViewById(R.id.bt_top);

        // Adds spacing between list items; the argument is passed to DataItemDecoration as it
        // stands.
        recyclerview.addItemDecoration(new DataItemDecoration(10));

        //状态栏处理
        int statusbarHeight = StatusBarHelper.getStatusbarHeight(getCurrentActivity());
        // In full-screen mode the header draws under the status bar, so it grows by the bar height
        // and is padded down by the same amount. Example at density 3 with a 72 px bar: 150 + 72 =
        // 222 px tall, content starting 72 px down.
        if (StatusBarHelper.isFullScreen(getCurrentActivity())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 50.0F) + statusbarHeight;
            ll_head.setLayoutParams(layoutParams);
            ll_head.setPadding(0, statusbarHeight, 0, 0);
        }

        // toolbarHeight uses the status bar height even when the header was not enlarged above.
        int toolbarHeight = statusbarHeight + DensityUtil.dip2px(this, 50.0F);

        // Collapsible distance is the 262 dp header minus the toolbar. Example at density 3 with a
        // 72 px bar: 786 - 222 = 564 px, half 282. The header must be taller than the toolbar,
        // since scrollDistance is a divisor below and zero would throw.
        int scrollDistance = DensityUtil.dip2px(this, 262.0F) - toolbarHeight;//伸缩头部可以伸缩滚动的距离

        int scrollDistanceHalf = scrollDistance / 2;//伸缩距离的中间值

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingbar);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        // Runs on every app-bar offset change. It fades the header background and title in with
        // the scroll and cross-fades two icon sets around the halfway point.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appbar, verticalOffset) -> {
            toolbar.setBackgroundColor(this.getResources().getColor(R.color.transparent));
            int distance = Math.abs(verticalOffset); //头部伸缩的距离

            // The operands are ints, so the percentage is truncated before it becomes a float.
            // Example with scrollDistance 564: distance 282 gives 28200 / 564 = 50, alpha 127.5,
            // cast to 127; distance 564 gives 100 and alpha 255.
            float scale1 = distance * 100 / scrollDistance;  //比例为100内合适些

            Log.i("test", "scale1Toobar=" + scale1);

            float alpha = scale1 * 255 / 100;  //颜色渐变

            // The percentage can exceed 100 when the total scroll range is larger than
            // scrollDistance, so alpha is capped at the maximum 255.
            if (alpha > 255) {
                alpha = 255;
            }

            ll_head.setBackgroundColor(Color.argb((int) alpha, 241, 241, 241));
            my_title.setTextColor(Color.argb((int) alpha, 51, 51, 51));

            // In the first half the dark icons fade out; in the second half the light icons fade
            // in. Example with half 282: distance 141 gives alpha (282 - 141) / 282 = 0.5. At
            // exactly 282 neither branch runs and the icons keep their previous alpha and images.
            if (distance < scrollDistanceHalf) {
                float k = (float) (scrollDistanceHalf - distance) / scrollDistanceHalf;

                iv_back.setAlpha(k);
                iv_search.setAlpha(k);
                iv_shar.setAlpha(k);
                iv_back.setImageResource(R.drawable.ic_action_back_dark);
                iv_search.setImageResource(R.drawable.ic_action_search_dark);
                iv_shar.setImageResource(R.drawable.ic_action_more_dark);

            } else if (distance > scrollDistanceHalf) {
                float k = (float) (distance - scrollDistanceHalf) / scrollDistanceHalf;

                iv_back.setAlpha(k);
                iv_search.setAlpha(k);
                iv_shar.setAlpha(k);
                iv_back.setImageResource(R.drawable.icon_navigation_back);
                iv_search.setImageResource(R.drawable.ic_action_search);
                iv_shar.setImageResource(R.drawable.ic_more);
            }

            collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
            // The state checks apply the full-expand and full-collapse icon sets only when the
            // state changes, so repeated events at either end do not reset the images.
            if (verticalOffset == 0) {//完全展开
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;//修改状态

                    iv_back.setImageResource(R.drawable.ic_action_back_dark);
                    iv_search.setImageResource(R.drawable.ic_action_search_dark);
                    iv_shar.setImageResource(R.drawable.ic_action_more_dark);
                }
            } else if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) {//完全折叠
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态

                    iv_back.setImageResource(R.drawable.icon_navigation_back);
                    iv_search.setImageResource(R.drawable.ic_action_search);
                    iv_shar.setImageResource(R.drawable.ic_more);
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态
                }
            }

            // Before Lollipop the faded background is replaced outright: solid once scale1 reaches
            // 1 percent, transparent at 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                if (scale1 >= 1) {
                    ll_head.setBackgroundColor(this.getResources().getColor(R.color.f9));
                } else {
                    ll_head.setBackgroundColor(Color.TRANSPARENT);
                }
        });


        // Every view registered here is handled by onClick's switch on the view id.
        ll_all_good.setOnClickListener(this);
        ll_dpjj.setOnClickListener(this);
        ll_new_good.setOnClickListener(this);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        iv_guanzhu.setOnClickListener(this);
        ll_good_class.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_manage_scope.setOnClickListener(this);
        bt_top.setOnClickListener(this);
        ll_all_good_v.setOnClickListener(this);

        // The pair leaves the all-goods tab unselected; getShopDetail's callback selects the first
        // tab once details arrive.
        ll_all_good.setSelected(true);
        ll_all_good.setSelected(false);

        ll_head.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // getShopDetail is the only load started here; product loading begins from its callback or
        // from onStart.
        getShopDetail();

        recyclerview.showLoading();
        // Pull-to-refresh restarts the current mode at page 1: category list for "ALL", first flat
        // page for "ALL_N", first new-goods page otherwise.
        recyclerview.setOnRefreshListener(refreshLayout -> {
            if (flagRefresh.equals("ALL")) {
                pageIndexAll = 1;
                flagRefresh = "ALL";
                getAllGood();
            } else if (flagRefresh.equals("ALL_N")) {
                pageIndexAll = 1;
                flagRefresh = "ALL_N";
                getAllGood(pageIndexAll);
            } else {
                pageIndexAll = 1;
                getNewGood(pageIndexAll);
            }
        });
        // Loads the next page while pageIndexAll is below pageCount. Example: pageCount 3 and
        // pageIndexAll 2 loads page 3, and the next pull stops. In "ALL" mode pageCount is 1, so
        // reaching the end switches to the flat all-goods tab at page 1.
        recyclerview.setNextPageListener(view -> {
            if (flagRefresh.equals("ALL")) {
                if (pageIndexAll < pageCount) {
                    pageIndexAll++;
                    getAllGood();
                } else {
                    recyclerview.finishLoadmore();
                    chooseAllGood_v(1);
                }
            } else if (flagRefresh.equals("ALL_N")) {
                if (pageIndexAll < pageCount) {
                    pageIndexAll++;
                    getAllGoodPager(pageIndexAll);
                } else {
                    recyclerview.finishLoadmore();
                }
            } else {
                if (pageIndexAll < pageCount) {
                    pageIndexAll++;
                    getNewGoodPager(pageIndexAll);
                } else {
                    recyclerview.finishLoadmore();
                }
            }
        });

    }

    /**
     * Appends a new-goods page to the adapter that getNewGood created, so getNewGood must run
     * first. An empty page appends nothing and leaves the loading indicators as they are.
     * pageCount is not changed here.
     */
    private void getNewGoodPager(int pageIndex) {
        flagRefresh = "NEW";
        presenter.loadGoodsOrderByNew(storeId, pageIndex, shopDeltailNewBeanBaseResponse -> {
            LoadingDialog.hide();
            if (shopDeltailNewBeanBaseResponse.isSuccess()) {
                if (shopDeltailNewBeanBaseResponse.getResult().getList().size() != 0) {
                    shopDetailNewAdapter.getNewDataList().addAll(shopDeltailNewBeanBaseResponse.getResult().getList());
                    shopDetailNewAdapter.notifyDataSetChanged();
                    recyclerview.finishLoading();
                    recyclerview.finishRefresh();
                }
            } else {
                ToastUtil.show(shopDeltailNewBeanBaseResponse.getMsg());
                LoadingDialog.hide();
                recyclerview.finishLoading();
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Appends a flat all-goods page to the adapter that initGoodsData created, and refreshes
     * pageCount from the response. The "5" argument is passed to the presenter as it stands.
     */
    private void getAllGoodPager(int pageIndex) {
        flagRefresh = "ALL_N";
        presenter.loadGoods(storeId, "5", pageIndex, shopDeltailNewBeanBaseResponse -> {
            if (shopDeltailNewBeanBaseResponse.isSuccess()) {
                if (shopDeltailNewBeanBaseResponse.getResult() != null) {
                    pageCount = shopDeltailNewBeanBaseResponse.getResult().getSize();
                    initGoodsDataPager(shopDeltailNewBeanBaseResponse.getResult().getList());
                }
            } else {
                ToastUtil.show(shopDeltailNewBeanBaseResponse.getMsg());
                recyclerview.finishLoading();
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Loads the store details and fills the header. An empty storeId returns before any request.
     * An empty hitId is normalised to "" first, so a null is never sent.
     */
    public void getShopDetail() {
        if (TextUtils.isEmpty(hitId)) {
            hitId = "";
        }

        if (TextUtils.isEmpty(storeId)) {
            Log.e(TAG, "storeId is null");
            return;
        }
        presenter.loadDetail(storeId, hitId, stringBaseResponse -> {
            LoadingDialog.hide();
            tstatus_view.finish();
            if (stringBaseResponse.isSuccess()) {
                shopDetailResponse = stringBaseResponse.getResult();
                // Later requests (list loads, follow, chat, call stats) use the id from this
                // response, not the one from the intent.
                storeId = stringBaseResponse.getResult().getId();
                // Joins the work numbers with two spaces, e.g. ["111", "222"] becomes "111  222".
                // The result is empty when the list is empty, and the list itself must not be
                // null.
                StringBuilder phone = new StringBuilder("");
                if (!stringBaseResponse.getResult().getWorktel().isEmpty()) {
                    for (String s : stringBaseResponse.getResult().getWorktel()) {
                        if (phone.length() == 0) {
                            phone.append(s);
                        } else {
                            phone.append("  ").append(s);
                        }

                    }
                }
                tv_phone.setText(phone.toString());
                tv_phone_two.setText(phone.toString());

                // Picks the first product tab and starts its load: the category list when
                // categories are shown, otherwise the flat all-goods list at page 1.
                if (stringBaseResponse.getResult().getShowCategory()) {
                    ll_all_good.setVisibility(View.VISIBLE);
                    ll_new_good.setVisibility(View.GONE);
                    chooseAllGood();
                } else {
                    chooseAllGood_v(1);
                    ll_all_good.setVisibility(View.GONE);
                    ll_new_good.setVisibility(View.VISIBLE);
                }

                tv_manage_scope.setText(stringBaseResponse.getResult().getMgrscope());
                tv_manage_scope_two.setText(stringBaseResponse.getResult().getMgrscope());

                // Area reads "province>city>area" and is blanked when the province is empty; the
                // city and area names are used as they come.
                if (StringUtil.isEmpty(stringBaseResponse.getResult().getProvinceName())) {
                    tv_area.setText("");
                    tv_area_two.setText("");
                } else {
                    String address=String.format(Locale.CHINA,"%s>%s>%s",stringBaseResponse.getResult().getProvinceName(),stringBaseResponse.getResult().getCityName(),stringBaseResponse.getResult().getAreaName());
                    tv_area.setText(address);
                    tv_area_two.setText(address);
                }
                tv_address.setText(stringBaseResponse.getResult().getAddr());
                tv_address_two.setText(stringBaseResponse.getResult().getAddr());

                // With a memo the memo text is shown; without one only the placeholder view is
                // shown.
                if (!TextUtils.isEmpty(stringBaseResponse.getResult().getMemo())) {
                    tv_see_details.setVisibility(View.GONE);
                    tv_details.setText(stringBaseResponse.getResult().getMemo());
                    tv_details.setVisibility(View.VISIBLE);
                } else {
                    tv_details.setVisibility(View.GONE);
                    tv_see_details.setVisibility(View.VISIBLE);
                }

                // Builds one row per promotion, labelling type "1" and "2" with their own text and
                // anything else with a third. The container is cleared before the new rows go in,
                // so reloads from onResume replace the old rows instead of adding to them.
                if (stringBaseResponse.getResult().getStoreGoodsActivityList().size() > 0) {
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < stringBaseResponse.getResult().getStoreGoodsActivityList().size(); i++) {
                        View view = View.inflate(this, R.layout.item_shopdetail_promotion, null);
                        TextView type = (TextView) view.findViewById(R.id.image_pdservice);
                        TextView details = (TextView) view.findViewById(R.id.tv_pdservice_name);
                        details.setText(stringBaseResponse.getResult().getStoreGoodsActivityList().get(i).getVisitcontent());
                        if (stringBaseResponse.getResult().getStoreGoodsActivityList().get(i).getType().equals("1")) {
                            type.setText("满赠");
                        } else if (stringBaseResponse.getResult().getStoreGoodsActivityList().get(i).getType().equals("2")) {
                            type.setText("满减");
                        } else {
                            type.setText("其他");
                        }
                        linearLayout.addView(view);
                    }
                    // 重新加载详情时先清掉旧的活动列表
                    lin_campaign.removeAllViews();
                    lin_campaign.addView(linearLayout);
                    lin_campaign.setVisibility(View.VISIBLE);
                    tv_see_details_campaign.setVisibility(View.GONE);
                } else {
                    lin_campaign.setVisibility(View.GONE);
                    tv_see_details_campaign.setVisibility(View.VISIBLE);
                }

                // Read by the chat flow in telephoneStatistics; the contact tap refreshes it
                // before use.
                isAudit = stringBaseResponse.getResult().isAudit();

                // The follow icon mirrors the server's collect flag; collectShop and
                // cancelCollectShop keep it and shopDetailResponse in step afterwards.
                if (stringBaseResponse.getResult().getCollect()) {
                    iv_guanzhu.setImageResource(R.mipmap.icon_dianpu_yiguanzhu);
                } else {
                    iv_guanzhu.setImageResource(R.mipmap.icon_dianpu_guanzhu);
                }

                String path = stringBaseResponse.getResult().getPath();
                ImageUtil.displayImage(path, image_shop_preview);
                tv_shop_name.setText(stringBaseResponse.getResult().getName());
                // The share thumbnail is built from the same image path as the header picture.
                image = new UMImage(getCurrentActivity(), "https://files.example/" + path);

                // The share text falls back to a fixed sentence when the store has no share memo.
                sharememo = stringBaseResponse.getResult().getShare().getMemo();
                if (StringUtil.isEmpty(sharememo)) {
                    sharememo = "刚刚在天天爱车发现一家不错得店铺，分享给你，快来看看";
                }
                // A fresh list each load; the call dialog reads it and an empty or null list shows
                // a toast instead.
                mobile = new ArrayList<>();
                mobile.addAll(stringBaseResponse.getResult().getWorktel());
            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Loads the first new-goods page into a new adapter on a two-column grid, replacing whatever
     * list was shown. With no items the list is hidden and textViewShow is shown in its place.
     * pageCount is only updated when items came back.
     */
    public void getNewGood(int pageIndex) {
        flagRefresh = "NEW";
        presenter.loadGoodsOrderByNew(storeId, pageIndex, shopDeltailNewBeanBaseResponse -> {
            LoadingDialog.hide();
            if (shopDeltailNewBeanBaseResponse.isSuccess()) {
                if (shopDeltailNewBeanBaseResponse.getResult().getList().size() == 0) {
                    recyclerview.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 2));
                    recyclerview.setBackgroundColor(getResources().getColor(R.color.Background));
                    shopDetailNewAdapter = new ShopDetailNewAdapter(getCurrentActivity());
                    shopDetailNewAdapter.getNewDataList().clear();
                    shopDetailNewAdapter.getNewDataList().addAll(shopDeltailNewBeanBaseResponse.getResult().getList());
                    recyclerview.setAdapter(shopDetailNewAdapter);
                    shopDetailNewAdapter.notifyDataSetChanged();
                    recyclerview.finishLoading();
                    recyclerview.finishRefresh();
                    recyclerview.setVisibility(View.INVISIBLE);
                    textViewShow.setVisibility(View.VISIBLE);
                } else {
                    pageCount = shopDeltailNewBeanBaseResponse.getResult().getSize();
                    recyclerview.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 2));
                    recyclerview.setBackgroundColor(getResources().getColor(R.color.Background));
                    shopDetailNewAdapter = new ShopDetailNewAdapter(getCurrentActivity());
                    shopDetailNewAdapter.getNewDataList().clear();
                    shopDetailNewAdapter.getNewDataList().addAll(shopDeltailNewBeanBaseResponse.getResult().getList());
                    textViewShow.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    recyclerview.setAdapter(shopDetailNewAdapter);
                    shopDetailNewAdapter.notifyDataSetChanged();
                    recyclerview.finishLoading();
                    recyclerview.finishRefresh();
                }
            } else {
                ToastUtil.show(shopDeltailNewBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Loads one flat all-goods page on a new two-column grid. The layout manager is stored in
     * gridLayoutManager because initGoodsData's scroll listener reads its first visible position.
     */
    public void getAllGood(int pageIndex) {
        presenter.loadGoods(storeId, "5", pageIndex, shopDeltailNewBeanBaseResponse -> {
            if (shopDeltailNewBeanBaseResponse.isSuccess()) {
                if (shopDeltailNewBeanBaseResponse.getResult() != null) {
                    //必须有布局
                    gridLayoutManager = new GridLayoutManager(getCurrentActivity(), 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                    recyclerview.setBackgroundColor(getResources().getColor(R.color.Background));

                    // This response sets the page total that the next-page listener checks in
                    // "ALL_N" mode.
                    pageCount = shopDeltailNewBeanBaseResponse.getResult().getSize();
                    initGoodsData(shopDeltailNewBeanBaseResponse.getResult().getList());
                }
            } else {
                ToastUtil.show(shopDeltailNewBeanBaseResponse.getMsg());
                recyclerview.finishLoading();
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Loads the whole category-grouped list in one request straight from the API service. Results
     * are observed on the main thread because the callback touches views. pageCount is fixed at 1,
     * so the first next-page request ends the list.
     */
    public void getAllGood() {
        Api.getApiServiceInstance().loadShopAllGoods(storeId).observeOn(AndroidSchedulers.mainThread()).subscribe(shopDeletailBeanBaseResponse -> {
            if (shopDeletailBeanBaseResponse.isSuccess()) {
                if (shopDeletailBeanBaseResponse.getResult().getGoods() != null) {
                    pageCount = 1;
                    recyclerview.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
                    initGoodsDataFen(shopDeletailBeanBaseResponse.getResult().getGoods());
                }
            } else {
                ToastUtil.show(shopDeletailBeanBaseResponse.getMsg());
                recyclerview.finishLoading();
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    public void initGoodsData(List<GoodBean> lists) {
        // A new adapter each call, so page 1 replaces any earlier pages; initGoodsDataPager then
        // appends later pages to this adapter.
        shopGoodsAdapter = new ShopGoodsAdapter(getCurrentActivity());
        shopGoodsAdapter.getAlldataList().clear();
        shopGoodsAdapter.getAlldataList().addAll(lists);
        shopGoodsAdapter.notifyDataSetChanged();
        // The back-to-top button appears once the first visible item index reaches 10 and hides
        // below that. Each call to initGoodsData replaces the listener registered by the previous
        // call.
        if (backTopListener != null) {
            recyclerview.getRecyclerView().removeOnScrollListener(backTopListener);
        }
        backTopListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the grid manager stored by the latest getAllGood(int); this listener is
                // only added in that mode.
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem >= 10) {
                    setBackTopShow(true);
                } else {
                    setBackTopShow(false);
                }
            }
        };
        recyclerview.getRecyclerView().addOnScrollListener(backTopListener);
        recyclerview.setAdapter(shopGoodsAdapter);
        recyclerview.finishLoading();
        recyclerview.finishRefresh();
    }

    /**
     * VISIBLE or GONE only, so a hidden button takes no space.
     */
    private void setBackTopShow(boolean isShow) {
        if (isShow) {
            bt_top.setVisibility(View.VISIBLE);
        } else {
            bt_top.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the category-grouped list in a new adapter that is given the current storeId.
     */
    public void initGoodsDataFen(List<ShopDeltailGoodsBean> lists) {
        storeDetailTypeAdapter = new StoreDetailTypeAdapter(getCurrentActivity(), storeId);
        storeDetailTypeAdapter.getDataList().clear();
        storeDetailTypeAdapter.getDataList().addAll(lists);
        recyclerview.setAdapter(storeDetailTypeAdapter);
        recyclerview.finishLoading();
        recyclerview.finishRefresh();
    }

    /**
     * Requires shopGoodsAdapter from an earlier initGoodsData; appends rather than replaces.
     */
    public void initGoodsDataPager(List<GoodBean> lists) {
        shopGoodsAdapter.getAlldataList().addAll(lists);
        shopGoodsAdapter.notifyDataSetChanged();
        recyclerview.finishLoading();
        recyclerview.finishRefresh();
    }

    /**
     * Appends to the category adapter without touching the loading indicators.
     */
    public void initGoodsDataFenPager(List<ShopDeltailGoodsBean> lists) {
        storeDetailTypeAdapter.getDataList().addAll(lists);
        storeDetailTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Shared failure path for every request: it hides the loading dialog, stops the list spinner
     * and shows the error in the page status view.
     */
    private void showError(Throwable throwable) {
        LoadingDialog.hide();
        recyclerview.finishLoading();
        tstatus_view.showError(throwable);
        Log.e(TAG, "error", throwable);
    }

    /**
     * On success the cached response flag is updated with the icon, so the next follow tap calls
     * collectShop.
     */
    private void cancelCollectShop() {
        presenter.cancelCollect(storeId, stringBaseResponse -> {
            if (stringBaseResponse.isSuccess()) {
                shopDetailResponse.setCollect(false);
                iv_guanzhu.setImageResource(R.mipmap.icon_dianpu_guanzhu);
                ToastUtil.show("取消关注成功");
            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Mirror of cancelCollectShop: on success the cached flag becomes true, so the next tap
     * unfollows.
     */
    private void collectShop() {
        presenter.collectShop(storeId, stringBaseResponse -> {
            if (stringBaseResponse.isSuccess()) {
                shopDetailResponse.setCollect(true);
                iv_guanzhu.setImageResource(R.mipmap.icon_dianpu_yiguanzhu);
                ToastUtil.show("关注成功");
            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Reports a contact action to the server, then acts on which once any response arrives,
     * whether or not it succeeded. "2" opens chat only for an audited store and otherwise shows a
     * toast; "3" opens chat in message mode. The presenter is created on first use.
     */
    private void telephoneStatistics(String type) {
        LoadingDialog.showDialog(this);
        if (collectPresenter == null) {
            collectPresenter = new CollectPresenter(this);
        }
        collectPresenter.telephoneStatistics(storeId, type, telephone, stringBaseResponse -> {
            if ("2".equals(which)) {//跳联系商家
                if (isAudit) {
                    WindowsUtil.loginEaseChat(this, false, false, shopDetailResponse.getIm(), "");
                } else {
                    ToastUtil.show(this, "信息正在审核");
                }
            } else if ("3".equals(which)) {//留言
                WindowsUtil.loginEaseChat(this, true, false, shopDetailResponse.getIm(), "");
            }
            // The loading dialog shown at the start is hidden after the branch; on a request error
            // showError hides it instead.
            LoadingDialog.hide();
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Records the call locally and stores the store id and number, then opens the dialer with the
     * number filled in. ACTION_DIAL only prefills the dialer, so no call starts without the user.
     */
    private void telephoneStatistics2() {//本地存telephone
        LoadingDialog.showDialog(this);
        DataStatisticsUtil.saveDataClick(storeId, "shop_click_telephone", telephone, GreenDaoManager.getInstance().StoreClick);
        FastData.setStoreidTelephoneCall(storeId);
        FastData.setTelephonenumberTelephoneCall(telephone);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LoadingDialog.hide();
    }

    /**
     * When opened from product detail, flag "2" reopens the all-goods tab in its current form
     * ("ALL_N" flat, otherwise categories) and "3" reopens new goods. onStart also runs right
     * after onCreate, so this load can run alongside the one started from getShopDetail. onClick
     * sets flag to "-1", which stops these reloads after any tap.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if ("productDetail".equals(from)){
            if ("2".equals(flag)){
                if ("ALL_N".equals(flagRefresh)){
                    chooseAllGood_v(1);
                }else {
                    chooseAllGood();
                }
            }else if ("3".equals(flag)){
                chooseNewGood();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the details when login state differs from the value read in onCreate, then
        // reloads whichever product tab is selected. The intro tab is not reloaded.
        if (!(myIsLogin == FastData.isLogin())) {
            getShopDetail();
            if (ll_new_good.isSelected()) {
                chooseNewGood();
            } else if (ll_all_good.isSelected()) {
                if ("ALL_N".equals(flagRefresh)) {
                    chooseAllGood_v(1);
                } else {
                    chooseAllGood();
                }
            }
        }
    }

    /**
     * Uses the share URL, title and image from the loaded details, so until they have loaded it
     * does nothing.
     */
    private void onShare() {
        if (shopDetailResponse == null) {
            return;
        }
        MobclickAgent.onEvent(this, "shop_click_share");
        DataStatisticsUtil.saveDataClick(storeId, "share", "", GreenDaoManager.getInstance().StoreClick);
        // Cleared before the share sheet opens; finish() explains what this blocks.
        SolveRelApp.shareBoolean = false;
        // Builds the Umeng share: text plus a web card with the details' share URL, title,
        // thumbnail and description. share_media and umShareListener are passed as they stand, and
        // the whole action goes to the dialog fragment to show.
        ShareAction shareAction = new ShareAction(this)
                .withText(sharememo);
        UMWeb web = new UMWeb(shopDetailResponse.getShare().getUrl());
        web.setTitle(shopDetailResponse.getShare().getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(sharememo);//描述
        shareAction.withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener);

        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.setShareAction(shareAction);
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    @Override
    public void onClick(View v) {
        // Every tap hides the empty-list text, and setting flag to "-1" stops onStart from
        // reloading a tab on later starts.
        textViewShow.setVisibility(View.GONE);
        flag = "-1";
        switch (v.getId()) {
            case R.id.bt_top:
                // Scrolls the inner RecyclerView, not the pull-refresh wrapper, back to the first
                // item.
                recyclerview.getRecyclerView().smoothScrollToPosition(0);
                break;
            case R.id.iv_back:
                DataStatisticsUtil.saveDataClick(storeId, " finish ", "", GreenDaoManager.getInstance().StoreClick);
                // Restores the flag before finish(), which would otherwise do nothing after a
                // share.
                SolveRelApp.shareBoolean = true;
                finish();
                break;
            case R.id.iv_guanzhu:
                DataStatisticsUtil.saveDataClick(storeId, "follow", "", GreenDaoManager.getInstance().StoreClick);
                MobclickAgent.onEvent(this, "shop_click_zg");
                // Logged-out users go to login. The collect state is read from the cached details,
                // so until they have loaded the tap does nothing.
                if (FastData.isLogin()) {
                    if (shopDetailResponse == null) {
                        break;
                    }
                    if (shopDetailResponse.getCollect()) {
                        cancelCollectShop();
                    } else {
                        collectShop();
                    }
                } else {
                    LoginDelegate.goToLogin(getCurrentActivity());
                }
                break;
            case R.id.iv_search:
                DataStatisticsUtil.saveDataClick(storeId, "search", "", GreenDaoManager.getInstance().StoreClick);
                MobclickAgent.onEvent(this, "shop_click_search");
                // Opens product search limited to this store; the extra arguments are passed to
                // Search_ProductActivity as they stand.
                Search_ProductActivity.open(this, storeId, "", "", "2", "", "");
                break;
            case R.id.ll_all_good:
                DataStatisticsUtil.saveDataClick(storeId, "all_flag_shop", "", GreenDaoManager.getInstance().StoreClick);
                // Switches to the category-grouped list and restarts paging at 1.
                flagRefresh = "ALL";
                pageIndexAll = 1;
                chooseAllGood();
                break;
            case R.id.ll_all_good_v:
                DataStatisticsUtil.saveDataClick(storeId, "all_shop", "", GreenDaoManager.getInstance().StoreClick);
                pageIndexAll = 1;
                // Switches to the flat all-goods list and requests page 1.
                flagRefresh = "ALL_N";
                chooseAllGood_v(pageIndexAll);
                break;
            case R.id.ll_call:
                DataStatisticsUtil.saveDataClick(storeId, "shop_click_tel", "", GreenDaoManager.getInstance().StoreClick);
                MobclickAgent.onEvent(this, "shop_click_tel");
                // Shows a picker dialog of the store's numbers at 75% of screen width, e.g. 810 px
                // on a 1080 px screen. With no numbers only a toast is shown.
                if (mobile != null && mobile.size() > 0) {
                    LinearLayout custom = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_access_tel, null);
                    custom.setGravity(Gravity.CENTER);
                    final Dialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.getWindow().setContentView(custom);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DisplayMetrics dm = getResources().getDisplayMetrics(); //获取屏幕分辨率
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = (int) (dm.widthPixels * 0.75);
                    dialog.getWindow().setAttributes(params);

                    try {
                        // Looks up the platform title divider by resource name; a missing divider
                        // is skipped and a lookup failure is caught and printed.
                        View mDivider = dialog.findViewById(getResources().getIdentifier("android:id/titleDivider", null, null));
                        if (mDivider != null) {
                            mDivider.setBackgroundResource(R.color.transparent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MyListView access_listView = (MyListView) custom.findViewById(R.id.access_listView);
                    adapter = new PhoneAdapter(getCurrentActivity(), mobile);
                    access_listView.setAdapter(adapter);
                    // Picking a number closes the dialog and opens the dialer through
                    // telephoneStatistics2.
                    access_listView.setOnItemClickListener((parent, view1, position, id) -> {
                        telephone = mobile.get(position);
                        dialog.dismiss();
                        which = "1";
                        telephoneStatistics2();
                    });
                } else {
                    ToastUtil.show(this, "该配件商未登记固定电话/手机号码！");
                }
                break;
            case R.id.ll_contact:
                DataStatisticsUtil.saveDataClick(storeId, "chat", "", GreenDaoManager.getInstance().StoreClick);
                MobclickAgent.onEvent(this, "shop_click_chat");
                // Re-fetches the details to get a current audit flag before chat, and checks login
                // only after the fetch. An unsuccessful response does nothing.
                presenter.loadDetail(storeId, hitId, stringBaseResponse -> {
                    if (stringBaseResponse.isSuccess()) {
                        isAudit = stringBaseResponse.getResult().isAudit();
                        if (FastData.isLogin()) {
                            telephone = "";
                            which = "2";
                            telephoneStatistics("2");
                        } else {
                            LoginDelegate.goToLogin(getCurrentActivity());
                        }
                    }
                }, throwable -> showError(throwable));
                break;
            case R.id.ll_dpjj:
                DataStatisticsUtil.saveDataClick(storeId, " brief_introduction ", "", GreenDaoManager.getInstance().StoreClick);
                // The intro tab shows the scroll view instead of the list and starts no request,
                // so the list keeps its data for the next tab switch.
                ll_dpjj.setSelected(true);
                ll_all_good.setSelected(false);
                ll_all_good_v.setSelected(false);
                ll_new_good.setSelected(false);
                recyclerview.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                iv_dpjj.setImageResource(R.mipmap.icon_dp_jj_red);
                iv_qbsp.setImageResource(R.mipmap.icon_shop_fen_lei_n);
                iv_new_good.setImageResource(R.mipmap.icon_zxsp_gray);
                iv_qbsp_v.setImageResource(R.mipmap.icon_qbsp_gray);
                recyclerview.setFootLodText("上拉加载更多");

                shopIntro = true;
                allOrNew = false;
                pageIndex = 1;
                break;
            case R.id.ll_good_class:
                DataStatisticsUtil.saveDataClick(storeId, "shop_class", "", GreenDaoManager.getInstance().StoreClick);
                MobclickAgent.onEvent(this, "shop_click_fl");
                // Opens the store's category page, passing the id resolved by getShopDetail.
                Intent intent = new Intent(this, ShopClassActivity.class);
                intent.putExtra("storeId", storeId);
                this.startActivity(intent);
                break;
            case R.id.ll_new_good:
                DataStatisticsUtil.saveDataClick(storeId, "new_shop", "", GreenDaoManager.getInstance().StoreClick);
                chooseNewGood();
                break;
            case R.id.tv_address:
                // Expanding only happens when the first-row text is wider than its view; otherwise
                // the tap does nothing. The area, business-scope and phone cases below follow the
                // same pattern.
                if (isOverFlowed(tv_address)) {
                    if (!addressShow) {
                        addressShow = true;
                        line_address.setVisibility(View.VISIBLE);
                        ll_address.setVisibility(View.VISIBLE);
                    } else {
                        addressShow = false;
                        line_address.setVisibility(View.GONE);
                        ll_address.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_area:
                if (isOverFlowed(tv_area)) {
                    if (!areaShow) {
                        areaShow = true;
                        line_area.setVisibility(View.VISIBLE);
                        ll_area_two.setVisibility(View.VISIBLE);
                    } else {
                        areaShow = false;
                        line_area.setVisibility(View.GONE);
                        ll_area_two.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_manage_scope:
                if (isOverFlowed(tv_manage_scope)) {
                    if (!manageScopeShow) {
                        manageScopeShow = true;
                        line_manage_scope.setVisibility(View.VISIBLE);
                        ll_manage_scope_two.setVisibility(View.VISIBLE);
                    } else {
                        manageScopeShow = false;
                        line_manage_scope.setVisibility(View.GONE);
                        ll_manage_scope_two.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_phone:
                if (isOverFlowed(tv_phone)) {
                    if (!phoneShow) {
                        phoneShow = true;
                        line_phone.setVisibility(View.VISIBLE);
                        ll_phone_two.setVisibility(View.VISIBLE);
                    } else {
                        phoneShow = false;
                        line_phone.setVisibility(View.GONE);
                        ll_phone_two.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Selects the new-goods tab, sets its icons and loads page 1 through getNewGood, which sets
     * flagRefresh to "NEW".
     */
    private void chooseNewGood() {
        recyclerview.setFootLodText("上拉加载更多");
        ll_all_good.setSelected(false);
        ll_dpjj.setSelected(false);
        ll_new_good.setSelected(true);
        ll_all_good_v.setSelected(false);
        textViewShow.setVisibility(View.GONE);

        nestedScrollView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        iv_dpjj.setImageResource(R.mipmap.icon_dp_jj_gray);
        iv_qbsp.setImageResource(R.mipmap.icon_shop_fen_lei_n);
        iv_new_good.setImageResource(R.mipmap.icon_zxsp_red);
        iv_qbsp_v.setImageResource(R.mipmap.icon_qbsp_gray);

        shopIntro = false;
        allOrNew = false;
        pageIndexAll = 1;
        getNewGood(pageIndexAll);
    }

    /**
     * Selects the category tab, sets its icons, resets paging and loads the whole grouped list
     * through getAllGood().
     */
    private void chooseAllGood() {
        recyclerview.setFootLodText("上拉加载全部商品");
        ll_all_good.setSelected(true);
        ll_dpjj.setSelected(false);
        ll_new_good.setSelected(false);
        ll_all_good_v.setSelected(false);
        nestedScrollView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        iv_dpjj.setImageResource(R.mipmap.icon_dp_jj_gray);
        iv_qbsp.setImageResource(R.mipmap.icon_shop_fen_lei_y);
        iv_new_good.setImageResource(R.mipmap.icon_zxsp_gray);
        iv_qbsp_v.setImageResource(R.mipmap.icon_qbsp_gray);

        shopIntro = false;
        allOrNew = true;
        pageIndexAll = 1;
        flagRefresh = "ALL";
        getAllGood();
    }

    /**
     * Paging restarts at pageIndexAll = 1, but the request uses the argument as it was passed.
     */
    private void chooseAllGood_v(int pageIndex) {
        // Selection and icon states match chooseNewGood and chooseAllGood so that exactly one of
        // the three list tabs is marked.
        ll_all_good.setSelected(false);
        ll_dpjj.setSelected(false);
        ll_new_good.setSelected(false);
        ll_all_good_v.setSelected(true);
        recyclerview.setFootLodText("上拉加载更多");
        nestedScrollView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        iv_dpjj.setImageResource(R.mipmap.icon_dp_jj_gray);
        iv_qbsp.setImageResource(R.mipmap.icon_shop_fen_lei_n);
        iv_new_good.setImageResource(R.mipmap.icon_zxsp_gray);
        iv_qbsp_v.setImageResource(R.mipmap.icon_qbsp_red);
        shopIntro = false;
        allOrNew = true;
        pageIndexAll = 1;
        flagRefresh = "ALL_N";
        getAllGood(pageIndex);
    }

    //判断tv是否显示不全、
    public static boolean isOverFlowed(TextView textView) {
        // Measures the text as one line against the content width. Example: width 300 with 10 px
        // padding each side gives 280, and text measuring 290 px counts as overflowing. Wrapping
        // is ignored.
        int realWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        return textWidth > realWidth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the default footer text on the shared list view.
        recyclerview.setFootLodText("上拉加载更多");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Re-enables closing for back-key presses so that super.onKeyDown's finish() can take
        // effect after a share.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SolveRelApp.shareBoolean = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables closing when a share app returns, and passes the result to UMShareAPI so the
        // share callbacks below can run.
        SolveRelApp.shareBoolean = true;
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a toast for each share outcome; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Matches the enum constant's name, giving the Weixin favourite target its own
            // message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ShopDetailActivity.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShopDetailActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShopDetailActivity.this, " 分享失败了" + t, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShopDetailActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void finish() {
        // Closing is suppressed while SolveRelApp.shareBoolean is false. onShare clears it. Only the
        // back key, the back icon and onActivityResult set it again. Until then every finish()
        // call on this activity does nothing.
        if (SolveRelApp.shareBoolean) {
            super.finish();
        }
    }

}
