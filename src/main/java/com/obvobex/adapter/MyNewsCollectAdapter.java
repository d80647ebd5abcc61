/*
 * Lists the user's collected news articles and lets each one be opened or removed from the
 * collection. Rows show a cover image only for cover types "1" and "2", with a play badge for "2",
 * plus the title, publish date and view count. The delete button opens a confirmation dialog.
 * Confirming makes DeleteCollectListener call the presenter's deleteNewsCollect with the article
 * id. On success it reports the row position through the OnDeleteListener supplied by the owner;
 * the adapter itself does not remove the item.
 */
package com.obvobex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.entity.NewsCollectEntity;
import com.obvobex.presenter.NewsMaterialPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyNewsCollectAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so DeleteCollectListener can read the item to delete.
     */
    List<NewsCollectEntity.ListBean> listViewData = new ArrayList<>();
    private Context mContext;
    /**
     * The presenter and the delete callback are package-visible so the static listener classes can
     * reach them through their adapter reference.
     */
    NewsMaterialPresenter presenter;
    MyNewsCommentAdapter.OnDeleteListener onDeleteListener;

    /**
     * The delete callback type is the one declared by MyNewsCommentAdapter.
     */
    public MyNewsCollectAdapter(Context mContext, NewsMaterialPresenter presenter, MyNewsCommentAdapter.OnDeleteListener onDeleteListener) {
        this.mContext = mContext;
        this.presenter = presenter;
        this.onDeleteListener = onDeleteListener;
    }

    public List<NewsCollectEntity.ListBean> getListViewData() {
        return listViewData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_news_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position captured here is the bind-time position. It is stored in
        // DeleteCollectListener and used later both to pick the article and to report the row.
        viewHolder.btnDelete.setOnClickListener(v -> AlertDialogUtil.showBaseDialog(mContext, "提示", "是否确定取消收藏？", true, "确定", "取消",
                new DeleteCollectListener(this, position), new CancelDeleteListener(this)));
        // The comparisons put the literal first, so a null cover type falls through to the else
        // branch and hides the image frame.
        if ("1".equals(listViewData.get(position).getCoverPicType())) {
            ImageUtil.displayImage(listViewData.get(position).getPicPath(), viewHolder.ivNews, R.mipmap.aaaaa_h);
            viewHolder.ivNewsPlay.setVisibility(View.GONE);
            viewHolder.flNews.setVisibility(View.VISIBLE);
        } else if ("2".equals(listViewData.get(position).getCoverPicType())) {
            ImageUtil.displayImage(listViewData.get(position).getPicPath(), viewHolder.ivNews, R.mipmap.aaaaa_h);
            viewHolder.ivNewsPlay.setVisibility(View.VISIBLE);
            viewHolder.flNews.setVisibility(View.VISIBLE);
        } else {
            // Any other type hides the whole cover frame; the image and the badge keep their
            // earlier state but are not shown.
            viewHolder.flNews.setVisibility(View.GONE);
        }
        viewHolder.tvNewsTitle.setText(listViewData.get(position).getTitle());
        viewHolder.tvNewsTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
        viewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsCommentWebViewActivity.open(mContext, listViewData.get(position).getArticleId(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.fl_news)
        FrameLayout flNews;
        @BindView(R.id.iv_news)
        ImageView ivNews;
        @BindView(R.id.iv_news_play)
        ImageView ivNewsPlay;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs when the deletion is confirmed. It holds the adapter and the bound position and does
     * not look them up again later.
     */
    static class DeleteCollectListener implements View.OnClickListener {
        final MyNewsCollectAdapter adapter;

        final int position;

        DeleteCollectListener(MyNewsCollectAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Reads the article id from the adapter's list at the stored position when clicked, so
            // the list must still hold that index.
            this.adapter.presenter.deleteNewsCollect(this.adapter.listViewData.get(position).getArticleId(),
            response -> {
                if (response.isSuccess()) {
                    ToastUtil.show("取消收藏成功！");
                    // Only a successful response notifies the owner; a failed response and a
                    // request error both show just the failure toast.
                    adapter.onDeleteListener.OnDelete(position);
                } else ToastUtil.show("取消收藏失败！");
            }, error -> ToastUtil.show("取消收藏失败！"));
        }
    }

    /**
     * Handler for the dialog's other button; its empty body leaves the collection unchanged.
     */
    static class CancelDeleteListener implements View.OnClickListener {
        final MyNewsCollectAdapter adapter;

        CancelDeleteListener(MyNewsCollectAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
