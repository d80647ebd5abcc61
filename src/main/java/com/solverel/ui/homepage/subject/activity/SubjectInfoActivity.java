/*
 * Shows a subject's page: a header loaded once, then a paged list of goods. loadData reads the
 * shared pageNo, sort, searchStr and isWholeShow, and puts each page into one of two adapters: a
 * grid adapter or a full-width list adapter. Every new query (search, sort change, mode switch,
 * pull-to-refresh, login event) sets pageNo to 1 and calls loadData again. The next-page listener
 * raises pageNo up to the pageCount from the last response. onCreate has to build both adapters
 * before initRecyclerView and setEvents use them.
 */
package com.solverel.ui.homepage.subject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.event.UserLoginEvent;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.entity.responses.index.bean.SubjectBannerBean;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.okhttp.formvp.presentaion.SubjectPresentation;
import com.solverel.common.okhttp.formvp.presenter.SubjectPresenter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.BannerView;
import com.solverel.common.views.ExpandableTextView;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.push.IntentUtil;
import com.solverel.ui.firstscreen.model.DataItemDecoration;
import com.solverel.ui.homepage.subject.adapter.SubjectAdapter;
import com.solverel.ui.homepage.subject.adapter.SubjectWholeAdapter;
import com.solverel.ui.homepage.subject.view.SubjectHeaderView;
import com.solverel.ui.homepage.subject.view.SubjectToolbarView;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题详情页面
 */
public class SubjectInfoActivity extends BasePresenterActivity
        implements IEventBus, SubjectToolbarView.OnSortChangeEventListener, BannerView.BannerOnClickListener {

    /**
     * Replaced in onCreate by the "subjectId" extra, which may be null; loadData treats null and
     * empty alike and closes the page.
     */
    private String subjectId = "";
    @BindView(R.id.swipe_refresh_status_view)
    PullRecyclerViewWithStatusView swipeRefreshStatusView;
    @BindView(R.id.subject_tool_bar)
    SubjectToolbarView subjectToolBar;
    @BindView(R.id.message)
    MessageMoreView message;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.textview_expand_title)
    ExpandableTextView expandableTextView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Recreated every time the more-menu opens.
     */
    private ActionMenuDialogFragment dialogFragment;
    private SubjectAdapter subjectAdapter;
    private SubjectWholeAdapter subjectWholeAdapter;
    /**
     * Kept so that list mode can take the grid decoration off the RecyclerView again.
     */
    private DataItemDecoration subjectGridDecoration;
    @BindView(R.id.subject_header_view)
    SubjectHeaderView subjectHeaderView;
    @BindView(R.id.subject_header_banner_view)
    BannerView subjectBannerView;

    @BindView(R.id.et_search_product)
    EditText editTextWithDel;
    @BindView(R.id.banner_layout)
    LinearLayout bannerLayout;

    @BindView(R.id.iv_change)
    ImageView ivChange;

    /**
     * Stays null until loadHeader succeeds, and shareClicked does nothing while it is null.
     */
    private ShareBean shareBean = null;

    private SubjectPresentation.Presenter presenter;
    /**
     * 1-based page requested next; when it is 1, loadData clears the active adapter before adding
     * results instead of appending.
     */
    private int pageNo = 1;
    /**
     * Number of goods requested per page.
     */
    private int pageSize = 10;
    /**
     * Column count, given to both the GridLayoutManager and the grid adapter so they agree.
     */
    private int spanCount = 2;
    /**
     * Total pages as reported by the last successful response; starting at 1 blocks next-page
     * loads until a response arrives.
     */
    private int pageCount = 1;
    /**
     * Last sort key from the toolbar; sortChanged reloads only when it changes.
     */
    private int sort = 0;
    /**
     * The trimmed query, captured only when a search is submitted, not on each keystroke, so
     * clearing the box keeps the old query until the next search.
     */
    private String searchStr = "";
    /**
     * Sent unchanged with every goods request.
     */
    private int filter = 0;
    /**
     * Time of the last accepted layout-toggle click, used for a 300 ms debounce.
     */
    private long lastClickTime = 0;
    /**
     * false shows the grid with subjectAdapter, true shows a vertical list with
     * subjectWholeAdapter; initRecyclerView and loadData both branch on it.
     */
    private boolean isWholeShow = false;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;

    /**
     * Filled by loadHeader; loadData applies it to each non-empty page again, because the header
     * response may arrive before or after the goods.
     */
    private String endTimeString = "";
    /**
     * Kept so that a banner click position can be mapped back to its bean.
     */
    private List<SubjectBannerBean> bannerList;
    @BindView(R.id.ll_delete_text)
    LinearLayout ll_delete_text;
    @BindView(R.id.ll_chanage)
    LinearLayout llChange;


    /**
     * An empty or null id is only logged and no activity is started.
     */
    public static void open(Context context, String title, String id) {
        if (TextUtils.isEmpty(id)) {
            Log.e("SubjectInfoActivity", "subject id can not be null.");
            return;
        }
        Intent intent = new Intent(context, SubjectInfoActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("subjectId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutique_info_v2);
        subjectId = getIntent().getStringExtra("subjectId");
        WindowsUtil.setTopLeftClick(this);
        ButterKnife.bind(this);

        // Passes the subject id to the base class field.
        baseReFid = subjectId;
        TextView topRight = (TextView) findViewById(R.id.top_right);

        // Layout params take raw pixels, so these sizes do not scale with screen density.
        topRight.getLayoutParams().width = 52;
        topRight.getLayoutParams().height = 48;

        presenter = new SubjectPresenter(this);
        subjectAdapter = new SubjectAdapter();
        subjectWholeAdapter = new SubjectWholeAdapter();
        // Needs both adapters built above it; it is called again later whenever the display mode
        // changes.
        initRecyclerView(); //创建视图
        swipeRefreshStatusView.getRecyclerView().setBackgroundResource(R.color.Background);


        // The keyboard search action hides the keyboard, captures the query and restarts from page
        // 1; returning true consumes the action, and other actions return false for default
        // handling.
        editTextWithDel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager)
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); //隐藏软件盘

                }
                searchStr = editTextWithDel.getText().toString().trim();
                swipeRefreshStatusView.showLoading();
                pageNo = 1;
                loadData();
                return true;
            }
            return false;
        });

        editTextWithDel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if ("".equals(s.toString())) {
                    ll_delete_text.setVisibility(View.GONE);
                } else {
                    ll_delete_text.setVisibility(View.VISIBLE);
                }
            }
        });

        // A tap makes the box focusable, focuses it and opens the keyboard.
        RxView.clicks(editTextWithDel).subscribe(o -> {

            editTextWithDel.setFocusable(true);
            editTextWithDel.setFocusableInTouchMode(true);
            editTextWithDel.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextWithDel, 0);
        });

        RxView.clicks(llChange).subscribe(o -> {
            // The analytics event is sent before the debounce check, so even ignored taps are
            // counted.
            MobclickAgent.onEvent(SubjectInfoActivity.this, "subject_action");
            // Taps within 300 ms of the last accepted one are ignored.
            if (System.currentTimeMillis() - lastClickTime < 300) {
                return;
            }

            lastClickTime = System.currentTimeMillis();
            if (isWholeShow) {
                //切换成展示模式
                isWholeShow = false;
                ivChange.setImageResource(R.mipmap.change);
            } else {
                //切换成全列表模式
                isWholeShow = true;
                ivChange.setImageResource(R.mipmap.change_list);
            }

            // Swaps the layout manager and adapter for the new mode; pageNo 1 then makes loadData
            // clear that adapter before filling it.
            initRecyclerView(); //重新初始化列表
            pageNo = 1;
            swipeRefreshStatusView.showLoading();
            loadData();
        }, e -> Log.e(TAG, "error", e));


        ll_delete_text.setOnClickListener(v -> {
            editTextWithDel.setText("");
        });

        // The search button refuses an empty query with a toast; otherwise it follows the same
        // steps as the keyboard search action.
        rel_search.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editTextWithDel.getText().toString().trim())) {
                ToastUtil.show("请输入搜索词");
                return;
            }



            InputMethodManager imm = (InputMethodManager)
                    v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); //隐藏软件盘

            }
            searchStr = editTextWithDel.getText().toString().trim();
            swipeRefreshStatusView.showLoading();
            pageNo = 1;
            loadData();

        });

        // Starts in grid mode, so the icon is the grid-mode one.
        ivChange.setImageResource(R.mipmap.change);

        // Listeners are wired first; then the header and the first goods page are requested
        // without waiting for each other.
        setEvents();
        loadHeader();
        swipeRefreshStatusView.showLoading();
        loadData();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        // Grid mode: the adapter's span lookup decides how many columns each item takes.
        if (!isWholeShow) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
            gridLayoutManager.setSpanSizeLookup(subjectAdapter.getSpanSizeLookup());
            subjectAdapter.setSpanCount(spanCount);
            swipeRefreshStatusView.setLayoutManager(gridLayoutManager);
            // A new decoration is created and added each time grid mode is set up; the field keeps
            // the latest one.
            this.subjectGridDecoration = new DataItemDecoration(10);
            swipeRefreshStatusView.getRecyclerView().addItemDecoration(this.subjectGridDecoration);
            swipeRefreshStatusView.getRecyclerView().setHasFixedSize(true);
            swipeRefreshStatusView.setAdapter(subjectAdapter);
            swipeRefreshStatusView.showLoading();
            swipeRefreshStatusView.getRecyclerView().setBackgroundResource(R.color.Background);
        } else {
            // List mode: a single vertical column, with the stored grid decoration removed.
            swipeRefreshStatusView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            swipeRefreshStatusView.setAdapter(subjectWholeAdapter);
            if (this.subjectGridDecoration != null) {
                swipeRefreshStatusView.removeItemDecoration(this.subjectGridDecoration);
            }

        }

    }

    /**
     * After a login, page 1 is reloaded without showing the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent event) {
        pageNo = 1;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Without a subject id there is nothing to load, so the page shows a toast and closes.
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtil.show("参数错误");
            finish();
            return;
        }
        // Sends the current page, size, sort, query and filter; the success callback fills the
        // adapter that matches the current mode.
        presenter.loadSubjectGoods(subjectId, pageNo, pageSize, sort, searchStr, filter, response -> {
            // The refresh indicator is stopped whatever the outcome.
            swipeRefreshStatusView.finishRefresh();
            if (response.isSuccess()) {
                // Saved for the next-page listener, which compares pageNo against it.
                pageCount = response.getResult().getSize();
                if (!isWholeShow) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        subjectAdapter.clear();
                    }
                    // An empty page, including a later page, switches to the empty view and
                    // collapses the app bar.
                    if (response.getResult().getGoods().size() < 1) {
                        swipeRefreshStatusView.showEmpty("空空如也，请返回重试", "search");
                        appbarLayout.setExpanded(false, true);
                    } else {
                        // The end-time label is set again from whatever loadHeader has stored so
                        // far.
                        subjectAdapter.setTimeLessVisible(true);
                        subjectAdapter.setTimeLessTitle(endTimeString);
                        swipeRefreshStatusView.finishLoading();
                        subjectAdapter.addGoods(response.getResult().getGoods());
                        subjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageNo == 1) {
                        subjectWholeAdapter.clear();
                    }

                    if (response.getResult().getGoods().size() < 1) {
                        swipeRefreshStatusView.showEmpty("空空如也，请返回重试", "search");
                        appbarLayout.setExpanded(false, true);
                    } else {
                        subjectWholeAdapter.setTimeLessVisible(true);
                        subjectWholeAdapter.setTimeLessTitle(endTimeString);
                        swipeRefreshStatusView.finishLoading();
                        subjectWholeAdapter.addGoods(response.getResult().getGoods());
                        subjectWholeAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A non-success response shows the server's message in the empty view.
                swipeRefreshStatusView.showEmpty(response.getMsg());
            }
        }, e -> {
            // A request error shows the error view.
            swipeRefreshStatusView.showError(e);
            Log.e(TAG, "error", e);
        });
    }

    private void loadHeader() {
        // When banners exist they replace the plain header image with a carousel, whose image
        // paths follow the order of bannerList.
        presenter.loadInfo(subjectId, response -> {
            if (response.isSuccess()) {
                bannerList = response.getResult().getBanners();
                if (bannerList != null && bannerList.size() > 0) {
                    List<String> hotBanners = new ArrayList<>();
                    for (SubjectBannerBean subjectBannerBean : bannerList) {
                        hotBanners.add(subjectBannerBean.getPath());
                    }
                    subjectBannerView.setList(hotBanners);
                    subjectBannerView.setOnClickListener(this);
                    Rect rect = SolveRelApp.getInstanse().getScreenRect();
                    subjectBannerView.setMinimumWidth(rect.width());
                    // The height follows the screen width at a 1.63 ratio, e.g. a width of 1080
                    // gives 662.
                    subjectBannerView.setMinimumHeight((int) (rect.width() / 1.63));
                    subjectHeaderView.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.VISIBLE);
                    expandableTextView.setText(WindowsUtil.concatString(response.getResult().getMemo(), ""));
                } else {
                    subjectHeaderView.setHeaderImageSource(response.getResult().getPath());
                    subjectHeaderView.setTitle(WindowsUtil.concatString(response.getResult().getMemo(), ""));
                    subjectHeaderView.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.GONE);
                }
                // The page title comes from the share data, which must be non-null here; the share
                // data and end time are kept for later use.
                WindowsUtil.setTitleCompat(this, response.getResult().getShare().getTitle());
                shareBean = response.getResult().getShare();
                endTimeString = response.getResult().getEndTimeString();
                // Both adapters get the end time, so the label is correct whichever mode is
                // showing.
                subjectAdapter.setTimeLessTitle(endTimeString);
                subjectWholeAdapter.setTimeLessTitle(endTimeString);
            } else if ("R05004".equals(response.getCode())) {
                AlertDialogUtil.show(SubjectInfoActivity.this, "活动已过期");
            }
        }, e -> Log.e(TAG, "error", e));
    }


    private void showActionMenu() {
        dialogFragment = ActionMenuDialogFragment.newInstance();
        // The share entry sends an analytics event, then opens the share sheet.
        dialogFragment.setShareAction(v -> {
            MobclickAgent.onEvent(SubjectInfoActivity.this, "subject_info_share");

            shareClicked();
        });
        dialogFragment.show(SubjectInfoActivity.this);
    }


    private void setEvents() {
        message.setVisibility(View.VISIBLE);
        RxView.clicks(message).subscribe(o -> showActionMenu(), e -> Log.e(TAG, "error", e));

        // Each adapter listener reads the GoodBean tagged on the tapped view; a view without a tag
        // does nothing.
        subjectAdapter.setLoginSeePriceEventListener(v -> {
            GoodBean subject = getSubject(v);
            if (subject != null) {
                showLogin();
            }
        });

        subjectAdapter.setShowDetailEventListener(v -> {
                    GoodBean subject = getSubject(v);
                    if (subject != null) {
                        ProductDetailsActivity2.open(SubjectInfoActivity.this, subject.getStoreId(), subject.getId(), "");
                    }
                }
        );
        if (subjectWholeAdapter != null) {
            subjectWholeAdapter.setLoginSeePriceEventListener(v -> {
                GoodBean subject = getSubject(v);
                if (subject != null) {
                    showLogin();
                }
            });
        }

        subjectWholeAdapter.setShowDetailEventListener(v -> {
                    GoodBean subject = getSubject(v);
                    if (subject != null) {
                        ProductDetailsActivity2.open(SubjectInfoActivity.this, subject.getStoreId(), subject.getId(), "");
                    }
                }
        );

        // Pull-to-refresh reloads page 1 without the loading view.
        swipeRefreshStatusView.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadData();
        });
        // 设置下一页事件。
        swipeRefreshStatusView.setNextPageListener(view -> {
            // While a refresh is running, load-more is skipped, so pageNo cannot move past page 1
            // before page 1 returns.
            if (swipeRefreshStatusView.isSwipeLayoutRefreshing()) {
                return;
            }
            // e.g. pageNo 1 and pageCount 3 load page 2; at pageNo 3 the load-more indicator just
            // stops.
            if (pageNo < pageCount) {
                pageNo = pageNo + 1;
                loadData();
            } else {
                swipeRefreshStatusView.finishLoadmore();
            }
        });
        subjectToolBar.setOnSortChangeEventListener(this);

    }

    /**
     * Returns null when no tag is set, and throws ClassCastException if the tag holds another
     * type.
     */
    private GoodBean getSubject(View v) {
        return (GoodBean) v.getTag(R.string.tag_obj);
    }


    public void shareClicked() {
        if (shareBean == null) {
            return;
        }
        // Builds a web-link share: the memo serves as both the share text and the description,
        // with the url, thumbnail path and title taken from shareBean.
        ShareAction shareAction = new ShareAction(this).withText(shareBean.getMemo());
        UMWeb umWeb = new UMWeb(shareBean.getUrl());
        umWeb.setThumb(new UMImage(this, shareBean.getPath()));
        umWeb.setTitle(shareBean.getTitle());
        umWeb.setDescription(shareBean.getMemo());
        shareAction.withMedia(umWeb);
        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance();
        dialogFragment.setShareAction(shareAction);
        dialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }


    @Override
    public void sortChanged(int sort) {
        // Picking the current sort again does not trigger a reload.
        if (this.sort == sort) {
            return;
        }
        this.sort = sort;
        pageNo = 1;
        swipeRefreshStatusView.showLoading();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish a share it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLogin() {
        // Opens login from the current activity; adapter taps on goods that need a login to see
        // the price lead here.
        LoginDelegate.goToLogin(getCurrentActivity());
    }

    @Override
    public void onClickListener(int position) {
        try {
            MobclickAgent.onEvent(SubjectInfoActivity.this, "subject_info_banner");
            // Positions past the end of the list, or a list not yet loaded, are ignored.
            if (bannerList == null || position > bannerList.size() - 1) {
                return;
            }
            SubjectBannerBean subjectBannerBean = bannerList.get(position);

            // Copies the banner's id, event, refid, h5url and memo into the intent bean that
            // IntentUtil uses to route the click.
            BannerIntentBean bean = new BannerIntentBean(subjectBannerBean.getId(), "", "", subjectBannerBean.getEvent()
                    , subjectBannerBean.getRefid(), subjectBannerBean.getH5url(), subjectBannerBean.getMemo()
                    , null, false);
            IntentUtil.ClickIntents(this, bean, "00004", "");
        } catch (Throwable e) {
            Log.d("Banner", "banner item clicked error.");
            Log.e("BannerModel", "error", e);
        }
    }
}
