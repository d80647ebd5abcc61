/*
 * Builds the classify tab from two presenter calls. loadCategories fills the left list and selects
 * its first entry, and each selection through selectCategory fetches that category's
 * sub-categories into the SubCategoriesAdapter grid. The grid's header model is created on the
 * first selection and then reused with its category swapped. A counter numbers every sub-category
 * request so only the reply to the latest selection reaches the grid. Clicks read the beans tagged
 * on the tapped views; tyre sub-categories also write their id into FastData, where the tyre
 * filter drawer reads it.
 */
package com.solverel.ui.classify.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.classify.activity.CategoriesGoodsFilterActivity;
import com.solverel.ui.classify.activity.SubCategoriesActivity;
import com.solverel.ui.classify.activity.TyreCategoriesGoodsFilterActivity;
import com.solverel.ui.classify.adapters.SubCategoriesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The classify tab: the top categories on the left; on the right the chosen one's picture and its
 * sub-categories. A sub-category opens its goods (tyre categories their tyre goods), the picture
 * the category's own page.
 */
public class CategoriesFragment extends BasePresenterFragment {

    /**
     * Scene id passed with every goods screen opened from this tab.
     */
    private static final String SCENE_ID = "20503";

    private CategoriesPresenter presenter;
    private ListView lv_category;
    private SubCategoriesAdapter adapter;
    private final List<CategoryBean> categories = new ArrayList<>();
    /**
     * True once the adapter has its header model; onCreateView resets it along with the new
     * adapter.
     */
    private boolean hasHeader = false;
    /**
     * Count of sub-category requests made so far; each reply compares its own number with it.
     */
    private int subCategoryRequest = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        presenter = new CategoriesPresenter(this);
        lv_category = view.findViewById(R.id.lv_category);
        RecyclerView rv_sub_category = view.findViewById(R.id.rv_sub_category);
        adapter = new SubCategoriesAdapter();
        hasHeader = false;
        // Both use 3 so the adapter's span sizes, such as the full-row header's, are computed for
        // the same column count as the layout manager's.
        adapter.setSpanCount(3);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        rv_sub_category.setLayoutManager(manager);
        rv_sub_category.setAdapter(adapter);
        // Opens the sub-categories page of the category tagged on the header picture.
        adapter.setHeaderClickListener(v -> {
            CategoryBean category = (CategoryBean) v.getTag(R.string.tag_obj);
            if (category != null) {
                SubCategoriesActivity.open(v.getContext(), category.getId(), category.getName());
            }
        });
        adapter.setCategoryOnClickListener(v -> {
            SubCategoryBean item = (SubCategoryBean) v.getTag(R.string.tag_obj);
            SubCategoriesResponse group = (SubCategoriesResponse) v.getTag(R.string.tag_ex);
            // Views missing either tag are ignored.
            if (item == null || group == null) {
                return;
            }
            // cateType 0 opens the normal goods filter; any other value is treated as a tyre
            // category.
            if (group.getCateType() == 0) {
                CategoriesGoodsFilterActivity.open(v.getContext(), item, group, SCENE_ID);
            } else {
                //轮胎类目
                FastData.setTyreSubCategoryId(item.getId());
                // Clears the stored brand id, so the tyre screens start without the brand of an
                // earlier visit.
                FastData.setTyreSubBrandId("");
                TyreCategoriesGoodsFilterActivity.open(v.getContext(), item.getId(), "", SCENE_ID, item.getName());
            }
        });
        lv_category.setOnItemClickListener((parent, v, position, id) -> selectCategory(position));
        loadCategories();
        return view;
    }

    private void loadCategories() {
        presenter.loadCategories(response -> {
            // A failed reply, or one without a result, leaves the list as it was and shows the
            // server message.
            if (response.isSuccess() && response.getResult() != null) {
                categories.clear();
                categories.addAll(response.getResult());
                List<String> names = new ArrayList<>();
                for (CategoryBean category : categories) {
                    names.add(category.getName());
                }
                // The list shows names only; its positions match categories, which selectCategory
                // relies on.
                lv_category.setAdapter(new ArrayAdapter<>(getCurrentActivity(), R.layout.item_category_name, R.id.tv_name, names));
                // Selects the first category so the right side is filled without a tap.
                if (!categories.isEmpty()) {
                    selectCategory(0);
                }
            } else {
                ToastUtil.show(getContext(), response.getMsg());
            }
        }, throwable -> Log.e(TAG, "error", throwable));
    }

    private void selectCategory(int position) {
        lv_category.setItemChecked(position, true);
        CategoryBean category = categories.get(position);
        // The header is added once; later choices keep it and only change its category.
        if (hasHeader) {
            adapter.getHeaderModel().setCategoryBean(category);
            adapter.clear();
        } else {
            adapter.setHeader(category);
            hasHeader = true;
        }
        // Example: tapping A and then B makes requests 1 and 2; if A's reply arrives last, 1 != 2
        // and it is dropped, so A's rows never join B's.
        final int request = ++subCategoryRequest;
        presenter.loadSubCategories(category.getId(), response -> {
            if (request != subCategoryRequest) {
                return;
            }
            if (response.isSuccess() && response.getResult() != null) {
                adapter.add(response.getResult());
            } else {
                // A failed sub-category reply leaves the grid as the selection left it and shows
                // the message.
                ToastUtil.show(getContext(), response.getMsg());
            }
        }, throwable -> Log.e(TAG, "error", throwable));
    }
}
