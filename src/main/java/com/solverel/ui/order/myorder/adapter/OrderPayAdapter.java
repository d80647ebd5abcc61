/*
 * Supplies the rows of an order payment amount breakdown list, one row per FeeBean in the caller's
 * list. getView picks a row layout from the bean's type code. Codes "1" (bold) and "3" (half-bold)
 * show a title and a value, "2" (flat) shows only the value text, and "4" is a line with no text.
 * A fresh row is inflated on every call, so convertView is never reused across rows of different
 * layouts.
 */
package com.solverel.ui.order.myorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.order.FeeBean;

import java.util.List;

/**
 * 订单支付页面--金额明细ListView适配器
 */

public class OrderPayAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Held by reference, not copied, and it must be non-null before the list asks for its count.
     */
    private List<FeeBean> feeBeanList;

    public OrderPayAdapter(Context mContext, List<FeeBean> feeBeanList) {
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

        // getType must not return null, since a switch on a null String throws
        // NullPointerException. Any code other than "1" to "4" matches no case, and the
        // convertView passed in is returned unchanged.
        switch (feeBeanList.get(position).getType()){
            case "1":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_bold,null);
                TextView tvTitle1 = (TextView)convertView.findViewById(R.id.tv_title);
                TextView tvValue1 = (TextView)convertView.findViewById(R.id.tv_value);
                tvTitle1.setText(feeBeanList.get(position).getTitle());
                tvValue1.setText(feeBeanList.get(position).getValueDesc());
                break;
            case "2":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_flat,null);
                // The flat layout's only text view has the tv_title id, so it receives the value
                // description.
                TextView tvValue2 = (TextView)convertView.findViewById(R.id.tv_title);
                tvValue2.setText(feeBeanList.get(position).getValueDesc());
                break;
            case "3":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_half_bold,null);
                TextView tvTitle3 = (TextView)convertView.findViewById(R.id.tv_title);
                TextView tvValue3 = (TextView)convertView.findViewById(R.id.tv_value);
                tvTitle3.setText(feeBeanList.get(position).getTitle());
                tvValue3.setText(feeBeanList.get(position).getValueDesc());
                break;
            case "4":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_line,null);
                break;
        }
        return convertView;
    }
}
