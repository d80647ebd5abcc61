/*
 * Feeds a RecyclerView with the goods of one trade, one row per GoodsOrderGoodsBean. Callers fill
 * the adapter's own list through setDataList or empty it through clearDataList, and both refresh
 * the whole list. onCreateViewHolder inflates the row layout, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder then copies the image, name, spec, price, count and return
 * state of the item at a position into those views.
 */
package com.solverel.ui.mine.balance.adapter;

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
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.balance.bean.TradeCashDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailProductListAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and never null. setDataList copies the elements into it, so later
     * changes to the caller's list do not show here.
     */
    private List<TradeCashDetailResponse.GoodsOrderGoodsBean> dataList = new ArrayList<>();
    private Context mContext;

    public TradeDetailProductListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Adds to the items already held, so replacing the content takes clearDataList first. A null
     * argument changes nothing and triggers no refresh.
     */
    public void setDataList(List<TradeCashDetailResponse.GoodsOrderGoodsBean> dataList){
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void clearDataList(){
        this.dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it reach the RecyclerView only after
     * a notify call.
     */
    public List<TradeCashDetailResponse.GoodsOrderGoodsBean> getDataList(){return this.dataList;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        ImageUtil.displayImage(mContext, dataList.get(position).getImgPath(), holder1.itemTradeProductImage);
        holder1.itemTradeProductName.setText(dataList.get(position).getGoodsName());
        holder1.itemTradeProductSku.setText(dataList.get(position).getStandardName());
        // Price and count are shown as received, after the yuan sign and a multiplication sign:
        // price 12.5 and count 2 give ¥12.5 and ×2.
        holder1.itemTradeProductPrice.setText("¥" + dataList.get(position).getPrice());
        holder1.itemTradeProductNum.setText("×" + dataList.get(position).getCount());

        // Return type "0" hides the refund label, while "1" and "2" show it on two different
        // background colours. The label text is set from the return description in every case.
        if ("0".equals(dataList.get(position).getReturnType())) {
            holder1.tvRefund.setVisibility(View.GONE);

        } else if ("1".equals(dataList.get(position).getReturnType())) {
            holder1.tvRefund.setBackgroundColor(mContext.getResources().getColor(R.color.c_aaff7700));
            holder1.tvRefund.setVisibility(View.VISIBLE);

        } else if ("2".equals(dataList.get(position).getReturnType())) {
            holder1.tvRefund.setBackgroundColor(mContext.getResources().getColor(R.color.c_aa000000));
            holder1.tvRefund.setVisibility(View.VISIBLE);
        }
        holder1.tvRefund.setText(dataList.get(position).getReturnDesc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trade_detail_product_list_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_trade_product_image)
        ImageView itemTradeProductImage;
        @BindView(R.id.item_trade_product_name)
        TextView itemTradeProductName;
        @BindView(R.id.item_trade_product_sku)
        TextView itemTradeProductSku;
        @BindView(R.id.item_trade_product_price)
        TextView itemTradeProductPrice;
        @BindView(R.id.item_trade_product_num)
        TextView itemTradeProductNum;
        @BindView(R.id.tv_refund)
        TextView tvRefund;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
