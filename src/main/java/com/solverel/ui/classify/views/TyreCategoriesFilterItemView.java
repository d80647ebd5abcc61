/*
 * Shows one tyre-category attribute as a titled three-column grid of values that can be expanded
 * or collapsed. init inflates the layout and binds the views. It then places a
 * TyreCategoriesItemFilterAdapter in a grid that does not scroll. setTyreCatergoryAttributeBean
 * must be called before updateView, because updateView reads attributeBean and the adapter's list.
 * The show-more row toggles the adapter's show-all flag, and selection listeners and resets pass
 * straight through to the adapter.
 */
package com.solverel.ui.classify.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.category.TyreCategoryBean;
import com.solverel.common.views.recyleview.FullyGridLayoutManager;
import com.solverel.ui.classify.adapters.TyreCategoriesItemFilterAdapter;

public class TyreCategoriesFilterItemView extends LinearLayout {

    TyreCategoriesItemFilterAdapter adapter;

    @BindView(R.id.tv_attribute)
    TextView tvAttribute;

    @BindView(R.id.tv_whole)
    TextView tvWhole;

    @BindView(R.id.iv_brand_all)
    ImageView ivBrandAll;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_show_more)
    RelativeLayout rlShowMore;

    TyreCategoryBean.ListBean attributeBean;

    public TyreCategoriesFilterItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TyreCategoriesFilterItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TyreCategoriesFilterItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TyreCategoriesFilterItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.view_tyre_categories_filter, this);
        ButterKnife.bind(this);


        // The adapter is created once here, and every public method below forwards to it, so it
        // must exist before any of them runs.
        adapter = new TyreCategoriesItemFilterAdapter();


        // The value 3 matches the threshold in updateView: the show-more row is offered only when
        // the values overflow one row of this grid.
        int columns = 3;

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), columns) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops this grid from taking vertical scroll gestures, so it does
                // not scroll independently of its surroundings.
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        rlShowMore.setOnClickListener((view) -> clickShowMore());
    }

    private void clickShowMore() {

        // The branch is taken from the adapter's own flag rather than a field in this view, so the
        // label and arrow follow the adapter. When the grid is expanded, a click collapses it and
        // shows "全部" with more_down. Otherwise the click expands it and shows "收起" with more_up.
        if (adapter.isShowAll()) {
            adapter.setShowAll(false);
            tvWhole.setText("全部");
            ivBrandAll.setImageResource(R.mipmap.more_down);
        } else {
            adapter.setShowAll(true);
            tvWhole.setText("收起");
            ivBrandAll.setImageResource(R.mipmap.more_up);
        }

    }


    /**
     * attributeBean must be non-null. notifyDataSetChanged runs after both the list and the key id
     * are set, so the redraw sees both.
     */
    public void setTyreCatergoryAttributeBean(TyreCategoryBean.ListBean attributeBean) {
        this.attributeBean = attributeBean;
        adapter.setList(attributeBean.getValueList());
        adapter.setAttribute(attributeBean.getKeyId());
        adapter.notifyDataSetChanged();
        updateView();
    }

    public void updateView() {

        tvAttribute.setText(attributeBean.getKeyName());

        // The row appears only above three values: 3 values leave it GONE and 4 make it VISIBLE.
        // getList() must be non-null here, or size() throws.
        if (adapter.getList().size() <= 3) {
            rlShowMore.setVisibility(View.GONE);
        } else {
            rlShowMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the adapter holds the listener and the selection, so this view keeps no selection state
     * of its own.
     */
    public void setOnSelectListener(TyreCategoriesItemFilterAdapter.OnSelectListener onSelectListener) {
        adapter.setOnSelectListener(onSelectListener);
    }

    public void resetSelect() {
        adapter.resetSelect();
    }
}
