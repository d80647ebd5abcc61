/*
 * Holds the drawer's choices in three places. Brand selection is mirrored into brandIds, attribute
 * selections go into attributeValues by attribute id, and the price fields and promotion toggles
 * keep their own state in the views. loadData fetches brands and attributes for the tyre
 * sub-category id stored in FastData, fills the brand grid and adds one
 * TyreCategoriesFilterItemView per attribute, each reporting into attributeValues. filter reads
 * all three places to build the event. reset clears both the views and the mirrored state, so a
 * later filter sends empty values.
 */
package com.solverel.ui.classify.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.event.TyreFilterEvent;
import com.solverel.common.entity.responses.category.TyreCategoryBean;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.recyleview.FullyGridLayoutManager;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.classify.adapters.TyreCategoriesBrandItemFilterAdapter;
import com.solverel.ui.classify.views.TyreCategoriesFilterItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The filter drawer of the tyre goods screens: price range, promotion price or not, brands and
 * the tyre attributes of the tyre category stored in FastData (the brand stored with it comes
 * preselected). "确定" posts the choice as a TyreFilterEvent; "重置" clears it.
 */
public class TyreCategoriesFilterFragment extends BasePresenterFragment {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_high_price)
    EditText etHighPrice;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.iv_brand_all)
    ImageView ivBrandAll;
    @BindView(R.id.rl_show_more)
    RelativeLayout rlShowMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tyre_category)
    LinearLayout llTyreCategory;
    @BindView(R.id.tv_action_price)
    TextView tvActionPrice;
    @BindView(R.id.tv_not_action_price)
    TextView tvNotActionPrice;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.status_view)
    TStatusView statusView;
    @BindView(R.id.rl_tyre)
    RelativeLayout rlTyre;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    /**
     * Released in onDestroyView; the bound view fields must not be used after that.
     */
    Unbinder unbinder;

    private TyreCategoriesBrandItemFilterAdapter brandAdapter;
    private final List<TyreCategoriesFilterItemView> attributeViews = new ArrayList<>();
    /**
     * The chosen value ids of each attribute, by attribute id.
     */
    private final Map<String, String> attributeValues = new LinkedHashMap<>();
    /**
     * Comma-joined brand ids last reported by brandAdapter; "" when none are chosen.
     */
    private String brandIds = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tyre_categories_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        brandAdapter = new TyreCategoriesBrandItemFilterAdapter();
        // Only the ids are kept; the key argument is ignored.
        brandAdapter.setOnSelecListener((key, ids) -> brandIds = ids);
        // Four brands per row, which is why more than four brands bring up the show-more row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(brandAdapter);
        rlShowMore.setOnClickListener(v -> {
            // The label text holds the state: while it reads "收起" the grid is expanded, so a tap
            // collapses it; any other text makes a tap expand it.
            boolean showAll = !"收起".contentEquals(tvWhole.getText());
            brandAdapter.setShowAll(showAll);
            tvWhole.setText(showAll ? "收起" : "全部");
            ivBrandAll.setImageResource(showAll ? R.mipmap.more_up : R.mipmap.more_down);
        });
        // Promotion price and the rest exclude each other; tapping the chosen one again clears it.
        tvActionPrice.setOnClickListener(v -> {
            tvActionPrice.setSelected(!tvActionPrice.isSelected());
            tvNotActionPrice.setSelected(false);
        });
        tvNotActionPrice.setOnClickListener(v -> {
            tvNotActionPrice.setSelected(!tvNotActionPrice.isSelected());
            tvActionPrice.setSelected(false);
        });
        tvReset.setOnClickListener(v -> reset());
        tvFilter.setOnClickListener(v -> filter());
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData() {
        // The loading state lasts until a callback calls finish or showError.
        statusView.showLoading();
        attributeViews.clear();
        // Starts the attribute state empty before new views are made for this reply.
        attributeValues.clear();
        new CategoriesPresenter(this).loadTyreCategoryBeanList(FastData.getTyreSubCategoryId(), response -> {
            statusView.finish();
            if (response.isSuccess() && response.getResult() != null) {
                TyreCategoryBean result = response.getResult();
                if (result.getBrandList() != null) {
                    brandAdapter.setList(result.getBrandList());
                }
                // Show-more appears only when the brands overflow one row of four; 4 brands hide
                // it, 5 show it.
                rlShowMore.setVisibility(brandAdapter.getList().size() > 4 ? View.VISIBLE : View.GONE);
                if (result.getList() != null) {
                    for (TyreCategoryBean.ListBean attribute : result.getList()) {
                        TyreCategoriesFilterItemView itemView = new TyreCategoriesFilterItemView(getContext());
                        itemView.setTyreCatergoryAttributeBean(attribute);
                        // Each change replaces the attribute's previous ids; an empty string stays
                        // in the map, but filter skips it.
                        itemView.setOnSelectListener((key, ids) -> attributeValues.put(key, ids));
                        llTyreCategory.addView(itemView);
                        attributeViews.add(itemView);
                    }
                }
            } else {
                // A failed reply, or one without a result, shows its message in the status view.
                statusView.showEmpty(response.getMsg());
            }
        }, throwable -> {
            // A request error shows the error state and is logged.
            statusView.showError(throwable);
            Log.e(TAG, "error", throwable);
        });
    }

    /**
     * Clears the views and the mirrored state together; nothing is posted until filter is tapped.
     */
    private void reset() {
        etLowPrice.setText("");
        etHighPrice.setText("");
        tvActionPrice.setSelected(false);
        tvNotActionPrice.setSelected(false);
        brandAdapter.resetSelect();
        brandIds = "";
        for (TyreCategoriesFilterItemView itemView : attributeViews) {
            itemView.resetSelect();
        }
        // Clearing the map too keeps filter from sending the ids of the reset views.
        attributeValues.clear();
    }

    private void filter() {
        // "1" for promotion price, "0" for the rest, "" when neither; the two toggle listeners and
        // reset never leave both selected.
        String activeType = tvActionPrice.isSelected() ? "1" : tvNotActionPrice.isSelected() ? "0" : "";
        // Attribute ids and their chosen value ids, each joined with commas.
        StringBuilder nameIds = new StringBuilder();
        StringBuilder valueIds = new StringBuilder();
        // The LinkedHashMap keeps attributes in the order first reported; {"7":"1,2","9":"5"}
        // gives nameIds "7,9" and valueIds "1,2,5".
        for (Map.Entry<String, String> entry : attributeValues.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                nameIds.append(nameIds.length() > 0 ? "," : "").append(entry.getKey());
                valueIds.append(valueIds.length() > 0 ? "," : "").append(entry.getValue());
            }
        }
        // Passes the high price before the low price, both trimmed; empty fields give empty
        // strings.
        EventBus.getDefault().post(new TyreFilterEvent(activeType, etHighPrice.getText().toString().trim(),
                etLowPrice.getText().toString().trim(), nameIds.toString(), valueIds.toString(), brandIds));
    }
}
