/*
 * Shows system news entries (NewsResponse.ListBean) as rows of a RecyclerView. Callers fill the
 * list returned by getListViewData and then notify the adapter. onCreateViewHolder inflates
 * item_new_system and hands the current click callback to each new holder. onBindViewHolder copies
 * title, content, creation time and image into the row and tags both the row and its "see all"
 * text with the item. A click on either tagged view reads its tag back and passes the item to the
 * callback.
 */
package com.solverel.ui.homepage.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.message.NewsResponse;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Row data; getItemCount and onBindViewHolder read it by position, so it must not change
     * without notifying the adapter.
     */
    private List<NewsResponse.ListBean> listViewData = new ArrayList<>();
    private OnClickCallback<NewsResponse.ListBean> clickCallback;

    /**
     * The callback is copied into each holder only in onCreateViewHolder, so holders created
     * before this call keep the old value, possibly null.
     */
    public void setClickCallback(OnClickCallback<NewsResponse.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public SystemNewsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list, not a copy; adding or removing items here changes what the adapter
     * shows after the next notify call.
     */
    public List<NewsResponse.ListBean> getListViewData() {
        return listViewData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses the parent for layout params but leaves attaching
        // the row to the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_system, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.setClickCallback(clickCallback);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //标题
        viewHolder.tvNewsSysName.setText(listViewData.get(position).getTitle());
        // edittime is written into the date view, but that view is hidden a few lines below, so
        // only createtime in btnNewsSysTime is visible.
        viewHolder.tvNewSysDate.setText(listViewData.get(position)
                .getEdittime());
        //消息详情
        viewHolder.tvNewsSysInfo.setText(listViewData.get(position)
                .getContent());
        viewHolder.btnNewsSysTime.setText(listViewData.get(position)
                .getCreatetime());
        // Hidden on every bind, so a recycled row never shows the date view.
        viewHolder.tvNewSysDate.setVisibility(View.GONE);
        // The item is stored under the R.string.tag_ex key so onClick can fetch it without a
        // position lookup; it is reset on every bind, so a recycled holder reports the item it now
        // shows.
        viewHolder.llItem.setTag(R.string.tag_ex, listViewData.get(position));
        viewHolder.tvSeeAll.setTag(R.string.tag_ex, listViewData.get(position));
        //图片处理是否显示
        if (!TextUtils.isEmpty(listViewData.get(position)
                .getPath())) {
            viewHolder.imageNewsSysPic.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageNewsSysPic.setVisibility(View.GONE);
        }
        ImageUtil.displayImage(listViewData.get(position)
                .getPath(), viewHolder.imageNewsSysPic);
        // The "see all" text is shown only when the item has an H5 URL.
        if (TextUtils.isEmpty(listViewData.get(position).getH5Url())) {
            viewHolder.tvSeeAll.setVisibility(View.GONE);
        } else {
            viewHolder.tvSeeAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listViewData.size();
    }

    /**
     * Non-static inner class; one instance per inflated row, reused by RecyclerView for different
     * positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_newsys_time)
        TextView btnNewsSysTime;
        @BindView(R.id.tv_newsys_name)
        TextView tvNewsSysName;
        @BindView(R.id.tv_newsys_date)
        TextView tvNewSysDate;
        @BindView(R.id.image_newsys_pic)
        ImageView imageNewsSysPic;
        @BindView(R.id.tv_newsys_info)
        TextView tvNewsSysInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.textView30)
        TextView tvSeeAll;
        private OnClickCallback<NewsResponse.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<NewsResponse.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener calls, because llItem and tvSeeAll stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            llItem.setOnClickListener(this);
            tvSeeAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no callback set, clicks are ignored; the item comes from the clicked view's own
            // tag, so the row and "see all" both report the same bound item.
            if (clickCallback != null) {
                NewsResponse.ListBean item = (NewsResponse.ListBean) v.getTag(R.string.tag_ex);
                clickCallback.callback(item);
            }
        }
    }

}
