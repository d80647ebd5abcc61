package com.solverel.ui.homepage.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.message.MessageBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for MessageBean rows. It reuses row views through a ViewHolder stored in the
 * view's tag.
 */
public class NewAdapter extends BaseAdapter {
    private List<MessageBean> list = new ArrayList<>();
    private Context context;

    public NewAdapter(Context context) {
        this.context = context;
    }

    public List<MessageBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // The list starts as an empty ArrayList and is never reassigned here, so this null check
        // is only defensive.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the row's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newlist, null);
            viewHolder = new ViewHolder();
            viewHolder.image_new_logo = (ImageView) convertView.findViewById(R.id.image_new_logo);
            viewHolder.image_hongdian = (ImageView) convertView.findViewById(R.id.image_hongdian);
            viewHolder.tv_new_name = (TextView) convertView.findViewById(R.id.tv_new_name);
            viewHolder.tv_new_info = (TextView) convertView.findViewById(R.id.tv_new_info);
            viewHolder.tv_new_data = (TextView) convertView.findViewById(R.id.tv_new_data);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(list.get(position).getPath(), viewHolder.image_new_logo, R.mipmap.aaaaa_r);
        // Badge rules: for items that are not new the badge is GONE. For new items it is first
        // made VISIBLE again, since a recycled row may have hidden it. Then "150" shows "99+", "0"
        // or a negative count makes it INVISIBLE while keeping its space, and "5" shows "5".
        if (list.get(position).isNew()) {
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(list.get(position).getCount())) {
                if (Integer.parseInt(list.get(position).getCount()) > 99) {
                    viewHolder.tv_num.setText("99+");
                } else if (Integer.parseInt(list.get(position).getCount()) <= 0) {
                    viewHolder.tv_num.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tv_num.setText(list.get(position).getCount());
                }
            }
        } else {
            viewHolder.tv_num.setVisibility(View.GONE);
        }
        viewHolder.tv_new_name.setText(list.get(position).getValuename());
        if (StringUtil.isEmpty(list.get(position).getMsg())) {
            viewHolder.tv_new_info.setText("无最新消息");
        } else {
            viewHolder.tv_new_info.setText(list.get(position).getMsg());
        }
        if (!TextUtils.isEmpty(list.get(position).getDate())) {
            viewHolder.tv_new_data.setText(list.get(position).getDate());
        }

        return convertView;
    }

    public static class ViewHolder {
        private ImageView image_new_logo;
        private ImageView image_hongdian;
        private TextView tv_new_name;
        private TextView tv_new_info;
        private TextView tv_new_data;
        private TextView tv_num;

    }

}
