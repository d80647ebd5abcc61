/*
 * Shows fee lines as title and value rows, one per OrderFeeBean in the caller's list. getView
 * follows the view holder pattern. A new row is inflated only when no recycled view is offered,
 * and its two text views are looked up once and stored in the row's tag. Later calls only rebind
 * text.
 */
package com.solverel.ui.order.myorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.order.OrderFeeBean;

import java.util.List;

/**
 * 订单支付页面--金额明细ListView适配器
 */

public class OrderUrgentLogisticAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderFeeBean> feeBeanList;

    public OrderUrgentLogisticAdapter(Context mContext, List<OrderFeeBean> feeBeanList) {
        this.mContext = mContext;
        this.feeBeanList = feeBeanList;
    }

    @Override
    public int getCount() {
        return feeBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return feeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_urgent_logistic_style, null);
            holder = new ViewHolder();
            //控件初始化
            holder.tvTitleBold = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvValueBold = (TextView) convertView.findViewById(R.id.tv_value);

            convertView.setTag(holder);
        } else {
            // Rows built here are tagged with their holder before being returned, so a recycled
            // row yields its holder back without another findViewById.
            holder = (ViewHolder) convertView.getTag();
        }

        // Text is set on every call, fresh or recycled, so a reused row never keeps the previous
        // position's values.
        holder.tvTitleBold.setText(feeBeanList.get(position).getTitle());
        holder.tvValueBold.setText(feeBeanList.get(position).getValueDesc());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitleBold;
        TextView tvValueBold;
    }
}
