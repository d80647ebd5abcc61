/*
 * Lists the name and value pairs of an order's group-buy detail, one row per SpellDetailBean. Each
 * getView call inflates the single item layout anew, fills its two text views from the bean at
 * that position and returns it, leaving convertView unused.
 */
package com.solverel.ui.order.myorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.order.SpellDetailBean;

import java.util.List;

/**
 * 订单拼购详情适配器
 */
public class OrderSpellAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor. getCount and getView read it directly, so it must be
     * non-null and positions must fall within its size.
     */
    private List<SpellDetailBean> spellDetail;

    public OrderSpellAdapter(Context context, List<SpellDetailBean> spellDetail) {
        this.context = context;
        this.spellDetail = spellDetail;
    }

    @Override
    public int getCount() {
        return spellDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return spellDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_spell_detail_view,null);
        TextView itemSpellName = (TextView)convertView.findViewById(R.id.item_spell_name);
        TextView itemSpellValue = (TextView)convertView.findViewById(R.id.item_spell_value);
        itemSpellName.setText(spellDetail.get(position).getName());
        itemSpellValue.setText(spellDetail.get(position).getValue());
        return convertView;
    }
}
