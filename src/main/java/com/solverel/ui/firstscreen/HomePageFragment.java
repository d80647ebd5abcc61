/*
 * Runs a home screen: a two-column grid that shows home sections followed by pages of recommended
 * goods, under a header bar whose opacity and icons follow the scroll offset. onCreateView binds
 * the views and calls setDate, which builds the grid in recycle, resets the header in HeadTitle,
 * wires the refresh, load-more and retry listeners, and starts the first load through the
 * presenter. The presenter hands sections to setDataNew, which stores them in list, and
 * recommendations to setRecommendsGoods, which rebuilds the adapter from list plus the first goods
 * page. Sections therefore appear only if they are delivered before the recommendations.
 * homeIndex, isimmBar and isimmBarV2 are shared by the scroll listener, HeadTitle and these data
 * callbacks.
 */
package com.solverel.ui.firstscreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.hyphenate.chat.EMClient;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.RecommendResponse;
import com.solverel.common.okhttp.formvc.HomePagePresentationNew;
import com.solverel.common.okhttp.formvp.model.UserModel;
import com.solverel.common.okhttp.formvp.presenter.HomePagePresenterNew;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.recyleview.page.AutoGridLayoutManager;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.firstscreen.model.HomePageItemDecoration;
import com.solverel.ui.firstscreen.model.adapter.HomePageAdapter;
import com.solverel.ui.homepage.message.activity.NewActivity;
import com.solverel.ui.homepage.search.activity.SearchActivity2;
import com.solverel.ui.order.logistic.activity.LogisticDeliverActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.webview.WebViewActivity;
import com.calnora.activity.CMainActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.solverel.common.base.eventbus.IEventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

import push.jerry.cn.scan.CaptureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageFragment extends BasePresenterFragment implements HomePagePresentationNew.View, IEventBus {

    /**
     * Loading and error overlay: showLoading in setDate, showErrorHome when a page load fails,
     * finish once recommendations arrive.
     */
    @BindView(R.id.t_status_view)
    TStatusView t_status_view;
    /**
     * Half-transparent strip behind the header bar, sized in setDate to status bar height plus
     * 50dp, and hidden while the refresh header is pulled.
     */
    @BindView(R.id.view_lin_transparent)
    ImageView view_lin_transparent;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Pull-to-refresh header, sized in setDate to status bar height plus 60dp.
     */
    @BindView(R.id.deliver_header)
    DeliveryHeader deliver_header;
    /** 标题栏 背景透明度 */
    @BindView(R.id.home_page_con)
    ConstraintLayout home_page_con;
    //    header
    /** 扫码 */
    @BindView(R.id.homepage_scanv)
    ImageView homepageScanv;
    /** 扫码 布局 */
    @BindView(R.id.homepage_scanv_rel)
    RelativeLayout homepageScanvRel;
    /** Cmain */
    @BindView(R.id.homepage_good_shop_image)
    ImageView homepageGoodShopImage;
    /**
     * Tap area that asks the server for access before opening CMainActivity.
     */
    @BindView(R.id.homepage_good_shop)
    RelativeLayout homepageGoodShop;
    /** 上新 */
    @BindView(R.id.home_new_image)
    ImageView homeNewImage;
    /**
     * Tap area that opens NewActivity.
     */
    @BindView(R.id.home_new_rel)
    RelativeLayout homeNewRel;
    /** 上新 消息 */
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    //    搜索栏
    /** 搜索框 */
    @BindView(R.id.home_card_view)
    CardView homeCardView;
    /** 搜索消息 */
    @BindView(R.id.home_search_text)
    TextView home_search_text;
    @BindView(R.id.home_search)
    ImageView homeSearch;

    /**
     * Grid that holds both the home sections and the recommended goods through one adapter.
     */
    @BindView(R.id.swipe_target)
    EpoxyRecyclerView swipeRecyclerView;

    /**
     * Back-to-top button, shown only once the summed scroll exceeds the screen height.
     */
    @BindView(R.id.home_top)
    AppCompatImageView home_top;

    Unbinder unbinder;

    /**
     * Single adapter for sections and goods; recycle creates it, so recycle must run before
     * anything that touches it in setDate.
     */
    private HomePageAdapter homePageAdapterv2;
    /**
     * Number of recommendation pages reported by the last response's getSize; load-more stops once
     * pageNumber reaches it.
     */
    private int pageCount;
    /**
     * Last recommendation page loaded; set to 1 on refresh, raised by load-more and rolled back
     * when a page fails.
     */
    private int pageNumber;

    /**
     * Created in setDate, so it is null before that; onRefresh checks for null.
     */
    HomePagePresentationNew.Presenter presenter;

    //屏幕高度
    private int windowHeight;

    //状态栏高度
    private int windowStateHeight;

    /**
     * Login flag at the time of the last load; onResume compares it with the stored flag to decide
     * whether to reload.
     */
    private boolean lastLoginStatus = false;
    /**
     * Sum of every dy seen by the scroll listener since the last HeadTitle, which resets it to 0;
     * every header threshold is tested against it.
     */
    int homeIndex = 0;
    /**
     * Used by MessageNews to fetch the server-side message count on each resume.
     */
    UserModel userModel = new UserModel();
    /**
     * True while the scroll sits under the 20px top threshold; the data callbacks set it back to
     * true.
     */
    boolean isimmBar = true;
    /**
     * One-shot flag: while true, the next scroll under 20px runs HeadTitle once and clears it;
     * scrolling past 20px or new data arms it again.
     */
    boolean isimmBarV2 = true;
    /**
     * Home sections from the last successful setDataNew; setRecommendsGoods puts them ahead of the
     * goods, and a failed refresh clears them.
     */
    private List<HomePageBean> list = new ArrayList<>();

    /**
     * Binds the views first because setDate and every listener below use them. Each RxView click
     * stream is throttled to 500ms, so only the first tap in a burst acts, and the base class
     * keeps each disposable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Kept so onDestroyView can unbind, which leaves the bound fields null.
        unbinder = ButterKnife.bind(this, view);

        // Starts the first load and configures the grid before any click can arrive.
        setDate();

        /** 上新 */
        addDisposable(RxView.clicks(homeNewRel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 上新
                        MessageClickNews();
                    }
                }));

        addDisposable(RxView.clicks(homepageGoodShop)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    // Passes false so that a user without access still gets the explanatory toast.
                    @Override
                    public void accept(Object o) throws Exception {
                        // CMain
                        getCClientForbidden(false);
                        // Sends an analytics event for this jump after the access request has been
                        // queued.
                        MobclickAgent.onEvent(getActivity(), "h_jump_to_c");
                    }
                }));
        /** 扫码 */
        addDisposable(RxView.clicks(homepageScanvRel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 扫码
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    // RxPermissions emits a single true only when all three
                                    // permissions are granted; if any one is denied, the dialog
                                    // branch runs.
                                    if (granted) {
                                        MobclickAgent.onEvent(getActivity(), "h_jump_zxing");
                                        // The scanner hands its result string to
                                        // LogisticDeliverActivity.
                                        CaptureActivity.open(getActivity(), s -> LogisticDeliverActivity.open(getActivity(), s));
                                    } else {
                                        // On denial, a dialog offers a way out, and its OError
                                        // callback opens the system settings page.
                                        AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到相机权限未开启，请开启", new AlertDialogUtil.CartListener() {

                                            @Override
                                            public void OError(View view) {
                                                // A package: URI with
                                                // ACTION_APPLICATION_DETAILS_SETTINGS opens the
                                                // details page of the package named in the URI.
                                                Uri uri = Uri.parse("package:com.solverel");
                                                Intent intent = new Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);

                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });
                    }
                }));

        /** 搜索 */
        homeCardView.setOnClickListener(v -> {
            // Records the search event, then opens SearchActivity2 with mode "1".
            MobclickAgent.onEvent(getActivity(), "h_jump_search");
            // 搜索
            SearchActivity2.open(getActivity(),"1");
        });
        home_top.setOnClickListener(v -> {
            // A smooth scroll sends negative dy through onScrolled, so homeIndex drops and the
            // header resets on the way up.
            swipeRecyclerView.smoothScrollToPosition(0);
        });

        return view;
    }



    /**
     * The order matters here: the status view starts loading, the sizes are measured before the
     * header heights use them, the presenter exists before any load, and recycle creates the
     * adapter before the load-more and price-login listeners reference it.
     */
    public void setDate(){
        t_status_view.showLoading();
        windowHeight = ConnecStatusUtils.getScreenHeight(getActivity());
        windowStateHeight = WindowsUtil.getWindowStateHeight(getContext());
        view_lin_transparent.setAlpha(0.5F);
        // The refresh header covers the status bar plus 60dp so it clears the header bar.
        deliver_header.setHeader(windowStateHeight + ConnecStatusUtils.dpToPx(getContext(), 60));
        view_lin_transparent.getLayoutParams().height = windowStateHeight + ConnecStatusUtils.dpToPx(getContext(), 50);
        presenter = new HomePagePresenterNew(this );
        // Snapshot taken before the first load, so onResume reloads only after a real login
        // change.
        lastLoginStatus = FastData.getLogin();
        recycle();
        HeadTitle();
        // Load-more example: with pageCount 3 and pageNumber 1, two pulls load pages 2 and 3, and
        // the third pull hits the else branch and marks no more data.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            if (pageNumber< pageCount) {
                pageNumber++;
                presenter.loadRecommendGoods(pageNumber, baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        // pageCount is refreshed from every page, so the server can extend or
                        // shorten the run.
                        pageCount = baseResponse.getResult().getSize();
                        // Only the new rows are announced: with 24 rows before and 10 goods added,
                        // the inserted range is 24 to 33.
                        int start = homePageAdapterv2.getDataSize();
                        homePageAdapterv2.addGoods(baseResponse.getResult().getRecommends());
                        homePageAdapterv2.notifyItemRangeInserted(start, homePageAdapterv2.getDataSize() - start);
                    } else {
                        // Rolls the counter back so the next pull asks for the same page again.
                        pageNumber--;
                    }
                    // Also resets the no-more-data state, so later pulls keep working.
                    finishRefresh();
                }, throwable -> {
                    // Same rollback for a network or parse error, followed by a toast.
                    pageNumber--;
                    finishRefresh();
                    ToastUtil.show("加载失败!请重新加载...");
                    Log.e(TAG, "error", throwable);
                });
            } else {
//                没有更多了
                finishLoadmore();

            }

        });

        // Pull-to-refresh shares onRefresh with login changes and login events.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            onRefresh();
        });

        // Retry from the error view reloads the whole page, not just the goods.
        t_status_view.setOnRefreshListenerHome( () -> {
                //重新加载
                t_status_view.showLoading();
                presenter.loadPageDataNew(throwable -> {
                    Log.e(TAG, "error", throwable);
                    t_status_view.showErrorHome(throwable);
                });
        });
        // The first load; success arrives through setDataNew and setRecommendsGoods, while failure
        // swaps in the error view.
        presenter.loadPageDataNew(throwable -> {
            Log.e(TAG, "error", throwable);
            t_status_view.showErrorHome(throwable);
        });
             // Price-hidden items send the user to login with empty hooks; the page then reloads
             // through onResume's login check or onLoginEvent.
             homePageAdapterv2.setLoginSeePriceEventListener(v -> {
                 LoginDelegate.goToLogin(getCurrentActivity(), new LoginDelegate.LoginAction() {

                     @Override
                     public void befor(@NotNull Context context) {

                     }

                     @Override
                     public void after(@NotNull Context context) {

                     }
                 });
             });

    }
    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Stops both spinners, since either a refresh or a load-more may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // 恢复没有更多数据的原始状态
        refreshLayout.resetNoMoreData();

    }

    /**
     * 完成刷新
     */
    public void finishLoadmore() {
        // Ends both spinners and sets no-more-data, which stays until finishRefresh calls
        // resetNoMoreData.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        refreshLayout.finishLoadmoreWithNoMoreData();

    }

    /**
     * Sets up a two-span grid whose span per row comes from the adapter's lookup, plus a scroll
     * listener that drives the header and a refresh listener that hides the header during pulls.
     */
    public void recycle(){
        homePageAdapterv2 = new HomePageAdapter(getActivity());
        swipeRecyclerView.addItemDecoration(new HomePageItemDecoration(10));
        AutoGridLayoutManager layoutManager = new AutoGridLayoutManager(getContext(), 2);
        homePageAdapterv2.setSpanCount(2);

        layoutManager.setSpanSizeLookup(homePageAdapterv2.getSpanSizeLookup());
        swipeRecyclerView.setLayoutManager(layoutManager);
        swipeRecyclerView.setNestedScrollingEnabled(false);
        swipeRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // With no item animator, full reloads and range inserts redraw without change animations.
        homePageAdapterv2.setHasStableIds(true);
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setItemAnimator(null);
        swipeRecyclerView.setAdapter(homePageAdapterv2);
        swipeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // homeIndex sums dy rather than reading the layout position, so it only stays
                // right while HeadTitle resets it together with the scroll to the top.
                homeIndex += dy;
                // Under 20px the bar counts as "at the top". isimmBarV2 makes HeadTitle() run once
                // on the crossing, not on every scroll event; homeIndex is kept across that call.
                if (homeIndex < 20) {
                    if (isimmBarV2) {
                        isimmBarV2 = false;
                        int index = homeIndex;
                        HeadTitle();
                        homeIndex = index;
                    }
                    isimmBar = true;
                } else {
                    isimmBarV2 = true;
                    if (isimmBar) {
                        isimmBar = false;
                    }
                    // Opacity grows linearly over 350px: homeIndex 175 gives 175/350*255 = 127,
                    // and anything from 350px up is clamped to 255.
                    int change = (int) (homeIndex / 350f * 255);
                    int color = Color.argb(change > 255 ? 255 : change, 255, 255, 255);
                    home_page_con.setBackgroundColor(color);
                }

                // Under 80px the bar is still mostly clear, so the first icon set and a white
                // search box are used; past 80px the other icons and a grey box are used.
                if (homeIndex < 80) {
                    homepageScanv.setBackgroundResource(R.mipmap.saoyisao_1);
                    homepageGoodShopImage.setBackgroundResource(R.mipmap.client_c_1);
                    homeNewImage.setBackgroundResource(R.mipmap.icon_new_1);
//                    搜索框
                    homeCardView.setCardBackgroundColor(Color.argb(255, 255, 255, 255));
                } else {
//                    搜索框
                    homeCardView.setCardBackgroundColor(Color.argb(255, 238, 238, 238));
                    homepageScanv.setBackgroundResource(R.mipmap.saoyisao);
                    homepageGoodShopImage.setBackgroundResource(R.mipmap.client_c);
                    homeNewImage.setBackgroundResource(R.mipmap.icon_new);
                }

                // Compared against the full screen height measured in setDate.
                if (homeIndex > windowHeight) {
                    home_top.setVisibility(View.VISIBLE);
                } else {
                    home_top.setVisibility(View.GONE);

                }

            }
        });
        // Only the header callbacks act. The bar and its strip are hidden while the refresh header
        // is pulled or animating, and shown again at offset 0, on an early release, or when the
        // refresh finishes.
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
//                下拉的过程
                if (offset == 0) {
//                    等于顶
                    if (view_lin_transparent != null & home_page_con != null) {
                        view_lin_transparent.setVisibility(View.VISIBLE);
                        home_page_con.setVisibility(View.VISIBLE);
                    }
                } else {
//                            隐藏
                    if (view_lin_transparent != null & home_page_con != null) {
                        home_page_con.setVisibility(View.GONE);
                        view_lin_transparent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
//                松开的过程
                if (offset < headerHeight) {
//                            显示
                    if (view_lin_transparent != null & home_page_con != null) {
                        home_page_con.setVisibility(View.VISIBLE);
                        view_lin_transparent.setVisibility(View.VISIBLE);
                    }

                } else {
//                            隐藏
                    if (view_lin_transparent != null & home_page_con != null) {
                        home_page_con.setVisibility(View.GONE);
                        view_lin_transparent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
//                开始刷新
                if (view_lin_transparent != null & home_page_con != null) {
                    home_page_con.setVisibility(View.GONE);
                    view_lin_transparent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
//                结束刷新
                if (view_lin_transparent != null & home_page_con != null) {
                    home_page_con.setVisibility(View.VISIBLE);
                    view_lin_transparent.setVisibility(View.VISIBLE);
                }
            }

            // The footer and state callbacks are no-ops; load-more and refresh are handled by
            // their own listeners set in setDate.
            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshl) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });


    }

    /**
     * Puts the header in its at-top state and sets homeIndex to 0; the scroll listener saves and
     * restores homeIndex around this call so the reset does not lose its running offset.
     */
    public void HeadTitle() {
        homeIndex = 0;
        home_top.setVisibility(View.GONE);
        home_page_con.setBackgroundColor(Color.argb(0, 255, 255, 255));
        homepageScanv.setBackgroundResource(R.mipmap.saoyisao_1);
        homepageGoodShopImage.setBackgroundResource(R.mipmap.client_c_1);
        homeNewImage.setBackgroundResource(R.mipmap.icon_new_1);
//                    搜索框
        homeCardView.setCardBackgroundColor(Color.argb(255, 255, 255, 255));

    }

    /**
     * 判断 Fragment显示隐藏
     *
     * @param hidden 显示：flase，隐藏：true
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Records a statistics entry each time the fragment becomes visible.
            DataStatisticsUtil.saveData(getClass().getName(), "");
//          onResume
            if (homeIndex < 20) {
                HeadTitle();
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads only when the stored login flag differs from the one used for the last load,
        // then stores the new flag so the next resume does not reload again.
        super.onResume();
        /** 判断是否需要刷新 */
        if (lastLoginStatus != FastData.getLogin()) {
            onRefresh();
            lastLoginStatus = FastData.getLogin();
        }
//        消息
        MessageNews();
    }

    /**
     * The badge shows the server message count plus the chat SDK's unread count: 3 and 5 show "8",
     * 0 hides the badge, and anything over 99 shows "...".
     */
    public void MessageNews() {
        /** 消息 data */
//                调用接口
        if (userModel != null) {
            addDisposable(userModel.checkLogin()

                    .subscribe(baseBean -> {
                        int unReadMsgCount = baseBean.getResult().getMsgCount();
                        int msgCount = EMClient.getInstance().chatManager().getUnreadMsgsCount() + unReadMsgCount;


                        if (msgCount < 1) {
                            // The response can arrive after onDestroyView, when unbind has left
                            // the badge field null.
                            if (tv_message_count != null) {
                                tv_message_count.setVisibility(View.GONE);
                            }


                        } else if (msgCount <= 99) {
                            if (tv_message_count != null) {
                                tv_message_count.setVisibility(View.VISIBLE);
                                tv_message_count.setText("" + msgCount);
                            }

                        } else {
                            if (tv_message_count != null) {
                                tv_message_count.setVisibility(View.VISIBLE);
                                tv_message_count.setText("...");
                            }

                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error the badge keeps its previous state; the error is only
                            // logged.
                            Log.e("HomePageMessageView", "error", throwable);
                        }
                    }));

        }


    }

    /**点击消息 */
    public void MessageClickNews() {
        //        首页 -- 上新
        MobclickAgent.onEvent(getContext(), "f_click_new");
        // Sends the click event, then opens NewActivity.
        NewActivity.open(getContext());
    }


    /**
     * C端禁用
     *
     */
    private void getCClientForbidden(boolean isFromLogin) {
        // Sent asynchronously through Retrofit. Error code "0" or "40007" sets SolveRelApp.isCMain
        // and opens CMainActivity. Any other code with a usable url opens that url in
        // WebViewActivity. Without a url, the flag is cleared and three codes show a toast or the
        // server's message, while other codes do nothing.
        Api.createApiServiceForCJson().forbidden().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A missing body or any JSON exception ends the callback silently, so the user
                // sees no feedback.
                if (response == null) return;
                JSONObject result = null;
                try {
                    result = response.body();
                    if (result == null) return;
                    JSONObject error = result.getJSONObject("error");
                    if (error == null) return;

                    String code = error.optString("code");
                    String url = error.optString("url");

                    if (error != null && code.equals("0")) {
                        SolveRelApp.isCMain = true;
                        startActivity(new Intent(getActivity(), CMainActivity.class));
                    } else if (error != null && code.equals("40007")) {
                        SolveRelApp.isCMain = true;
                        startActivity(new Intent(getActivity(), CMainActivity.class));
                    } else if (url == null || TextUtils.isEmpty(url) || url.equals("null")) {
                        SolveRelApp.isCMain = false;
                        switch (code) {
                            case "-99998":
                                // A call from the login flow suppresses this toast; this fragment
                                // always passes false.
                                if (!isFromLogin)
                                    ToastUtil.showT("对不起，您还未开通工作台权限，如需开通，请联系客服！客户热线：400-0000000");
                                break;
                            case "40008":
                                String message = error.optString("message");
                                AlertDialogUtil.showError(getCurrentActivity(), message);
                                break;
                            case "-99999":
                                message = error.optString("message");
                                AlertDialogUtil.showError(getCurrentActivity(), message);
                                break;
                        }
                    } else {
                        WebViewActivity.open(getActivity(), "", "", url, false, "", "", "", "");
                    }
                } catch (Exception e) {
                    return;
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure shows only a generic toast and leaves isCMain unchanged.
                ToastUtil.showT("请求失败");
            }
        });
    }

    /**
     * 登录之后刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent loginEvent) {
        onRefresh();
    }

    /**
     * Scrolls to the top before HeadTitle so that homeIndex 0 matches the real position, then
     * resets the page counter. On success the spinner stops in setRecommendsGoods; on error, the
     * sections are cleared and the spinner stops here.
     */
    public void onRefresh(){
// 下拉刷新
        swipeRecyclerView.scrollToPosition(0);
        HeadTitle();
        if (presenter != null) {
            pageNumber = 1;

            presenter.loadPageDataNew(throwable -> {
                try {
                    list.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishRefresh();

            });
        }
    }




    @Override
    public void setDataNew(BaseResponse<List<HomePageBean>> responseResponse) {
        // Only stores the sections and rearms the header flags; nothing is shown until
        // setRecommendsGoods rebuilds the adapter. A failed response keeps the old list.
        if (responseResponse.isSuccess()) {
            isimmBar = true;
            isimmBarV2 = true;
            list = responseResponse.getResult();

        }

    }

    /** 推荐商品列表 */
    @Override
    public void setRecommendsGoods(BaseResponse<RecommendResponse> recommendResponseBaseResponse) {
        // The spinners stop and the flags rearm whatever the outcome. The adapter is then rebuilt
        // from scratch: clear, sections from list, then goods if the call succeeded.
        isimmBar = true;
        isimmBarV2 = true;
        finishRefresh();


        if (recommendResponseBaseResponse.isSuccess()) {
            pageNumber = 1;
            pageCount = recommendResponseBaseResponse.getResult().getSize();
            homePageAdapterv2.clear();
            homePageAdapterv2.setDate(list);
            homePageAdapterv2.addGoods(recommendResponseBaseResponse.getResult().getRecommends());
            // The notify is routed through the main-thread scheduler, so it runs on the main
            // thread whichever thread delivered the response.
            addDisposable(Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> homePageAdapterv2.notifyDataSetChanged(), throwable -> Log.d("TAG", "", throwable)));
        } else {
            // On failure only the sections are shown, and pageCount keeps its old value, so
            // load-more still uses the previous page count.
            pageNumber = 1;
            homePageAdapterv2.clear();
            homePageAdapterv2.setDate(list);
            addDisposable(Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> homePageAdapterv2.notifyDataSetChanged(), throwable -> Log.d("TAG", "", throwable)));
        }
        // Hides the loading overlay in both branches.
        t_status_view.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the asynchronous callbacks above
        // check the views for null.
        unbinder.unbind();
    }

}
