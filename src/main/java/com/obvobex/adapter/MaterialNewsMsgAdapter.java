/*
 * Renders news-material messages as rows with a title, content, release time and an optional
 * underlined see-all link. The owning screen fills and clears the list returned by
 * getListViewData, then calls notifyDataSetChanged. onBindViewHolder reads the row at the bound
 * position. Tapping the row opens a comment page, and tapping the link opens a web page for the
 * item's H5 URL.
 */
package com.obvobex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.ui.webview.WebViewActivity;
import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.entity.NewsMaterailMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class MaterialNewsMsgAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared by reference with the caller. Binding and getItemCount read it directly,
     * so callers must notify the adapter after changing it.
     */
    private List<NewsMaterailMsgEntity.ListBean> listViewData = new ArrayList<>();
    private Context mContext;

    public MaterialNewsMsgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<NewsMaterailMsgEntity.ListBean> getListViewData() {
        return listViewData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView can add the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvNewsSysName.setText(listViewData.get(position).getTitle());
        viewHolder.tvNewsSysInfo.setText(listViewData.get(position).getContent());
        viewHolder.btnNewsSysTime.setText(listViewData.get(position).getReleasetime());
        // Adds underline while keeping the existing paint flags.
        viewHolder.tvSeeAll.getPaint().setFlags(viewHolder.tvSeeAll.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsCommentWebViewActivity.open(mContext, listViewData.get(position).getRefId(), "");
            }
        });
        viewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's H5 URL and the screen's title string; the first string
                // argument and the trailing string arguments are empty.
                WebViewActivity.open(mContext, "", "天天有料",
                        listViewData.get(position).getH5Url(), false
                        , "", "", "", "");
            }
        });
        // Visibility is set in both branches because holders are recycled; otherwise a row with no
        // URL could keep the link shown for an earlier row.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_newsys_time)
        TextView btnNewsSysTime;
        @BindView(R.id.tv_newsys_name)
        TextView tvNewsSysName;
        @BindView(R.id.tv_newsys_info)
        TextView tvNewsSysInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.textView30)
        TextView tvSeeAll;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields against this row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
