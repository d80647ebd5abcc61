/*
 * Shows a list of comments in a RecyclerView, each row with the commenter's picture, name, time
 * and text plus an optional reply line. Its only state is the context and the list returned by
 * getListViewData, which callers fill and then notify; onCreateViewHolder inflates
 * item_news_artical_comment and onBindViewHolder writes one entry into a row. Rows get no click
 * handling.
 */
package com.obvobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CircleImageView;
import com.obvobex.entity.NewsArticalCommentEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsArticalCommentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    //界面数据源
    private List<NewsArticalCommentEntity.ListBean> listViewData = new ArrayList<>();


    /**
     * Hands out the adapter's own list rather than a copy; entries added or removed there show up
     * only after the adapter is notified.
     */
    public List<NewsArticalCommentEntity.ListBean> getListViewData() {
        return listViewData;
    }


    /**
     * 构造函数
     *
     * @param context
     */
    public NewsArticalCommentAdapter(Context context) {
        // Used for inflating rows, reading colors and loading images.
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_image_store)
        CircleImageView cirImageStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建viewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row to the list itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news_artical_comment, parent, false));
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast matches because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder tempHolder = (ViewHolder) holder;
        //填充数据
        ImageUtil.displayImageCircle(listViewData.get(position).getStorePic(), tempHolder.cirImageStore);
        // Every text and the reply visibility are set on each bind, since otherwise a reused
        // holder would still show the previous entry.
        tempHolder.tvStoreName.setText(listViewData.get(position).getStoreName());
        tempHolder.tvCommentTime.setText(listViewData.get(position).getCommentTime());
        tempHolder.tvCommentContent.setText(listViewData.get(position).getContent());
        // The reply line is shown only when isReply is "0"; null or any other value hides it with
        // GONE.
        if ("0".equals(listViewData.get(position).getIsReply())) {
            tempHolder.llReply.setVisibility(View.VISIBLE);
            String str = "天天有料回复：" + listViewData.get(position).getReplyContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // The first span covers indices 0 to 5 of the seven-character prefix and the second
            // runs from 7 to the end, the reply text itself; a reply "thanks" gives length 13, so
            // the second span is 7 to 13.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ff7e00)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_030303)), 7, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tempHolder.tvReplyContent.setText(spannableStringBuilder);
        } else {
            tempHolder.llReply.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数量
     */
    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return listViewData.size();
    }
}
