/*
 * Supplies a list of strings to an AdapterView, one item_pd_info row per string, with the string
 * shown in tv_pd_info. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.solverel.ui.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;

import java.util.List;

/**
 * Row of the product's info labels, one gray label per string.
 */
public class PD_PdInfoAdapter extends BaseAdapter {
    Context context;
    List<String> infoList;

    public PD_PdInfoAdapter(List<String> infoList, Context context) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only otherwise. No holder is kept,
        // so the lookup runs on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pd_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_pd_info)).setText(infoList.get(position));
        return convertView;
    }
}
