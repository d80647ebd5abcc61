/*
 * Shows a sideways-scrolling row of weekend goods over a background that can be configured, and
 * reloads the row page by page. setData fills the row from a list the caller supplies and applies
 * the home-page bean's background colour or image. pull fetches the next page from HomePageModel,
 * handles the reply on the main thread, refreshes the adapter and passes the goods to the
 * PullWeekendGoods callback. A WeekedProBean on the default EventBus triggers pull. Attach and
 * detach keep the subscription and any interrupted request in step.
 */
package com.solverel.ui.firstscreen.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.R;
import com.solverel.common.base.eventbus.EventBusDelegate;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.WeekedProBean;
import com.solverel.common.entity.responses.index.bean.WeekendGoodsItem;
import com.solverel.common.okhttp.formvp.model.HomePageModel;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 周末商品推荐.
 */
public class WeekendProductRecyclerView extends FrameLayout {
    @BindView(R.id.recycler_view_pro)
    RecyclerView recyclerView;
    @BindView(R.id.bg_image_week)
    ImageView bgImageWeek;
    @BindView(R.id.bg_rel_week)
    RelativeLayout bgRelWeek;

    /**
     * Set by setData; the background logic reads it.
     */
    HomePageBean homePageBean;
    private PAdapter weekendProductsAdapter;
    /**
     * Optional listener told of each non-empty page that pull loads; setData replaces it.
     */
    public PullWeekendGoods pullWeekendGoods;

    private HomePageModel homePageModel = new HomePageModel();
    //默认是1页

    private int pageNum = 1;

    /**
     * Upper bound for pageNum; each successful pull replaces it with the result's size.
     */
    private int pageCount = 2;

    private Disposable weekendGoodsDisposable;

    /**
     * Set when a detach cancels a running request, so the next attach repeats that request.
     */
    private boolean pullPending;


    public WeekendProductRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeekendProductRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekendProductRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeekendProductRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    protected void init(Context context) {
        View root = inflate(context, R.layout.view_weekend_products_recycler, this);
        ButterKnife.bind(root);
        EventBusDelegate.register(this);
        // Each instance gets its own recycled view pool, not shared with other lists.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }


    public void setData(List<WeekendGoodsItem> result, HomePageBean homePageBean, PullWeekendGoods pullWeekendGoods) {
        this.pullWeekendGoods = pullWeekendGoods;
        this.homePageBean = homePageBean;
        // A null or empty list leaves the current items in place, but the background below is
        // still reapplied.
        if (result != null && result.size() > 0) {

            // The adapter is created lazily, both here and in pull, on the first non-empty list.
            if (weekendProductsAdapter == null) {
                weekendProductsAdapter = new PAdapter();
                recyclerView.setAdapter(weekendProductsAdapter);
                weekendProductsAdapter.notifyDataSetChanged();
            }
            weekendProductsAdapter.setData(result);
            weekendProductsAdapter.notifyDataSetChanged();
        }
        // A background colour wins over a background image. With neither, the default grey is
        // used, as for a malformed colour string.
        if (this.homePageBean.getBgColor() !=null & !TextUtils.isEmpty(this.homePageBean.getBgColor())){
            try {
                bgRelWeek.setBackgroundColor(Color.parseColor(this.homePageBean.getBgColor()));
            } catch (IllegalArgumentException e) {
                bgRelWeek.setBackgroundColor(Color.parseColor("#f1f1f1"));
            }
            bgImageWeek.setVisibility(GONE);
        }else if (this.homePageBean.getBgImage() !=null & !TextUtils.isEmpty(this.homePageBean.getBgImage())){
            // With an image, the image view is loaded and made visible, and the layout behind it
            // gets the default grey.
            ImageUtil.displayImageNoErrorNoWebp(this.homePageBean.getBgImage(), bgImageWeek);
            bgRelWeek.setBackgroundColor(Color.parseColor("#f1f1f1"));
            bgImageWeek.setVisibility(VISIBLE);
        }else {
            bgRelWeek.setBackgroundColor(Color.parseColor("#f1f1f1"));
            bgImageWeek.setVisibility(GONE);
        }

    }

    @Subscribe
    public void onEvent(WeekedProBean weekedProBean) {

        pull();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked first because EventBus throws when the same subscriber registers twice, and the
        // view can attach more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (pullPending) {
            pullPending = false;
            // pull adds one before loading, so stepping back first requests the interrupted page
            // again. A request for page 2 cut off by a detach becomes 1 here, and pull loads page
            // 2 once more.
            pageNum = pageNum - 1;
            pull();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a request still running counts as interrupted; a finished one leaves pullPending
        // false.
        if (weekendGoodsDisposable != null && !weekendGoodsDisposable.isDisposed()) {
            weekendGoodsDisposable.dispose();
            pullPending = true;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void pull() {
        // Pages cycle from 1 to pageCount. With pageCount 2, page 1 moves to 2 and page 2 wraps to
        // 1.
        pageNum = pageNum + 1;
        if (pageNum > pageCount) {
            pageNum = 1;
        }
        // The disposable is kept so onDetachedFromWindow can cancel the request.
        weekendGoodsDisposable = homePageModel.loadWeekendGoods(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weekendGoodsBaseResponse -> {
                    if (weekendGoodsBaseResponse.isSuccess()) {
                        // pageCount follows the size in each successful reply, so the wrap point
                        // can change from one pull to the next.
                        pageCount = weekendGoodsBaseResponse.getResult().getSize();
                        List<WeekendGoodsItem> result = weekendGoodsBaseResponse.getResult().getGoods();
                        if (result != null && result.size() > 0) {

                            // The callback hears of the goods before the row is refreshed.
                            if (pullWeekendGoods != null) {
                                pullWeekendGoods.onWeekGoods(result);
                            }

                            if (weekendProductsAdapter == null) {
                                weekendProductsAdapter = new PAdapter();
                                recyclerView.setAdapter(weekendProductsAdapter);
                                weekendProductsAdapter.notifyDataSetChanged();
                            }
                            weekendProductsAdapter.setData(result);
                            weekendProductsAdapter.notifyDataSetChanged();
                        }
                    }

                }, throwable -> {
                    // Failures are only logged. pageNum has already moved on, so the next pull
                    // skips the failed page.
                    Log.i("clickRefresh", " refresh weekend list.");
                    Log.e("WeekendProductsModel", "error", throwable);
                });
        // Counted on every call, before the request has answered.
        AnalyticsFactory.createUmengAnalytics().homeWeekendListRefreshClicked(recyclerView.getContext());
    }

    /**
     * Epoxy model that builds a new WeekendProductItemView and fills it with its goods item
     * through setData.
     */
    protected final class PItem extends EpoxyModelWithView<WeekendProductItemView> {
        private WeekendGoodsItem item;

        public PItem(WeekendGoodsItem item) {
            this.item = item;
        }

        @Override
        protected WeekendProductItemView buildView(ViewGroup parent) {
            return new WeekendProductItemView(parent.getContext());
        }

        @Override
        public void bind(WeekendProductItemView view) {
            view.setData(item);
        }
    }

    /**
     * setData rebuilds the models list with one PItem per item, and callers call
     * notifyDataSetChanged afterwards. If models is null, the adapter stays unchanged.
     */
    protected final class PAdapter extends EpoxyAdapter {
        public void setData(List<WeekendGoodsItem> results) {
            if (models != null) {
                models.clear();
                for (WeekendGoodsItem item : results) {
                    models.add(new PItem(item));
                }
            }
        }
    }

    /**
     * Implemented by an owner that wants each newly pulled page of goods.
     */
    public interface PullWeekendGoods {
        void onWeekGoods(List<WeekendGoodsItem> data);
    }
}
