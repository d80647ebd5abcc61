/*
 * Supplies rows for an AdapterView from ReturnTypeListBean items, each row a text view showing the
 * bean's name. setDate swaps in the list, and getView inflates a new row view on every call.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.ApplicationForRefundBean;

import java.util.ArrayList;
import java.util.List;

public class SpannerAdapter extends BaseAdapter {
    List<ApplicationForRefundBean.ReturnTypeListBean> list = new ArrayList<>();
    Context context;

    public SpannerAdapter(AppCompatActivity activity) {
        this.context = activity;
    }
    /**
     * Keeps the given list itself and sends no change notice. The list must not be null, since
     * getCount calls size on it.
     */
    public void setDate(List<ApplicationForRefundBean.ReturnTypeListBean> lists){
        list = lists;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position rather than the bean, and getItemId returns 0 for every row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_spanner_populationchoice, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_shop_population);
        //给控件设值
        textView.setText(list.get(position).getName());
        return view;
    }
}
