/*
 * Shows points records grouped by their time string. The outer RecyclerView adapter keeps one
 * entry per group, and each row shows the group's time above a grid. An inner BaseAdapter fills
 * that grid from the group's detail records. Pages are appended through addList, which merges the
 * first new group into the last held one when their time strings match, so a group split across
 * two pages still shows as one row. Neither clear nor addList notifies the view, so callers must
 * call notifyDataSetChanged afterwards.
 */
package com.solverel.ui.mine.integral;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.IntegralSubjectItem;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class IntegralItemAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * Groups in display order. clear and addList change this list in place, and binding reads it
     * by position.
     */
    private List<IntegralSubjectItem.ListBean> list = new ArrayList<>();

    public IntegralItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void clear() {
        list.clear();
    }

    /**
     * Merge example: held groups end with time A and the new page is [A, B]. A's details are
     * appended to the held A group, the new A is removed from the passed list itself, and only B
     * is added. An empty page skips the merge check and adds nothing.
     */
    public void addList(List<IntegralSubjectItem.ListBean> list) {
        if (this.list != null && this.list.size() > 0 && list.size() > 0) {
            String time = this.list.get(this.list.size() - 1).getTime();
            String time1 = list.get(0).getTime();
            // Groups with an empty or missing time string are never merged, even when both sides
            // are empty.
            if (!StringUtil.isEmpty(time) && !StringUtil.isEmpty(time1) && time.equals(time1)) {
                this.list.get(this.list.size() - 1).getStoreScoreDetailDtoList().addAll(list.get(0).getStoreScoreDetailDtoList());
                list.remove(0);
                this.list.addAll(list);
            } else {
                this.list.addAll(list);
            }
        } else {
            this.list.addAll(list);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses a single view type, so any recycled holder is a ViewHolder.
        return 1;
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the root's layout_ attributes from item_integral.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(list.get(position).getTime());
        // A fresh inner adapter over this position's group is made on every bind; nothing is
        // reused from the grid's previous adapter.
        ItemAdapter adapter = new ItemAdapter(mContext, list.get(position));
        viewHolder.gridView.setAdapter(adapter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.gridView)
        MyGridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemAdapter extends BaseAdapter {

        private final Context mContext;

        private final IntegralSubjectItem.ListBean listBeans;

        public ItemAdapter(Context context, IntegralSubjectItem.ListBean listBeans) {
            this.mContext = context;
            this.listBeans = listBeans;
        }

        @Override
        public int getCount() {
            // The count is zero when the group or its detail list is null or empty, so the grid
            // then shows no cells.
            if (listBeans != null) {
                if (listBeans.getStoreScoreDetailDtoList() != null && listBeans.getStoreScoreDetailDtoList().size() > 0) {
                    return listBeans.getStoreScoreDetailDtoList().size();
                }
            }
            return 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 viewHolder = null;

            // A recycled cell carries its holder in its tag, set below when it was first inflated,
            // so the view lookups run once per cell.
            if (convertView != null) {
                viewHolder = (ViewHolder1) convertView.getTag();
            } else {
                convertView = View.inflate(mContext, R.layout.item_integral_sub, null);
                viewHolder = new ViewHolder1(convertView);
                convertView.setTag(viewHolder);

            }
            viewHolder.tvIntegralDes.setText(listBeans.getStoreScoreDetailDtoList().get(position).getMemo());
            // The score text must be a decimal integer, or Long.valueOf throws. For example, "20"
            // shows as "+20" in the first color, while "-5" shows as "-5" and "0" as "0" in the
            // second.
            if (Long.valueOf(listBeans.getStoreScoreDetailDtoList().get(position).getScore()) > 0) {
                viewHolder.tvIntegralNum.setText("+" + listBeans.getStoreScoreDetailDtoList().get(position).getScore());
                viewHolder.tvIntegralNum.setTextColor(mContext.getResources().getColor(R.color.c_ffc323));
            } else {
                viewHolder.tvIntegralNum.setText(listBeans.getStoreScoreDetailDtoList().get(position).getScore());
                viewHolder.tvIntegralNum.setTextColor(mContext.getResources().getColor(R.color.c_ff8b1a));
            }
            viewHolder.tvIntegralTime.setText(listBeans.getStoreScoreDetailDtoList().get(position).getCtime());
            // Only the last cell hides its divider. Other cells set it visible explicitly, because
            // a recycled cell may still have GONE from an earlier last position.
            if (position == listBeans.getStoreScoreDetailDtoList().size() - 1) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder1 {
            @BindView(R.id.tv_integral_des)
            TextView tvIntegralDes;
            @BindView(R.id.tv_integral_num)
            TextView tvIntegralNum;
            @BindView(R.id.tv_integral_time)
            TextView tvIntegralTime;
            @BindView(R.id.view_line)
            View viewLine;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
