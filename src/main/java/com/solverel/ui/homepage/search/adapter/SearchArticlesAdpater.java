/*
 * Lists keyword suggestions for the supplies-shop search and opens the store search screen when
 * one is tapped. Each row shows the keyword, plus the first category's text only when a first
 * category exists. A tap starts Search_StoreActivity with the keyword, then stores the keyword
 * through a SearchSharedView tied to the SuppliesShop key.
 */
package com.solverel.ui.homepage.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.SearchShops;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.SearchSharedView;
import com.solverel.ui.homepage.search.activity.Search_StoreActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchArticlesAdpater extends RecyclerView.Adapter<SearchArticlesAdpater.MyHolder> {
    public List<SearchShops.OutComeBean> list = new ArrayList<>();
    /**
     * Replaces the list reference without notifying the view, so the caller must call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setList(List<SearchShops.OutComeBean> list) {
        this.list = list;
    }
    SearchSharedView searchSharedView = new SearchSharedView(SharedPreferencesCommon.SuppliesShop);


    Context activity;

    public SearchArticlesAdpater(Context activity) {
        this.activity = activity;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图view其实就是相当于一行列表的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_shop_searchs, parent, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.textName.setText(list.get(position).getKeyword());
        // Hidden first, because a recycled holder may still show the category from an earlier row.
        holder.textNameType.setVisibility(View.GONE);
        if (list.get(position).getFirstCategory() != null) {
            holder.textNameType.setVisibility(View.VISIBLE);
            holder.textNameType.setText(list.get(position).getFirstCategory().getText());
        }
        // The position is captured at bind time, and the keyword is read from list when the row is
        // tapped. The empty-string prefix turns a null keyword into the text "null" in the extra.
        holder.linBtn.setOnClickListener(v -> {
            Intent intent = new Intent(activity, Search_StoreActivity.class);
            intent.putExtra("searchStr", "" + list.get(position).getKeyword());
            activity.startActivity(intent);

            searchSharedView.putSharedPreferences(list.get(position).getKeyword());

        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setList can store, counts as zero rows instead of failing.
        if (list != null)
            return list.size();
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
