/*
 * Displays selected order goods as read-only rows with image, name, price, count and a marker for
 * new goods. It uses the same bean type as ApplyAfterSaleGoodsAdapter but has no checkbox or
 * callback. Callers fill the list from getDataList and notify the adapter. The public tag flag
 * fixes the row count at 2.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;

public class SelectAfterSaleTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> dataList = new ArrayList<>();
    public boolean tag = false;
    public SelectAfterSaleTypeAdapter(Context mContext){
        this.mContext = mContext;
    }

    public List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // With tag true only positions 0 and 1 are bound, so the list needs at least two beans for
        // them.
        if (tag){
            return 2;
        }else {
            return dataList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        ImageUtil.displayImage(dataList.get(position).getPath(),holder1.ivGoods);
        holder1.tvNum.setText(WindowsUtil.concatString("X",dataList.get(position).getCount()));
        holder1.tvPrice.setText(WindowsUtil.concatString("¥",dataList.get(position).getPrice()));
        // Visibility is set in both branches since a recycled holder can come with either state.
        if (dataList.get(position).isGoodsNew()) {
            holder1.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder1.ivRight.setVisibility(View.GONE);
        }
        // Names of store type "1" get a leading image: the text becomes two spaces plus the name,
        // and the span over index 0 to 1 swaps the first space for the drawable while the second
        // keeps a gap. A null store type takes the plain branch.
        if ((dataList.get(position).getStoreType()!=null) && (dataList.get(position).getStoreType().equals("1"))) {
            SpannableString ss = new SpannableString("  "+dataList.get(position).getName());
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bt_wait_operate);
            // These bounds fix the drawn size of the icon inside the span: 34 by 13, each passed
            // through DensityUtil.dip2px.
            drawable.setBounds(0, 0, DensityUtil.dip2px(mContext,34), DensityUtil.dip2px(mContext,13));
            ss.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.tvGoodsName.setText(ss);
        } else {
            holder1.tvGoodsName.setText(dataList.get(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Shares item_select_after_sale_type with ApplicationForRefunAdapter, so both bind the
        // same five view ids.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_after_sale_type, null));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_cover_new_right)
        ImageView ivRight;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
