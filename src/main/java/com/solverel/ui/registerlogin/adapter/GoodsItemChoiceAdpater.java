/*
 * Adapter for a list of string choices: each string in the list passed in becomes one row of the
 * item_province layout. A row that the list view hands back for reuse is used again instead of
 * inflating a new one.
 */
package com.solverel.ui.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;

import java.util.List;

/**
 * Choices of the shop-data popups (staff numbers, room counts): one text row each.
 */
public class GoodsItemChoiceAdpater extends BaseAdapter {

    private final Context context;
    /**
     * Kept as passed in, so the row count and row texts follow this same list object.
     */
    private final List<String> list;

    public GoodsItemChoiceAdpater(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so an id follows the position, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; the text is set on every call, so a
        // reused row shows its new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_province, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_province)).setText(list.get(position));
        return convertView;
    }
}
