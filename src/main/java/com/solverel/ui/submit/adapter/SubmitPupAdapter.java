/*
 * Feeds a ListView-style widget with one text row per PayAndSendBean, showing its type name in the
 * item_submitpup layout. Rows are recycled through a ViewHolder kept in the view's tag, so on
 * reuse only the text is reset.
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

public class SubmitPupAdapter extends BaseAdapter {


    private Context mContext;


    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.PayAndSendBean> lList;

    public SubmitPupAdapter(Context context, List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.PayAndSendBean> list) {
        // The list reference is stored, not copied, so later edits to it appear once the widget is
        // notified; it must be non-null because getCount calls size() on it directly.
        this.lList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return lList.size();
    }

    @Override
    public Object getItem(int i) {
        return lList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            viewHolder = new SubmitPupAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_submitpup, null);
            viewHolder.tv_submit_pup = (TextView) view.findViewById(R.id.tv_submit_pup);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SubmitPupAdapter.ViewHolder) view.getTag();
        }

        // Concatenating with an empty string shows a null type name as the text "null" instead of
        // throwing.
        viewHolder.tv_submit_pup.setText("" + lList.get(i).getTypeName());
        return view;
    }

    public static class ViewHolder {

        private TextView tv_submit_pup;


    }
}
