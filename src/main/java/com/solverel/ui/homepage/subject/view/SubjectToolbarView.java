/*
 * Provides the sort bar of a subject goods list with three tabs: recommended, sales and price.
 * init inflates and binds the tabs, subscribes to clicks on each tab's container and paints the
 * default recommended state. A click updates the shared status field and passes it to
 * changeStatus, which paints every tab and then reports the status to the listener. Sales and
 * price clicks first require a login and otherwise ask the listener to show one.
 */
package com.solverel.ui.homepage.subject.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.utils.persistence.FastData;
import com.umeng.analytics.MobclickAgent;

import static com.solverel.ui.homepage.subject.view.SubjectToolbarView.OnSortChangeEventListener.GROOVY;
import static com.solverel.ui.homepage.subject.view.SubjectToolbarView.OnSortChangeEventListener.PRICE_DOWN;
import static com.solverel.ui.homepage.subject.view.SubjectToolbarView.OnSortChangeEventListener.PRICE_UP;
import static com.solverel.ui.homepage.subject.view.SubjectToolbarView.OnSortChangeEventListener.SALES_DOWN;
import static com.solverel.ui.homepage.subject.view.SubjectToolbarView.OnSortChangeEventListener.SALES_UP;

/**
 * 专题商品列表筛选
 */
public class SubjectToolbarView extends FrameLayout {
    private static final String TAG = SubjectToolbarView.class.getSimpleName();

    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.iv_tuijian)
    ImageView ivTuijian;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.iv_xiaoliang)
    ImageView ivXiaoliang;
    @BindView(R.id.ll_xiaoliang)
    LinearLayout llXiaoliang;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.iv_jiage)
    ImageView ivJiage;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.line_one)
    @Nullable
    View lineOne;

    /**
     * Current sort, one of the five constants of OnSortChangeEventListener; it starts at GROOVY
     * and only the click handlers change it.
     */
    private int status = OnSortChangeEventListener.GROOVY;

    /**
     * May stay null; every use checks for null first, so clicks still update the UI without it.
     */
    private OnSortChangeEventListener onSortChangeEventListener;

    public SubjectToolbarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SubjectToolbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubjectToolbarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubjectToolbarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.view_subject_goods_toolbar, this);
        ButterKnife.bind(this);

        RxView.clicks(llTuijian).subscribe(
                (aVoid) -> {
                    MobclickAgent.onEvent(context, "subject_tui");
                    status = GROOVY;
                    // Repeated taps on recommended call changeStatus again, so the listener hears
                    // GROOVY each time even though nothing changed.
                    changeStatus(status);
                }, e -> {
                    Log.e(TAG, "error", e);
                }
        );

        RxView.clicks(llXiaoliang).subscribe(
                (aVoid) -> {

                    // The event is sent before the login check, so it also counts taps that end in
                    // a login prompt.
                    MobclickAgent.onEvent(context, "subject_xiaoliang");
                    // When not logged in, status and UI stay as they were and only showLogin is
                    // requested; with no listener the tap has no visible effect.
                    if (!FastData.isLogin()) {
                        if (onSortChangeEventListener != null) {
                            onSortChangeEventListener.showLogin();
                        }
                        return;
                    }
                    // Sales toggles between up and down and starts at SALES_UP when coming from
                    // any other sort; for example GROOVY, then a tap gives SALES_UP, another
                    // SALES_DOWN, another SALES_UP.
                    if (status == SALES_DOWN) {
                        status = SALES_UP;
                    } else if (status == SALES_UP) {
                        status = SALES_DOWN;
                    } else {
                        status = SALES_UP;
                    }
                    changeStatus(status);
                }, e -> {
                    Log.e(TAG, "err", e);
                }
        );

        RxView.clicks(llJiage).subscribe(
                (aVoid) -> {
                    MobclickAgent.onEvent(context, "subject_jiage");
                    if (!FastData.isLogin()) {
                        if (onSortChangeEventListener != null) {
                            onSortChangeEventListener.showLogin();
                        }
                        return;
                    }
                    // Price follows the same cycle: from any non-price sort, or from PRICE_DOWN,
                    // it goes to PRICE_UP, and PRICE_UP goes to PRICE_DOWN.
                    if (status == PRICE_UP) {
                        status = PRICE_DOWN;
                    } else if (status == PRICE_DOWN) {
                        status = PRICE_UP;
                    } else {
                        status = PRICE_UP;
                    }
                    changeStatus(status);
                }, e -> {
                    Log.e(TAG, "err", e);
                }
        );
        // This runs inside the constructor, before setOnSortChangeEventListener can be called, so
        // no listener is told about the initial GROOVY state.
        changeStatus(GROOVY);
    }

    /**
     * 设置排序事件监听
     *
     * @param onSortChangeEventListener
     */
    public void setOnSortChangeEventListener(OnSortChangeEventListener onSortChangeEventListener) {
        this.onSortChangeEventListener = onSortChangeEventListener;
    }

    /**
     * 依据不同的状态，修改UI
     * @param status
     */
    private void changeStatus(int status) {
        // The parameter shadows the status field; callers pass the field itself or GROOVY, and
        // this method only paints and never stores the value.
        if (status == GROOVY) {
            llTuijian.setSelected(true);
        } else {
            llTuijian.setSelected(false);
        }

        // Each tab is checked on its own, so exactly one container ends up selected for the five
        // known values; a value outside 0 to 4 leaves all three unselected, with gray arrows.
        if (status == SALES_UP) {
            llXiaoliang.setSelected(true);
            ivXiaoliang.setImageResource(R.mipmap.icon_up_red);
        } else if (status == SALES_DOWN) {
            llXiaoliang.setSelected(true);
            ivXiaoliang.setImageResource(R.mipmap.icon_down_red);
        } else {
            llXiaoliang.setSelected(false);
            ivXiaoliang.setImageResource(R.mipmap.icon_up_down_gray);
        }

        if (status == PRICE_UP) {
            ivJiage.setImageResource(R.mipmap.icon_up_red);
            llJiage.setSelected(true);
        } else if (status == PRICE_DOWN) {
            ivJiage.setImageResource(R.mipmap.icon_down_red);
            llJiage.setSelected(true);
        } else {
            llJiage.setSelected(false);
            ivJiage.setImageResource(R.mipmap.icon_up_down_gray);
        }

        // The listener is called after the UI is updated, so it sees the bar already showing the
        // new sort.
        if (onSortChangeEventListener != null) {
            onSortChangeEventListener.sortChanged(status);
        }
    }


    /**
     * Sort codes 0 to 4 are the values passed to sortChanged; showLogin is called when a sales or
     * price tap happens without a login.
     */
    public interface OnSortChangeEventListener {
        int GROOVY = 0;
        int SALES_UP = 1;
        int SALES_DOWN = 2;
        int PRICE_UP = 3;
        int PRICE_DOWN = 4;

        void sortChanged(int status);

        void showLogin();
    }


}
