/*
 * Supplies hot-search keywords to a grid-style AdapterView, one cell per SearchHotBean. getView
 * inflates the cell layout only when there is no view to reuse, caches its text view in the tag,
 * and on later calls only resets the text.
 */
package com.solverel.ui.homepage.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.SearchEntity;

import java.util.List;

/**
 * 搜索适配器
 */
public class SearchGridAdapter extends BaseAdapter {
    private List<SearchEntity.SearchHotBean> gList;
    private Context mcontext;

    /**
     * Keeps the caller's list reference. It must not be null, since getCount calls size on it.
     */
    public SearchGridAdapter(Context context, List<SearchEntity.SearchHotBean> list) {
        this.gList = list;
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        return gList.size();
    }

    @Override
    public Object getItem(int position) {
        return gList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mholder;
        View conView;
        // A null convertView means no recycled cell is available; otherwise the holder comes back
        // from the tag set in this branch.
        if (convertView == null) {
            mholder = new ViewHolder();
            conView = LayoutInflater.from(mcontext).inflate(R.layout.item_searchgrid, null);
            mholder.search_grid_name = conView.findViewById(R.id.search_grid_name);
            conView.setTag(mholder);
        } else {
            conView = convertView;
            mholder = (ViewHolder) conView.getTag();
        }

        mholder.search_grid_name.setText(gList.get(position).getKeyword());
        return conView;
    }

    public static class ViewHolder {
        private TextView search_grid_name;

    }

}
