/*
 * Shows one horizontal card per order in a scanned waybill. The owner passes the order list
 * through setListData, and RecyclerView then calls onCreateViewHolder and onBindViewHolder for
 * each position. Each card shows the store image, store name and a status label. Tapping a card
 * opens LogisticDetailsActivity for that order's id. Row views are bound through ButterKnife in
 * ViewHolder.
 */
package com.solverel.ui.order.logistic.adapter;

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
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.order.logistic.activity.LogisticDetailsActivity;
import com.solverel.ui.order.logistic.bean.ScanBean;

import java.util.List;

public class DeliverAdapter extends RecyclerView.Adapter<DeliverAdapter.ViewHolder> {

    Context mContext;
    /**
     * Must be set through setListData before the RecyclerView asks for items, because getItemCount
     * reads its size with no null check.
     */
    List<ScanBean.OrderListBean> goodsList;

    public DeliverAdapter(Context context) {
        mContext = context;
    }

    public void setListData(List<ScanBean.OrderListBean> goodsList) {
        this.goodsList = goodsList;
    }


    @Override
    public DeliverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the root layout params in item_deliver are
        // not applied. The layout manager supplies default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deliver, null);
        return new DeliverAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliverAdapter.ViewHolder holder, int position) {
        ImageUtil.displayImage(mContext, goodsList.get(position).getStoreImg(), holder.deliverImage);
        // lackStatus picks the label. "0" and "2" show a label and hide the bracketed note with
        // INVISIBLE, so it still takes space. "1" shows the label and makes the shortage note
        // visible.
        if (goodsList.get(position).getLackStatus().equals("0")) {//已出库
            holder.deliverTypeName.setText("已出库");
            holder.deliverType.setVisibility(View.INVISIBLE);
        } else if (goodsList.get(position).getLackStatus().equals("1")) {//已收入
            holder.deliverTypeName.setText("已收入 ");
            holder.deliverType.setVisibility(View.VISIBLE);
            holder.deliverType.setText("(缺货)");
        } else if (goodsList.get(position).getLackStatus().equals("2")) {
            holder.deliverTypeName.setText("已收入");
            holder.deliverType.setVisibility(View.INVISIBLE);
        }
        holder.deliverName.setText(goodsList.get(position).getStoreName());
        // The lambda captures position as it was at bind time, so the order id it opens is the one
        // for the order bound here.
        holder.linBtn.setOnClickListener(v -> {
            LogisticDetailsActivity.open(mContext, goodsList.get(position).getOrderId());
        });
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deliver_image)
        ImageView deliverImage;
        @BindView(R.id.deliver_typeName)
        TextView deliverTypeName;
        @BindView(R.id.deliver_type)
        TextView deliverType;
        @BindView(R.id.deliver_name)
        TextView deliverName;
        @BindView(R.id.lin_btn)
        LinearLayout linBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
