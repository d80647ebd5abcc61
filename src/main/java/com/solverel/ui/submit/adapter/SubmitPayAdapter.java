/*
 * Renders the fee summary lines of the order from FeeBean entries. A new view is built on every
 * call, and four type codes map to bold, flat, half-bold and divider layouts.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.GoodsConfirmOrderEntity;

import java.util.List;

/**
 * Fee summary lines. getType() selects the style, and a fresh view is inflated for each known
 * type. Any other type returns an empty view.
 */
public class SubmitPayAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stored as passed, and it must be non-null because getCount calls size() on it.
     */
    private List<GoodsConfirmOrderEntity.ResultBean.FeeBean> feeBeanList;

    public SubmitPayAdapter(Context context,List<GoodsConfirmOrderEntity.ResultBean.FeeBean> feeBeanList) {
        this.mContext = context;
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
        // A switch on a String throws NullPointerException when the value is null, so every
        // FeeBean needs a non-null type.
        switch (feeBeanList.get(position).getType()) {
            case "1":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_bold, null);
                TextView title = convertView.findViewById(R.id.tv_title);
                TextView value = convertView.findViewById(R.id.tv_value);
                title.setText(feeBeanList.get(position).getTitle());
                value.setText(feeBeanList.get(position).getValueDesc());
                break;
            // The flat style writes valueDesc, not the title, into tv_title.
            case "2":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_flat, null);
                TextView titleFlat = convertView.findViewById(R.id.tv_title);
                titleFlat.setText(feeBeanList.get(position).getValueDesc());
                break;
            case "3":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_half_bold, null);
                TextView titleHalf = convertView.findViewById(R.id.tv_title);
                TextView valueHalf = convertView.findViewById(R.id.tv_value);
                titleHalf.setText(feeBeanList.get(position).getTitle());
                valueHalf.setText(feeBeanList.get(position).getValueDesc());
                break;
            // Divider line: the layout is shown as inflated, with no data bound.
            case "4":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_fee_style_line, null);
                break;
            default:
                convertView = new View(mContext);
                break;
        }
        return convertView;
    }
}
