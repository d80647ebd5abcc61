/*
 * Feeds witness entries to a RecyclerView, one inflated row each, with the image sized to the
 * given width at a 750:400 ratio. The first two rows show a section header and the rest show a top
 * strip. Each row's container carries its entry as a tag, and a tap passes that entry to the click
 * callback, which must be set on the adapter before any rows are created.
 */
package com.solverel.ui.homepage.witness;

import android.content.Context;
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
import com.solverel.common.entity.responses.user.WitnessTogether;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;

public class WitnessDataAdapter extends RecyclerView.Adapter {

    private ArrayList<WitnessTogether.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnClickCallback<WitnessTogether.ListBean> clickCallback;
    private int widths;
    /**
     * Static, so all instances share it and each new adapter overwrites it. The holders read it
     * when they size the image.
     */
    private static int height;

    public WitnessDataAdapter(Context context, int widths) {
        this.mContext = context;
        this.widths = widths;
        // Keeps the 750x400 aspect: a width of 1080 gives 1080 * 400 / 750 = 576, and integer
        // division drops any fraction.
        height = widths * 400 / 750;
    }


    public void setClickCallback(OnClickCallback<WitnessTogether.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Returns the live list, so callers can edit it directly but must then notify the adapter
     * themselves.
     */
    public ArrayList<WitnessTogether.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<WitnessTogether.ListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_witness, parent, false));
        // The callback is copied into each holder when the holder is made, so it must be set
        // before the first rows are created.
        viewHolder.setClickCallback(clickCallback);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtil.displayImage(dataList.get(position).getPath(), viewHolder.imageWitness);
        // Every branch sets visibility explicitly because holders are recycled and would otherwise
        // keep the header state of an earlier position.
        if (position == 0) {
            viewHolder.tvWitnessNew.setText("翼推荐");
            viewHolder.imageWitnessNew.setVisibility(View.VISIBLE);
            viewHolder.linWitnessNew.setVisibility(View.VISIBLE);
            viewHolder.linWitnessTop.setVisibility(View.GONE);
        } else if (position == 1) {
            viewHolder.tvWitnessNew.setText("往期回顾");
            viewHolder.imageWitnessNew.setVisibility(View.GONE);
            viewHolder.linWitnessNew.setVisibility(View.VISIBLE);
            viewHolder.linWitnessTop.setVisibility(View.GONE);
        } else {
            viewHolder.linWitnessNew.setVisibility(View.GONE);
            viewHolder.linWitnessTop.setVisibility(View.VISIBLE);
        }
        viewHolder.tvWitnessDjq.setText("第" + dataList.get(position).getTerm() + "期");
        viewHolder.tvWitnessContent.setText(dataList.get(position).getTitle());
        // Storing the entry on the container lets onClick read the item bound at tap time, not one
        // fixed when the holder was made.
        viewHolder.llItem.setTag(R.string.tag_ex, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Non-static so it can read the adapter's widths and the shared height.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.lin_witness_top)
        LinearLayout linWitnessTop;
        @BindView(R.id.tv_witness_new)
        TextView tvWitnessNew;
        @BindView(R.id.image_witness_new)
        ImageView imageWitnessNew;
        @BindView(R.id.lin_witness_new)
        LinearLayout linWitnessNew;
        @BindView(R.id.image_witness)
        ImageView imageWitness;
        @BindView(R.id.tv_witness_djq)
        TextView tvWitnessDjq;
        @BindView(R.id.tv_witness_content)
        TextView tvWitnessContent;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        private OnClickCallback<WitnessTogether.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<WitnessTogether.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the image's layout size once per holder; rebinding never changes it.
            imageWitness.getLayoutParams().width = widths;
            imageWitness.getLayoutParams().height = height;
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != clickCallback) {
                WitnessTogether.ListBean object = (WitnessTogether.ListBean) view.getTag(R.string.tag_ex);
                clickCallback.callback(object);
            }
        }
    }
}
