/*
 * Lists the options of one fee entry as one text row per ListBean, showing its name in the
 * item_submitpup row layout. Recycled rows keep their TextView in a ViewHolder stored as the
 * view's tag.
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

public class SubmitUrgentLogisticAdapter extends BaseAdapter {


    private Context mContext;


    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean.ListBean> lList;

    public SubmitUrgentLogisticAdapter(Context context, List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean.ListBean> list) {
        this.lList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null. Its reference is held, so later edits appear once the widget
        // is notified.
        return lList.size();
    }

    @Override
    public Object getItem(int i) {
        return lList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position also serves as the item id, so ids do not stay stable when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_submitpup, null);
            viewHolder.tv_submit_pup = (TextView) view.findViewById(R.id.tv_submit_pup);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // String concatenation shows a null name as the text "null".
        viewHolder.tv_submit_pup.setText("" + lList.get(i).getName());
        return view;
    }

    public static class ViewHolder {

        private TextView tv_submit_pup;


    }
}
