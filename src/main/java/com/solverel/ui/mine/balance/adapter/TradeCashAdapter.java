/*
 * Shows a balance transaction history with one row per ListBean. Each row has an icon and amount
 * colour chosen by its type code, plus the description, date and amount text. Rows accumulate
 * through setDataList until clearDataList empties them. A row tap works only when the item reports
 * isClick. It opens a detail screen chosen by the same type code, passing the item's detail id, or
 * its ref id for type 12.
 */
package com.solverel.ui.mine.balance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.ui.mine.balance.activity.ApplyRechargeDetailActivity;
import com.solverel.ui.mine.balance.activity.TradeCShopActivity;
import com.solverel.ui.mine.balance.activity.TradeDetailActivity;
import com.solverel.ui.mine.balance.activity.WithDrawDetailActivity;
import com.solverel.ui.mine.balance.bean.TradeCashResponse;

import java.util.ArrayList;
import java.util.List;

public class TradeCashAdapter extends RecyclerView.Adapter{
    private List<TradeCashResponse.ListBean> dataList = new ArrayList<>();
    private Context mContext;

    public TradeCashAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to the current rows, so call clearDataList first for a fresh list. A null list
     * changes nothing and sends no notify.
     */
    public void setDataList(List<TradeCashResponse.ListBean> mDataList) {
        if (mDataList != null) {
            dataList.addAll(mDataList);
            notifyDataSetChanged();
        }
    }

    public void clearDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<TradeCashResponse.ListBean> getDataList() {
        // Returns the adapter's own list, not a copy.
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trade_cash_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        // The listener captures the bound position and reads dataList at that index only when
        // tapped, so it sees whatever the list holds at click time.
        holder.llItem.setOnClickListener(view -> {
            // Rows whose item reports isClick false ignore taps.
            if (dataList.get(position).isClick()){
                String moneyDesc;
                if ("1".equals(dataList.get(position).getType())){
                    moneyDesc = dataList.get(position).getMoneyDesc();
                }else if ("2".equals(dataList.get(position).getType())){
                    moneyDesc = "+" + dataList.get(position).getMoneyDesc();
                }else if ("5".equals(dataList.get(position).getType())){
                    moneyDesc = dataList.get(position).getMoneyDesc();
                }

                // Type 5 opens TradeCShopActivity and 2 opens WithDrawDetailActivity. Type 12
                // opens ApplyRechargeDetailActivity with the ref id instead of the detail id.
                // Every other type opens TradeDetailActivity.
                if ("5".equals(dataList.get(position).getType())){
                    TradeCShopActivity.open(mContext, dataList.get(position).getDetailId());
                }else if ("2".equals(dataList.get(position).getType())){
                    WithDrawDetailActivity.open(mContext,dataList.get(position).getDetailId());
                }else if ("12".equals(dataList.get(position).getType())){
                    ApplyRechargeDetailActivity.open(mContext, dataList.get(position).getRefId());
                }else {
                    TradeDetailActivity.open(mContext, dataList.get(position).getDetailId());
                }
            }
        });
        holder.shopNameTextView.setText(dataList.get(position).getDesc());

        // Type codes are compared as strings, so a null or unlisted type falls to the last branch.
        // Code 14 and unlisted codes end with the same default store icon and main colour.
        if ("1".equals(dataList.get(position).getType())){//退款
            holder.shopHeadImageView.setImageResource(R.mipmap.icon_refund_cash);

            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.c_cfa762));
        }else if ("2".equals(dataList.get(position).getType())){//提现
            holder.shopHeadImageView.setImageResource(R.mipmap.icon_get_cash);

            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.c_7b81a0));
        }else if ("5".equals(dataList.get(position).getType())){
            holder.shopHeadImageView.setImageResource(R.mipmap.icon_haodianzhang);

            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.c_f97d52));
        }else if ("12".equals(dataList.get(position).getType())){//申请充值
            holder.shopHeadImageView.setImageResource(R.mipmap.icon_apply_recharge);
            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.c_ff434e));
        }else if ("14".equals(dataList.get(position).getType())){
            holder.shopHeadImageView.setImageResource(R.drawable.default_store_icon);
            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else {//其他
            holder.shopHeadImageView.setImageResource(R.drawable.default_store_icon);
            holder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }

        holder.tradeCashTime.setText(dataList.get(position).getDate());
        // The amount is shown exactly as the item's money text, with no sign added here.
        holder.tradeCashNum.setText(dataList.get(position).getMoneyDesc());

        // Hides the divider only under the last row. It is set both ways because holders are
        // recycled, and a former last row may be bound higher up. Example: with 4 rows, position 3
        // hides it and positions 0 to 2 show it.
        if(position == dataList.size()-1){
            holder.itemTradeCashSplitLine.setVisibility(View.GONE);
        }else {
            holder.itemTradeCashSplitLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.shop_head_image_view)
        ImageView shopHeadImageView;
        @BindView(R.id.shop_name_text_view)
        TextView shopNameTextView;
        @BindView(R.id.trade_cash_num)
        TextView tradeCashNum;
        @BindView(R.id.shop_trade_time)
        TextView tradeCashTime;

        @BindView(R.id.item_trade_cash_split_line)
        View itemTradeCashSplitLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
