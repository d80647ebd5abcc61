/*
 * Lists shop-search suggestions, each either a specific product or a keyword, and sends a tap to
 * the matching screen. onBindViewHolder picks one of two click handlers by isGoodsNo: a product
 * opens the product detail screen by goods id, and a keyword opens product search with the first
 * category's cid and text. Both paths save the tapped name or keyword through a SearchSharedView
 * tied to the SEARCHSHOP key.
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
import com.solverel.common.entity.SearchShops;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.views.SearchSharedView;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdpater extends RecyclerView.Adapter<SearchShopAdpater.MyHolder> {

    public List<SearchShops.OutComeBean> list = new ArrayList<>();

    public void setList(List<SearchShops.OutComeBean> list) {
        this.list = list;
    }

    SearchSharedView searchSharedView = new SearchSharedView(SharedPreferencesCommon.SEARCHSHOP);


    Context activity;

    public SearchShopAdpater(Context activity) {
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
        // The second line shows getDes rather than the category text, yet appears only when a
        // first category exists. It is hidden first because holders are recycled.
        holder.textNameType.setVisibility(View.GONE);
        if (list.get(position).getFirstCategory() != null) {
            holder.textNameType.setVisibility(View.VISIBLE);
            holder.textNameType.setText(list.get(position).getDes());
        }
        // Both branches set a listener, so a recycled holder never keeps the click handler of its
        // previous row.
        if (list.get(position).isGoodsNo())
            holder.linBtn.setOnClickListener(v -> {

                ProductDetailsActivity2.open(activity, "", "" + list.get(position).getGoodsId(), "");

                // For a product, history stores the goods name rather than the keyword.
                searchSharedView.putSharedPreferences(list.get(position).getGoodsName());


            });
        else
            holder.linBtn.setOnClickListener(v -> {
                // Both default to "", so without a first category Search_ProductActivity gets an
                // empty cid and text and no click is recorded.
                String cid = "";
                String text = "";
                if (list.get(position).getFirstCategory() != null) {
                    // A null cid or text from the category is also replaced by "".
                    cid = list.get(position).getFirstCategory().getCid() != null ? list.get(position).getFirstCategory().getCid() : "";
                    text = list.get(position).getFirstCategory().getText() != null ? list.get(position).getFirstCategory().getText() : "";
                    // The click is logged with the keyword, category text and cid, tagged with the
                    // SearchFlagClick value from GreenDaoManager.
                    DataStatisticsUtil.saveDataClick(list.get(position).getKeyword(), text, cid,
                            GreenDaoManager.getInstance().SearchFlagClick);
                }

                Search_ProductActivity.open(activity, "", "", list.get(position).getKeyword(), "1", cid, text);
                searchSharedView.putSharedPreferences(list.get(position).getKeyword());
            });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList has stored null.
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
