/*
 * Lists keyword suggestions for a tyre search as tappable rows. The owner passes in the keywords
 * together with a category id and name through setList. Each bound row shows only its keyword. A
 * tap stores the category in FastData, resets the stored brand, and opens the tyre goods filter
 * screen with that category and keyword. MyHolder binds its views through ButterKnife.
 */
package com.solverel.ui.homepage.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.Search_RelateEntity;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.classify.activity.SearchTyreCategoriesGoodsFilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索轮胎
 */
public class SearchTyreShopAdpater extends RecyclerView.Adapter<SearchTyreShopAdpater.MyHolder> {


    private Context activity;

    private List<Search_RelateEntity> list = new ArrayList<>();

    private String categoryId;
    private String categoryName;


    public SearchTyreShopAdpater(Context activity) {

        this.activity = activity;
    }

    /**
     * This keeps the caller's list reference and does not notify the adapter, so rows change only
     * when the caller redraws.
     */
    public void setList(List<Search_RelateEntity> list, String categoryId, String categoryName) {
        this.list = list;
        this.categoryId = categoryId;
        this.categoryName = categoryName;

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.linear_shop_searchs, parent, false);
        // Replacing the params makes each row fill the parent's width, with its height wrapping
        // the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        holder.textName.setText(list.get(position).getKeyword());

        // The type label is hidden on every bind, so recycled rows never show it.
        holder.textNameType.setVisibility(View.GONE);

        holder.linBtn.setOnClickListener(v -> {

            FastData.setTyreSubCategoryId(categoryId);
            // An empty brand id replaces any brand stored by an earlier search.
            FastData.setTyreSubBrandId("");
            SearchTyreCategoriesGoodsFilterActivity.open(activity, "20503", "", categoryId, categoryName, list.get(position).getKeyword());

        });

    }


    @Override
    public int getItemCount() {
        // A null list from setList yields zero rows instead of a crash.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_name_type)
        TextView textNameType;
        @BindView(R.id.lin_btn)
        LinearLayout linBtn;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
