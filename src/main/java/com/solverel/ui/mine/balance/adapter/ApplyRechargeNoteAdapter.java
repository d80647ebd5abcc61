/*
 * Lists recharge applications in a RecyclerView, one row per ListBean. Each row shows a fixed icon
 * and title, the entry's creation time and a review-status label, and a tap opens the detail
 * screen for that entry's id. Rows come from dataList, which setDataList only ever extends, so the
 * list keeps growing with each call unless a caller edits the list returned by getDataList.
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
import com.solverel.common.entity.ApplyRechargeNoteEntity;
import com.solverel.ui.mine.balance.activity.ApplyRechargeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyRechargeNoteAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ApplyRechargeNoteEntity.ListBean> dataList = new ArrayList<>();

    public ApplyRechargeNoteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends instead of replacing: a call with 10 entries followed by a call with 5 gives 15
     * rows. A null list is ignored and triggers no refresh.
     */
    public void setDataList(List<ApplyRechargeNoteEntity.ListBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller that changes it must call a notify
     * method itself before the rows update.
     */
    public List<ApplyRechargeNoteEntity.ListBean> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade_cash_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener reads the entry at the position passed to this bind call and opens
        // ApplyRechargeDetailActivity with that entry's id.
        viewHolder.llItem.setOnClickListener(v -> ApplyRechargeDetailActivity.open(mContext,dataList.get(position).getId()));
        viewHolder.shopHeadImageView.setImageResource(R.mipmap.icon_apply_recharge);
        viewHolder.shopNameTextView.setText("大额申请");
        viewHolder.tradeCashTime.setText(dataList.get(position).getCtime());
        // Status is compared as a string, with the literal on the left so that a null status
        // matches no branch instead of throwing. The values "0" and "1" use main_color_light, and
        // "2" uses c_ff434e.
        if ("0".equals(dataList.get(position).getStatus())){
            viewHolder.tradeCashNum.setText("审核中");
            viewHolder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.main_color_light));

        }else if ("1".equals(dataList.get(position).getStatus())){
            viewHolder.tradeCashNum.setText("审核通过");
            viewHolder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.main_color_light));

        }else if ("2".equals(dataList.get(position).getStatus())){
            viewHolder.tradeCashNum.setText("审核失败");
            viewHolder.tradeCashNum.setTextColor(mContext.getResources().getColor(R.color.c_ff434e));
        }
        // The text size is set for every row, whatever its status.
        viewHolder.tradeCashNum.setTextSize(14.0F);


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
