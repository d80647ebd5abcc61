/*
 * Backs a list of plain text options with a single-choice highlight. Callers fill the list through
 * getData and mark one entry with setSelectedIndex. getView builds a fresh 44dp TextView per row,
 * colored by isSelected and tagged with its ItemBean, so a click handler can read the tapped item
 * back.
 */
package com.solverel.ui.classify.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.utils.ConnecStatusUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends BaseAdapter {

    private List<ItemBean> data = new ArrayList<>();

    public List<ItemBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Clears every flag first so at most one item stays selected. An index at or past the end
     * leaves nothing selected; for example, position 3 on a 3-item list.
     */
    public void setSelectedIndex(int position) {
        for (ItemBean item : data) {
            item.isSelected = false;
        }
        if (position < data.size()) data.get(position).isSelected = true;
    }

    @Override
    public ItemBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Parses the string id as an int. A null or non-numeric id, such as "a1", is logged and
        // falls back to 0, so several rows may share id 0.
        long id = 0;
        try {
            id = Integer.valueOf(data.get(position).id);
        } catch (NumberFormatException e) {
            Log.d("TAG", "id is not a number");
        }
        return id;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates nothing and builds the row in code.
        TextView textView = new TextView(parent.getContext());
        int height = ConnecStatusUtils.dpToPx(parent.getResources(), 44);
        textView.setMinHeight(height);
        textView.setBackgroundColor(Color.WHITE);
        // The height is fixed at 44dp.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        textView.setPadding(ConnecStatusUtils.dpToPx(parent.getResources(), 15), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(data.get(position).name);
        if (data.get(position).isSelected) {
            textView.setTextColor(Color.parseColor("#FF5656"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // The tag key is the R.string.tag_obj resource id, which listeners must use to fetch the
        // ItemBean.
        textView.setTag(R.string.tag_obj, data.get(position));
        return textView;
    }

    public static class ItemBean {

        public ItemBean(String name) {
            this.name = name;
        }

        public String name;
        public String id;
        public boolean isSelected = false;
    }

}
