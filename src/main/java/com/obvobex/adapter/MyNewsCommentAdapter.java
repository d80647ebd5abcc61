/*
 * Shows a list of comments in a RecyclerView, each row with the commenter's picture, name, time
 * and text, an optional reply line, and a preview of the commented article. Rows come from
 * listViewData, which callers fill through getListViewData; onCreateViewHolder inflates
 * item_my_news_comment and onBindViewHolder copies one entry into its views. Deleting goes through
 * a confirm dialog, then the presenter's deleteNewsComment call, and on a successful response the
 * OnDeleteListener given to the constructor is told the row position, so removing the entry is
 * left to that listener. Tapping the article preview opens NewsCommentWebViewActivity for that
 * entry's article id.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.views.CircleImageView;
import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.entity.NewsCommentEntity;
import com.obvobex.presenter.NewsMaterialPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyNewsCommentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Used only for the server-side delete of a comment, inside the confirm handler of the delete
     * dialog.
     */
    NewsMaterialPresenter presenter;
    //界面数据源
    List<NewsCommentEntity.ListBean> listViewData = new ArrayList<>();

    /**
     * Receives the row position after the server reports a successful delete; this adapter never
     * removes the entry from listViewData itself, so taking it out and notifying the adapter is up
     * to the listener.
     */
    OnDeleteListener onDeleteListener;

    /**
     * Returns the live list the adapter reads, not a copy, so callers add or remove entries on it
     * directly and then have to notify the adapter for the rows to refresh.
     */
    public List<NewsCommentEntity.ListBean> getListViewData() {
        return listViewData;
    }


    /**
     * 构造函数
     *
     * @param context
     */
    public MyNewsCommentAdapter(Context context, NewsMaterialPresenter presenter, OnDeleteListener onDeleteListener) {

        mContext = context;
        this.presenter = presenter;
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * 回调接口(删除评论)
     */
    public interface OnDeleteListener {
        /**
         * Called with the position the row was bound at, and only after a response whose isSuccess
         * is true.
         */
        void OnDelete(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.cir_image_store)
        CircleImageView cirImageStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.iv_news)
        ImageView ivNews;
        @BindView(R.id.iv_news_play)
        ImageView ivNewsPlay;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.fl_news)
        FrameLayout flNews;
        @BindView(R.id.ll_news)
        LinearLayout ll_news;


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
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // itself adds the row to the list.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_news_comment, parent, false));
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Kept so the nested anonymous listeners reach this adapter's fields explicitly rather
        // than through their own this.
        final MyNewsCommentAdapter adapter = this;
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder tempHolder = (MyNewsCommentAdapter.ViewHolder) holder;

        //删除操作
        tempHolder.btnDelete.setOnClickListener(v -> {
            // 弹出删除确认对话框
            AlertDialogUtil.showBaseDialog(adapter.mContext, "提示", "是否确定删除评论？",
                    true, "确定", "取消", new View.OnClickListener() {
                        // Runs only when the confirm button is pressed; the comment id is read
                        // from listViewData at click time, using the position this row was bound
                        // with.
                        @Override
                        public void onClick(View v) {
                            //服务端删除数据
                            adapter.presenter.deleteNewsComment(listViewData.get(position).getCommentId(), response -> {
                                // A response that arrives but reports failure ends the same way as
                                // a thrown error: a failure toast and no callback, so the row
                                // stays in the list.
                                if (response.isSuccess()) {
                                    ToastUtil.show("删除成功！");
                                    //回调，删除此item
                                    adapter.onDeleteListener.OnDelete(position);

                                } else {
                                    ToastUtil.show("删除失败！");

                                }
                            }, throwable -> {
                                ToastUtil.show("删除失败！");
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        });
        // Every view is set again on each bind because RecyclerView reuses holders, and any field
        // left unset would keep showing the previous entry's data.
        ImageUtil.displayImageCircle(listViewData.get(position).getStorePic(), tempHolder.cirImageStore);
        tempHolder.tvStoreName.setText(listViewData.get(position).getStoreName());
        tempHolder.tvCommentTime.setText(listViewData.get(position).getCommentTime());
        tempHolder.tvCommentContent.setText(listViewData.get(position).getContent());
        // The reply line shows only when isReply is the string "0"; any other value, null
        // included, hides it with GONE so it takes no space.
        if ("0".equals(listViewData.get(position).getIsReply())) {
            tempHolder.llReply.setVisibility(View.VISIBLE);
            // The prefix is seven characters long: the first span colors indices 0 to 5, the
            // second colors from index 7 to the end, which is the reply text; for a reply "ok" the
            // string has nine characters and the second span runs 7 to 9.
            String str = "天天有料回复：" + listViewData.get(position).getReplyContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ff7e00)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_030303)), 7, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tempHolder.tvReplyContent.setText(spannableStringBuilder);
        } else {
            tempHolder.llReply.setVisibility(View.GONE);
        }
        // Cover type "1" shows the picture with the play icon hidden, "2" shows it with the play
        // icon visible, and any other value, null included, hides the whole preview frame.
        if ("1".equals(listViewData.get(position).getCoverPicType())) {
            ImageUtil.displayImage(listViewData.get(position).getPicPath(), tempHolder.ivNews, R.mipmap.aaaaa_h);
            tempHolder.ivNewsPlay.setVisibility(View.GONE);
            tempHolder.flNews.setVisibility(View.VISIBLE);
        } else if ("2".equals(listViewData.get(position).getCoverPicType())) {
            ImageUtil.displayImage(listViewData.get(position).getPicPath(), tempHolder.ivNews, R.mipmap.aaaaa_h);
            tempHolder.ivNewsPlay.setVisibility(View.VISIBLE);
            tempHolder.flNews.setVisibility(View.VISIBLE);
        } else {
            tempHolder.flNews.setVisibility(View.GONE);
        }
        tempHolder.tvNewsTitle.setText(listViewData.get(position).getTitle());
        // Joins comment time and view count with a fixed label, so a time "10:00" and count 5 give
        // "10:00  浏览数：5".
        tempHolder.tvNewsTime.setText(listViewData.get(position).getCommentTime() + "  浏览数：" + listViewData.get(position).getViewCount());
        // The listener is replaced on each bind, so a reused row opens the article of the entry it
        // currently shows.
        tempHolder.ll_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsCommentWebViewActivity.open(mContext, listViewData.get(position).getArticleId(), "");
            }
        });
    }

    /**
     * 获取数量
     */
    @Override
    public int getItemCount() {
        // Zero while the list is empty, so no rows appear until callers fill listViewData and
        // notify the adapter.
        return listViewData.size();
    }
}
