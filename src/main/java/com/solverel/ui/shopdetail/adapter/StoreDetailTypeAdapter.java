/*
 * Lists a store's goods grouped by category. Each row shows the category name with its characters
 * split by slashes, a two-column grid of that category's goods and a see-more label. The grid is
 * drawn by the inner ItemAdapter, a fresh one per bind, which reuses the same good-row binding as
 * the store goods lists. Tapping see-more records a click statistic and opens product search for
 * this store and that category. Callers fill getDataList and then notify the adapter.
 */
package com.solverel.ui.shopdetail.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.ShopDeltailGoodsBean;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.firstscreen.model.HomePageItemDecoration;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;
import com.solverel.ui.homepage.subject.view.GoodItemView;
import com.solverel.ui.registerlogin.LoginDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类
 */
public class StoreDetailTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShopDeltailGoodsBean> dataList = new ArrayList<>();
    /**
     * Sent both with the click statistic and to the search screen.
     */
    private String storeId;

    public List<ShopDeltailGoodsBean> getDataList() {
        return dataList;
    }

    public StoreDetailTypeAdapter(Context mContext, String storeId) {
        this.mContext = mContext;
        this.storeId = storeId;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A null or empty name clears the label, so a recycled row doesn't keep the previous
        // category's title; titleName is reached only with a non-empty name.
        if (dataList.get(position).getStoreGoodsCategoryName() != null & !TextUtils.isEmpty(dataList.get(position).getStoreGoodsCategoryName())) {
            viewHolder.tvName.setText(titleName(dataList.get(position).getStoreGoodsCategoryName()));
        } else {
            viewHolder.tvName.setText("");
        }
        // Wraps the category's own goods list rather than a copy, so the grid shows whatever that
        // list holds at bind time.
        ItemAdapter itemAdapter = new ItemAdapter(mContext, dataList.get(position).getGoodsViews());
        viewHolder.recyclerview.setAdapter(itemAdapter);
        viewHolder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // addItemDecoration stacks decorations, so without this per-holder flag each rebind would
        // add another spacing decoration to the same grid.
        if (!viewHolder.decorated) {
            viewHolder.recyclerview.addItemDecoration(new HomePageItemDecoration(10));
            viewHolder.decorated = true;
        }
        // The listener is replaced on every bind and reads dataList at click time using the
        // position from that bind.
        viewHolder.tvSeeMore.setOnClickListener(view -> {
            DataStatisticsUtil.saveDataClick(storeId, "list_category", dataList.get(position).getStoreGoodsCategoryId(), GreenDaoManager.getInstance().StoreClick);
            Search_ProductActivity.open(mContext, storeId, dataList.get(position).getStoreGoodsCategoryId(), "", "2", "", "");
        });
    }

    /**
     * Appends each character followed by "/" and then drops the trailing slash, so "ABC" becomes
     * "A/B/C/" and then "A/B/C".
     */
    public String titleName(String str) {
        String kk = "";
        for (int i = 0; i < str.length(); i++) {
            kk = kk + String.valueOf(str.charAt(i)) + "/";
        }
        kk = kk.substring(0, kk.length() - 1);
        return kk;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopdetail_classify, null));
    }

    /**
     * Every row reports the same type, so onCreateViewHolder only ever builds the category
     * ViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        /**
         * Set once the grid's decoration has been added; it stays with the holder across
         * recycling.
         */
        boolean decorated;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderWhole extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_view_all)
        LinearLayout ll_view_all;
        public ViewHolderWhole(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Grid adapter for one category's goods; it keeps the list it was given rather than copying
     * it.
     */
    class ItemAdapter extends RecyclerView.Adapter{
        private final Context mContext;
        private final List<GoodBean> goodsViews;

        public ItemAdapter(Context context, List<GoodBean> goodsViews) {
            this.mContext =context;
            this.goodsViews = goodsViews;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GoodItemView view = new GoodItemView(parent.getContext());
            view.setViewStoreGone(true);
            ViewHolder1 viewHolder = new ViewHolder1(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // Reset first because the recycled row may have been hidden by an earlier failed
                // bind.
                holder.itemView.setVisibility(View.VISIBLE);
                ViewHolder1 viewHolder = (ViewHolder1) holder;
                // Assigned before setData, which copies scId into the view's sceneId.
                viewHolder.scId = "20102";
                viewHolder.setData(goodsViews.get(position));
            }catch (Exception e){
                Log.e("StoreDetailTypeAdapter", "Failed to bind good at position " + position, e);
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return goodsViews.size();
        }
        class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener{

            private GoodItemView itemView;
            public String scId = "";

            public ViewHolder1(GoodItemView itemView) {
                super(itemView);
                this.itemView = itemView;
                // Taps on this label open login through the outer adapter's context.
                this.itemView.tvLoginSeePrice.setOnClickListener(this);

            }
            public void setData(GoodBean bean){
                itemView.setGoodBean(bean);
                itemView.sceneId = scId;

            }

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_login_see_price:
                        LoginDelegate.goToLogin(mContext);
                        break;
                }
            }
        }
    }
}
