/*
 * Shows a horizontal list of banner images in a RecyclerView. Each row inflates item_banner, loads
 * the banner's main picture, and reports taps by position to one listener.
 */
package com.solverel.ui.firstscreen.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SpacialActivityAdapter extends RecyclerView.Adapter<SpacialActivityAdapter.ViewHolder> {


    private List<BannerBean> data=new ArrayList<>();
    public void setData( List<BannerBean> data){
        // The caller's list is stored as it is, so later changes to it appear when rows are next
        // bound.
        this.data=data;
    }
    public SpacialActivityAdapter.OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void item(int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClLickListener) {
        this.itemClickListener = itemClLickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_banner layout, whatever the view type.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtil.displayImageNoWebp(data.get(position).getMainpic(),holder.imageBanner);
        // The position captured when the row was bound is what the listener receives when the
        // image is tapped.
        holder.imageBanner.setOnClickListener(v->{
            itemClickListener.item(position);
        });
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_banner)
        public ImageView imageBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imageBanner through the ViewHolder binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
