/*
 * Shows a list of BannerBean entries in a RecyclerView as icon-plus-label cells, each inflated
 * from item_homepageicon and bound through HomeBannerViewHolder. Binding a row loads the entry's
 * main picture and sets its name in the label colour given at construction. It also makes the row
 * open the entry's target. A tap first logs a click under the key indexId_modelId, then builds a
 * BannerIntentBean from the entry's fields and passes it to IntentUtil.ClickIntents, then records
 * an analytics event.
 */
package com.solverel.ui.firstscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.push.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.HomeBannerViewHolder>{

    /**
     * The constructors replace this with the caller's list, so the adapter reads that list
     * directly. getItemCount reports its size at each call.
     */
    List<BannerBean> banners=new ArrayList<>();

    Context context;
    /**
     * The two-argument constructor leaves all three null. The click key then reads "null_null",
     * and the colour parse throws and is caught.
     */
    String indexId,modelId,splitColor;

    public HomeBannerAdapter(Context context, List<BannerBean> banners) {
        this.banners=banners;
        this.context=context;
    }
    public HomeBannerAdapter(Context context, List<BannerBean> banners,String indexId,String modelId,String splitColor) {
        this.banners=banners;
        this.context=context;
        this.indexId=indexId;
        this.modelId=modelId;
        this.splitColor=splitColor;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepageicon, parent, false);
        // Width is forced to fill the grid cell and height to wrap the content, replacing whatever
        // params the inflated layout declared.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HomeBannerViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {

        ImageUtil.displayImageNoErrorNoWebp(banners.get(position).getMainpic(), holder.homepageIcon);
        holder.homepageIconName.setText(banners.get(position).getName());
        // splitColor may be null or not a colour string such as "#333333". parseColor throws on
        // these, and the catch keeps the label's existing colour so the bind does not crash.
        try {
            holder.homepageIconName.setTextColor(Color.parseColor(splitColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener captures this bind's position and reads the entry from the list again when
        // tapped, so it sees the list as it is at click time.
        holder.llContent.setOnClickListener(v -> {
            DataStatisticsUtil.saveDataClick(indexId + "_" + modelId,
                    banners.get(position).getType(), banners.get(position).getId());
            BannerIntentBean bannerIntentBean = new BannerIntentBean(
                    banners.get(position).getId(),
                    banners.get(position).getMainpic(),
                    banners.get(position).getType(),
                    banners.get(position).getEvent(),
                    banners.get(position).getRefid(),
                    banners.get(position).getH5url(),
                    banners.get(position).getMemo(),
                    banners.get(position).getShareDto(),
                    banners.get(position).isShare()
            );
            IntentUtil.ClickIntents(context,bannerIntentBean,"00008","");

            AnalyticsFactory.createUmengAnalytics().activityClicked(context);
        });

    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homepage_icon)
        ImageView homepageIcon;
        @BindView(R.id.homepage_icon_new)
        ImageView homepageIconNew;
        @BindView(R.id.homepage_icon_name)
        TextView homepageIconName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
