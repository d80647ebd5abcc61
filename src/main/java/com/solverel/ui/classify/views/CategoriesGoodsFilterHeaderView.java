/*
 * A header bar with a category name line and three tabs (category, sales, filter) above a
 * drop-down panel that holds a ListView. init inflates the layout, binds the views and subscribes
 * throttled click streams. Each tab click records an analytics event and then goes through
 * setStatus, which highlights one tab, stores currentTabIndex and hands the list to the
 * OnFilterChange listener to fill. The category and filter tabs close the panel when tapped again
 * while it is open for them. The sales and filter tabs need FastData.isLogin() to be true and
 * otherwise only ask the listener to show login. Opening the panel is left to setExpandListStatus
 * or toggleExpandContent.
 */
package com.solverel.ui.classify.views;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.utils.persistence.FastData;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

/**
 * 分类界面-页头-筛选标签
 */
public class CategoriesGoodsFilterHeaderView extends FrameLayout {

    private static final String TAG = "FilterHeaderView";
    /**
     * Null until setOnFilterChange is called; the tab and login paths check for null before
     * calling it.
     */
    private OnFilterChange onFilterChange;

    /**
     * onTabClicked gets an index from 1 to 3 and the list to fill, onSelectedSubItem gets the tab
     * that was current at tap time with the row view and position, and showLogin is called when a
     * gated tab is tapped without login.
     */
    public interface OnFilterChange {
        void onTabClicked(int index, ListView listView);

        void onSelectedSubItem(int currentTabIndex, View view, int position);

        void showLogin();
    }

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.ll_category_name_bar)
    LinearLayout llCategoryNameBar;
    @BindView(R.id.tv_filter_category_name)
    TextView tvFilterCategoryName;
    @BindView(R.id.ll_filter_category)
    LinearLayout llFilterCategory;
    @BindView(R.id.tv_filter_sales_name)
    TextView tvFilterSalesName;
    @BindView(R.id.ll_filter_sales)
    LinearLayout llFilterSales;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_expand_content_wrapper)
    LinearLayout llExpandContentWrapper;
    @BindView(R.id.ll_out_expand)
    View llOutExpand;
    @BindView(R.id.filter_content_list)
    ListView filterContentList;

    /**
     * Starts at 0, so the first category click always takes the setStatus(1) path, even though
     * init draws that tab as selected.
     */
    private int currentTabIndex = 0;

    public CategoriesGoodsFilterHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CategoriesGoodsFilterHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoriesGoodsFilterHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CategoriesGoodsFilterHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.view_categories_filter_goods_tool, this);
        ButterKnife.bind(this);
        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // cannot open and then close the panel.
        RxView.clicks(this.llFilterCategory).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

            MobclickAgent.onEvent(context,"f_product_click_3");
            // a second click on the open category tab closes the list
            if(isExpandListOpen() && currentTabIndex==1){
                closeExpandContent();
            }else{
                // When the panel is closed, or another tab is current, tab 1 is selected and the
                // listener is asked to refill the list.
                setStatus(1);
            }

        }, throwable -> Log.e(TAG, "error", throwable));

        RxView.clicks(this.llFilterSales).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            MobclickAgent.onEvent(context,"f_product_click_sr");
            if (!FastData.isLogin()) {
                if (onFilterChange != null)
                    onFilterChange.showLogin();
                return;
            }

            // setStatus notifies the listener first and the panel is closed after it, so choosing
            // sales always leaves the panel hidden.
            setStatus(2);
            closeExpandContent();
        }, throwable -> Log.e(TAG, "error", throwable));

        RxView.clicks(this.llFilter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            MobclickAgent.onEvent(context,"f_product_click_sx");
            if (!FastData.isLogin()) {
                if (onFilterChange != null)
                    onFilterChange.showLogin();
                return;
            }

            // This toggles like the category tab: with the panel open and tab 3 current it closes;
            // otherwise tab 3 is selected and the listener is notified again.
            if(isExpandListOpen() && currentTabIndex==3){
                closeExpandContent();
            }else{
                setStatus(3);
            }

        }, throwable -> Log.e(TAG, "error", throwable));

        // Tapping the area outside the list only closes the panel; the selected tab and index stay
        // as they are.
        RxView.clicks(this.llOutExpand).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            closeExpandContent();

        }, throwable -> Log.e(TAG, "error", throwable));

        // Not throttled; it reports the index stored at tap time, for example 1 after the category
        // tab opened the list.
        this.filterContentList.setOnItemClickListener((parent, view, position, id) -> {
            onFilterChange.onSelectedSubItem(currentTabIndex, view, position);
        });

        // Starting look: the category tab is highlighted and the panel is hidden.
        this.llFilterCategory.setSelected(true);
        this.llExpandContentWrapper.setVisibility(GONE);
    }

    public void setOnFilterChange(OnFilterChange onFilterChange) {
        this.onFilterChange = onFilterChange;
    }

    /**
     * Writes the separate name line; the label on tab 1 is set by setSubCategoryName or
     * setTabText(1, ...), which both write the same TextView.
     */
    public void setCategoryName(String categoryName) {
        tvCategoryName.setText(categoryName);
    }

    public void setSubCategoryName(String subCategoryName) {
        tvFilterCategoryName.setText(subCategoryName);
    }

    /**
     * Only VISIBLE counts as open, so INVISIBLE and GONE both read as closed.
     */
    public boolean isExpandListOpen() {
        return this.llExpandContentWrapper.getVisibility() == VISIBLE;
    }

    public void setExpandListStatus(boolean open){
        if(open){
            openExpandContent();
        }else{
            closeExpandContent();
        }
    }

    public void toggleExpandContent(){
        if(this.llExpandContentWrapper.getVisibility() == VISIBLE)
            closeExpandContent();
        else{
            openExpandContent();
        }

    }

    /**
     * Indices follow setStatus (1 category, 2 sales, 3 filter); any other value is ignored.
     */
    public void setTabText(int tabIndex, CharSequence text) {
        switch (tabIndex) {
            case 1:
                tvFilterCategoryName.setText(text);
                break;
            case 2:
                tvFilterSalesName.setText(text);
                break;
            case 3:
                tvFilterName.setText(text);
                break;
            default:
                break;
        }
    }

    private void openExpandContent() {
        this.llExpandContentWrapper.setVisibility(VISIBLE);
    }

    private void closeExpandContent() {
        this.llExpandContentWrapper.setVisibility(GONE);
    }


    /**
     * For 1 to 3, exactly one tab is marked selected; any other value clears all three and skips
     * the listener. The index is stored whether or not a listener is set.
     */
    private void setStatus(int currentTabIndex) {
        this.llFilterCategory.setSelected(1 == currentTabIndex);
        this.llFilterSales.setSelected(2 == currentTabIndex);
        this.llFilter.setSelected(3 == currentTabIndex);

        this.currentTabIndex = currentTabIndex;

        if(onFilterChange != null){
            switch(currentTabIndex){
                case 1:
                case 2:
                case 3:
                    onFilterChange.onTabClicked(currentTabIndex,this.filterContentList);
                default:
                    break;
            }
        }
    }

    /**
     * The null check skips the change when the panel field is not bound yet; in a layout-editor
     * preview the panel is forced visible, and on a device nothing changes.
     */
    @Override
    public boolean isInEditMode() {
        boolean editMode = super.isInEditMode();
        if (editMode && llExpandContentWrapper != null)
            llExpandContentWrapper.setVisibility(VISIBLE);
        return editMode;
    }
}
