/*
 * Shows the banners of a HomePageBean as a horizontal strip that snaps to items and repeats
 * without end, over a section background taken from a colour, an image or a fixed grey. init
 * inflates the layout, binds the views and sets up snapping, a scroll listener that shrinks items
 * away from the centre, and the one adapter. setDate parses the banner JSON and hands the list to
 * that adapter. A Handler-posted runnable auto-advances the strip, and touches or window
 * visibility pause and resume it. currentIndex is shared by the scroll listener, which writes it,
 * and the runnable, which advances from it.
 */
package com.solverel.ui.firstscreen.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.push.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekendProductsModel extends FrameLayout {


    HomePageBean homePageBean;
    Context context;
    @BindView(R.id.recycler_view)
    EpoxyRecyclerView recyclerView;

    @BindView(R.id.rel_subject_image)
    ImageView relSubjectImage;

    @BindView(R.id.rel_subject_bg)
    ConstraintLayout relSubjectBg;
    private SubAdapter subAdapter;
    /**
     * First visible adapter position, recorded whenever the scroll state changes; the auto-advance
     * runnable increments it and scrolls to the new value.
     */
    int currentIndex = 0;

    public WeekendProductsModel(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public WeekendProductsModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public WeekendProductsModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeekendProductsModel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context);
    }

    public void init(Context context) {

        View inflate = inflate(context, R.layout.view_subject_recycler, this);
        // With this as root, inflate returns this view, so binding it fills the @BindView fields
        // of this class; this must happen before recyclerView is used below, or those calls would
        // hit a null field.
        ButterKnife.bind(inflate);

        // Snapping to Gravity.START makes a fling settle with an item's start edge aligned.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerView);
        // Horizontal manager that refuses vertical scrolling, so vertical drags are not taken by
        // this strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    // Recorded on every state change, including idle after a manual swipe, so the
                    // next auto-advance moves on from the item actually in view rather than from a
                    // stale index.
                    currentIndex =((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    int[] location=new int[2];
                    view.getLocationOnScreen(location);
                    int x = location[0];
                    //得到每个View的缩放倍数
                    int recycleCenter = recyclerView.getLeft() +recyclerView.getWidth()/2;
                    int itemViewCenter = x + view.getWidth()/2;
                    int diff = Math.abs(itemViewCenter - recycleCenter);
                    //每次滑动的放大的倍数
                    float scale = 1 - diff * (1 - 0.8f) / view.getWidth();
                    if (scale < 0.8f){
                        scale = 0.8f;
                    }
                    view.setScaleY(scale);
                }
            }
        });
        recyclerView.setHasFixedSize(true);

        // The adapter is created once here; setDate swaps its list instead of replacing it.
        subAdapter = new SubAdapter();
        recyclerView.setAdapter(subAdapter);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelRecycle();
                break;
            case MotionEvent.ACTION_UP:
                startRecycle();
                break;
            case MotionEvent.ACTION_CANCEL:
                startRecycle();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * getValues() is read as a JSON array of BannerBean. A background colour wins over a
     * background image, and with neither, or a colour that does not parse, a fixed light grey is
     * used.
     */
    public void setDate(HomePageBean homePageBean) {
        String values = homePageBean.getValues();
        Gson gson = new Gson();

        // Gson returns null for null or empty input, which is why a null list is replaced by an
        // empty one before it reaches the adapter.
        List<BannerBean> list1 = gson.fromJson(values, new TypeToken<List<BannerBean>>() {
        }.getType());
        this.homePageBean = homePageBean;
        // The colour branch wins even when an image is also set; a colour that fails to parse
        // still hides the image and falls back to grey.
        if (homePageBean.getBgColor() != null & !TextUtils.isEmpty(homePageBean.getBgColor())) {
            try {
                relSubjectBg.setBackgroundColor(Color.parseColor(homePageBean.getBgColor()));
            } catch (IllegalArgumentException e) {
                relSubjectBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
            }
            relSubjectImage.setVisibility(GONE);
        } else if (homePageBean.getBgImage() != null & !TextUtils.isEmpty(homePageBean.getBgImage())) {
            ImageUtil.displayImageNoErrorNoWebp(homePageBean.getBgImage(), relSubjectImage);
            relSubjectImage.setVisibility(VISIBLE);
            // With an image, the grey background stays behind it.
            relSubjectBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
        } else {
            relSubjectBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
            relSubjectImage.setVisibility(GONE);

        }

        if (subAdapter != null) {
            // The adapter never receives null, so its size checks stay valid.
            subAdapter.setDate(list1 != null ? list1 : new ArrayList<BannerBean>());
        }
    }

    private Handler mHandler = new Handler();
    /**
     * Each run reposts itself after 3 s, so once started it keeps ticking until cancelRecycle
     * removes it. When the strip is not fully on screen, the tick skips scrolling but still
     * reposts. The pre-increment targets the item after the last recorded first-visible one. Any
     * exception from the scroll is printed, and the chain goes on.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView==null)return;
            try {
                if (!isCover(recyclerView)){
                    recyclerView.smoothScrollToPosition(++currentIndex);
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            mHandler.postDelayed(mRunnable, 3000L);
        }
    };


    /**
     * Returns true unless the view's visible on-screen rectangle covers its whole measured size.
     * Example: a 1000x300 view with only 200 px of its height visible gives true, so the runnable
     * does not scroll. When the view is fully visible, the method returns !isVisible, which is
     * false.
     */
    protected boolean isCover(View v) {
        Rect VisibleRect = new Rect();
        boolean isVisible = v.getGlobalVisibleRect(VisibleRect);
        if (isVisible && VisibleRect.width() >= v.getMeasuredWidth() && VisibleRect.height() >= v.getMeasuredHeight()) {
            return !isVisible;
        } else {
            return true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            startRecycle();
        } else {
            cancelRecycle();
        }
    }

    /**
     * The first advance comes 5 s after a start; after that the runnable repeats every 3 s.
     */
    private void startRecycle() {
        if (mHandler != null & mRunnable != null) {
            mHandler.postDelayed(mRunnable, 5000L);
        }
    }

    private void cancelRecycle() {
        if (mHandler != null & mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }


    /**
     * An inner class that reads the outer context and homePageBean for sizing and click handling.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        List<BannerBean> list = new ArrayList<>();

        /**
         * Stores the list by reference and invalidates all items.
         */
        public void setDate(List<BannerBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public SubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Example: on a 1080 px wide screen each item is 1020 px wide (60 raw pixels narrower)
            // and 100 dp tall. Because the view is inflated without a parent, its layout params
            // must be set here.
            int screenWidth = parent.getResources().getDisplayMetrics().widthPixels;
            View view = LayoutInflater.from(context).inflate(R.layout.item_weekend_recycle, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth - 60, DensityUtil.dip2px(context, 100)));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubAdapter.ViewHolder holder, int posi) {
            // Positions wrap by list size: with 3 banners, position 7 shows index 1. No division
            // by zero can occur, since getItemCount is 0 for an empty list.
            ImageUtil.displayImageNoErrorNoWebp(list.get(posi % list.size()).getMainpic(), holder.sub_list_image);
            holder.sub_list_image.setOnClickListener(v -> {
                // The bean is looked up at click time from the position captured at bind. The
                // click is recorded under indexId_modelId with the bean's type and id before the
                // target is opened.
                BannerBean bean = list.get(posi % list.size());
                if (bean != null) {
                    DataStatisticsUtil.saveDataClick(getOuter().homePageBean.getIndexId() + "_" + getOuter().homePageBean.getModelId(), bean.getType(), bean.getId());

                    BannerIntentBean bean1 = new BannerIntentBean(bean.getId(),
                            bean.getMainpic(),
                            bean.getType(), bean.getEvent(),
                            bean.getRefid(), bean.getH5url(), bean.getMemo(),
                            bean.getShareDto(), bean.isShare());
                    IntentUtil.ClickIntents(context, bean1, "", "");
                    AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE makes the strip practically endless; together with the modulo in
            // onBindViewHolder, the banners repeat in a cycle.
            return list.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sub_list_image)
            AppCompatImageView sub_list_image;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        private WeekendProductsModel getOuter() {
            return WeekendProductsModel.this;
        }
    }


}
