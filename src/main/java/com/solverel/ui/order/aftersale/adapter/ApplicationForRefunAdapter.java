/*
 * Shows the goods of a refund request in a RecyclerView, one row per GoodsListBean with image,
 * name, price and count. Callers fill the list returned by getDataList and then notify the adapter
 * themselves. The public tag flag overrides the row count.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.ApplicationForRefundBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplicationForRefunAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * getDataList hands out this same list, so callers edit it in place rather than passing in a
     * new one.
     */
    private List<ApplicationForRefundBean.GoodsListBean> dataList = new ArrayList<>();
    public boolean tag = false;
    public ApplicationForRefunAdapter(Context mContext){
        this.mContext = mContext;
    }

    public List<ApplicationForRefundBean.GoodsListBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // While tag is true the count is fixed at 2 whatever dataList holds. onBindViewHolder then
        // reads positions 0 and 1, so the list must have at least two beans.
        if (tag){
            return 2;
        }else {
            return dataList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        ImageUtil.displayImage(dataList.get(position).getGoodsImg(),holder1.ivGoods);
        // Count and price get the prefixes X and ¥ through WindowsUtil.concatString.
        holder1.tvNum.setText(WindowsUtil.concatString("X",dataList.get(position).getGoodsCount()));
        holder1.tvPrice.setText(WindowsUtil.concatString("¥",dataList.get(position).getPrice()));
        holder1.tvGoodsName.setText(dataList.get(position).getGoodsName());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Shares its row layout with SelectAfterSaleTypeAdapter, so a change to that layout
        // affects both lists and must keep the five ids the binding looks up.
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
