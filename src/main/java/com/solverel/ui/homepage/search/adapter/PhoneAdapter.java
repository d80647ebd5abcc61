/*
 * Feeds a list of phone strings to a ListView-style widget, one row per string. getView inflates
 * the row layout only when no view is offered for reuse, and caches its text view in a ViewHolder
 * tag, so later calls only reset the text.
 */
package com.solverel.ui.homepage.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;

import java.util.List;

/**
 * 电话 适配器
 */
public class PhoneAdapter extends BaseAdapter {
    private List<String> mmlist;
    private Context mcontext;

    public static int index;

    /**
     * Keeps a reference to the caller's list rather than a copy. The field is still null when
     * construction begins, so the given list is always stored, and the count and items then read
     * that shared list.
     */
    public PhoneAdapter(Context context, List<String> list) {
        if (mmlist == null) {
            this.mmlist = list;
        }
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        return mmlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mmlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mholder;
        View conView;
        if (convertView == null) {
            mholder = new ViewHolder();
            conView = LayoutInflater.from(mcontext).inflate(R.layout.layout_accessorinfo_phone,
                    null);
            mholder.tv_phone = conView.findViewById(R.id.tv_accessinfo_phone);
            conView.setTag(mholder);
        } else {
            conView = convertView;
            mholder = (ViewHolder) conView.getTag();
        }
        // The empty-string prefix turns a null entry into the text "null" instead of failing.
        mholder.tv_phone.setText("" + mmlist.get(position));
        return conView;
    }

    public static class ViewHolder {
        private TextView tv_phone;
    }

}
