/*
 * Lists the goods of one trade order. Each row shows the product image, name, spec, the price
 * after a ¥ sign and the count after a × sign. Items are appended with setDataList and removed
 * only by clearDataList, so a caller replacing the list must clear it first. getDataList hands out
 * the live backing list.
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
import com.solverel.ui.mine.balance.bean.TradeCashCShopDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class TradeCShopDetailProductListAdapter extends RecyclerView.Adapter{
    /**
     * The adapter's own list. Callers' lists are copied into it with addAll, never stored.
     */
    private List<TradeCashCShopDetailResponse.GoodsOrderGoodsBean> dataList = new ArrayList<>();
    private Context mContext;

    public TradeCShopDetailProductListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataList(List<TradeCashCShopDetailResponse.GoodsOrderGoodsBean> mDataList) {
        if (mDataList != null) {
            // Appends rather than replaces. Calling it twice with two items each gives a count of
            // 4. A null argument changes nothing and sends no notify.
            dataList.addAll(mDataList);
            notifyDataSetChanged();
        }
    }

    public void clearDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<TradeCashCShopDetailResponse.GoodsOrderGoodsBean> getDataList() {
        // Returns the adapter's own list, not a copy. Changes a caller makes show on screen only
        // after a notify call on this adapter.
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent but attachToRoot false. The row keeps layout params from the
        // RecyclerView, which does the attaching itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trade_cshop_detail_product_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder)holder;

        ImageUtil.displayImage(mContext, dataList.get(position).getImgPath(), mHolder.itemTradeProductImage);
        mHolder.itemTradeProductName.setText(dataList.get(position).getGoodsName());
        mHolder.itemTradeProductSku.setText(dataList.get(position).getStandardName());
        // Example: a price value of 12.5 displays as ¥12.5, and a count of 3 as ×3.
        mHolder.itemTradeProductPrice.setText("¥"+dataList.get(position).getPrice());
        mHolder.itemTradeProductNum.setText("×"+dataList.get(position).getCount());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
