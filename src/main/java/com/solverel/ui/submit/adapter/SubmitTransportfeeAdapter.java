/*
 * Builds the fee rows for one order group and picks a layout per entry by its type code. Type "4"
 * gives a clickable delivery-time row, type "5" a clickable forwarder row, and any other code a
 * plain title and amount row. Both clickable kinds report the group position, the row position,
 * the row's value TextView and the type to the shared SubmitAdapter.OnUrgentLogisticClick, so the
 * caller can open a chooser and write the result back into that row. Every kind hides its
 * separator on the last row.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.GoodsConfirmOrderEntity;

import java.util.List;

public class SubmitTransportfeeAdapter extends BaseAdapter {


    private Context mContext;
    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean> listData;

    /**
     * Callback shared with the outer SubmitAdapter; it must be non-null by the time a clickable
     * row is tapped.
     */
    private SubmitAdapter.OnUrgentLogisticClick onUrgentLogisticClick;
    /**
     * Index of this fee list's order group in the outer adapter, passed back on each click so the
     * listener knows which group changed.
     */
    private int mMainPosition;

    public SubmitTransportfeeAdapter(Context context, int mainPosition, List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean> list, SubmitAdapter.OnUrgentLogisticClick onUrgentLogisticClick) {
        // listData still holds its default null here, so the given list is always stored as is,
        // including a null one.
        if (listData == null) {
            listData = list;
        }

        this.onUrgentLogisticClick = onUrgentLogisticClick;
        this.mMainPosition = mainPosition;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getView is never called with a position.
        if (listData == null || listData.size() <= 0) {
            return 0;
        }
        return listData.size();
    }

    @Override
    public Object getItem(final int i) {

        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new view is inflated on every call and the recycled view is ignored, so a row of one
        // layout is never reused for another. getType() must be non-null because equals is called
        // on it.
        if (listData.get(i).getType().equals("4")) {
            //规定送货时间


            view = LayoutInflater.from(mContext).inflate(R.layout.item_urgent, null);

             TextView tv_urgent = (TextView)view.findViewById(R.id.tv_urgent);
            final TextView  tv_submit_urgent = (TextView)view.findViewById(R.id.tv_submit_urgent);
            RelativeLayout rl_urgent = (RelativeLayout)view.findViewById(R.id.rl_urgent);
            View view_seperator = view.findViewById(R.id.view_seperator);

            tv_urgent.setText(listData.get(i).getTitle());
            tv_submit_urgent.setText(listData.get(i).getValueDesc());


            // Hides the divider under the final row: with three entries, position 2 gets GONE and
            // positions 0 and 1 get VISIBLE.
            if (i == listData.size() - 1) {
                view_seperator.setVisibility(View.GONE);
            } else {

                view_seperator.setVisibility(View.VISIBLE);
            }

            rl_urgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is final so the listener receives this row's position. The TextView is
                    // passed so the caller can update the shown value directly.
                    onUrgentLogisticClick.itemPosition(mMainPosition,i,tv_submit_urgent,listData.get(i).getType());
                }
            });
        } else if (listData.get(i).getType().equals("5")) {
            //指定货代

            view = LayoutInflater.from(mContext).inflate(R.layout.item_designate_logistic, null);
            TextView tv_designate_logistic = (TextView)view.findViewById(R.id.tv_designate_logistic);
            final TextView  tv_submit_logistic = (TextView)view.findViewById(R.id.tv_submit_logistic);
            RelativeLayout rl_designate_logistic = (RelativeLayout)view.findViewById(R.id.rl_designate_logistic);
            View view_seperator = view.findViewById(R.id.view_seperator);


            tv_designate_logistic.setText(listData.get(i).getTitle());
            tv_submit_logistic.setText(listData.get(i).getValueDesc());


            if (i == listData.size() - 1) {
                view_seperator.setVisibility(View.GONE);
            } else {

                view_seperator.setVisibility(View.VISIBLE);
            }

            rl_designate_logistic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUrgentLogisticClick.itemPosition(mMainPosition,i,tv_submit_logistic,listData.get(i).getType());
                }
            });

        }  else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_total_transport_fee, null);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_total_transport_fee = (TextView) view.findViewById(R.id.tv_total_transport_fee);
            tv_title.setText(listData.get(i).getTitle());
            tv_total_transport_fee.setText(listData.get(i).getValueDesc());



            View view_seperator = view.findViewById(R.id.view_seperator);
            if (i == listData.size() - 1) {
                view_seperator.setVisibility(View.GONE);
            } else {

                view_seperator.setVisibility(View.VISIBLE);
            }
        }
            return view;

    }


}
