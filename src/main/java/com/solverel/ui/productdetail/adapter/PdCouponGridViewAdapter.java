/*
 * Feeds a grid with coupon labels, showing at most the first three strings of the list. Each cell
 * is an item_pd_coupon view. The cell's text view is kept in a ViewHolder stored as the view's
 * tag, so recycled cells skip the id lookup.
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

public class PdCouponGridViewAdapter extends BaseAdapter {
    Context context;
    List<String> couponList;

    public PdCouponGridViewAdapter(List<String> couponList, Context context) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public int getCount() {
        // Caps the cell count at three: five coupons give 3 cells, two coupons give 2, and an
        // empty list gives 0.
        if (couponList.size() > 3) {
            return 3;
        } else {
            return couponList.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only newly inflated views need the id lookup; a recycled view already carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pd_coupon, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tv_pd_service = (TextView) convertView.findViewById(R.id.tv_pd_service);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Appending "" turns a null entry into the text "null" instead of passing null to setText.
        viewHolder.tv_pd_service.setText(couponList.get(position) + "");

        return convertView;
    }

    private static class ViewHolder {
        private TextView tv_pd_service;
    }
}
