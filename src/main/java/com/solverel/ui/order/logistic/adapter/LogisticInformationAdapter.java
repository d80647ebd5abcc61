/*
 * Feeds a ListView with logistics trace entries, each row showing an entry's content and creation
 * time. Callers fill the list returned by getDataList and then notify the adapter. The first row
 * is drawn with a highlighted icon and text colour.
 */
package com.solverel.ui.order.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.logistic.LogisticGoodBean1;

import java.util.ArrayList;

public class LogisticInformationAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty, so getCount returns 0 until a caller adds entries through getDataList.
     */
    ArrayList<LogisticGoodBean1> dataList = new ArrayList<>();

    public LogisticInformationAdapter(Context context) {
        this.mContext = context;
    }

    public ArrayList<LogisticGoodBean1> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing the passed view. Because of this,
        // the highlight applied below to position 0 cannot carry over into rows at other
        // positions.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        TextView textView = (TextView) view.findViewById(R.id.tv_info);
        TextView timeText = (TextView) view.findViewById(R.id.tv_time);
        // Position 0 gets the icon_trace__yellow image and color_fc6e2d on both texts. Every other
        // row keeps the layout's default icon and colours.
        if (position == 0) {
            imageView.setImageResource(R.mipmap.icon_trace__yellow);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_fc6e2d));
            timeText.setTextColor(mContext.getResources().getColor(R.color.color_fc6e2d));
        }
        textView.setText(dataList.get(position).getContent());
        timeText.setText(dataList.get(position).getCreatetime());
        return view;
    }
}
