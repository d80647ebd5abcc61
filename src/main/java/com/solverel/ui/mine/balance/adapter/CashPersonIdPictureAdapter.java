/*
 * Shows a read-only list of IdImageItem rows. Each row is a network image loaded from the file
 * host with its description beneath. setDataList replaces the adapter's copy of the items and
 * refreshes the list. Tapping an image opens ImagePreviewBigActivity with a one-item list built
 * from that row's path and flagged as a network image.
 */
package com.solverel.ui.mine.balance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.photo.ui.ImagePreviewBigActivity;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.balance.bean.IdImageItem;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class CashPersonIdPictureAdapter extends RecyclerView.Adapter<CashPersonIdPictureAdapter.CashAddAttorneyViewHolder> {
    private Context mContext;
    private ArrayList<IdImageItem> mData = new ArrayList<>();

    public CashPersonIdPictureAdapter(Context context) {
        this.mContext = context;
    }



    public void setDataList(List<IdImageItem> dataList) {
        // Clearing first means a null or empty argument leaves the list empty instead of showing
        // stale pictures.
        if (null != mData && mData.size() > 0) {
            mData.clear();
        }
        if (null != dataList && dataList.size() > 0) {
            mData = new ArrayList<>(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public CashAddAttorneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_person_id_picture, null);
        CashAddAttorneyViewHolder cashAddAttorneyViewHolder = new CashAddAttorneyViewHolder(view);
        return cashAddAttorneyViewHolder;

    }


    @Override
    public void onBindViewHolder(final CashAddAttorneyViewHolder holder, final int position) {
        // The stored path is joined to the file host URL before the cached loader fetches it.
        ImageUtil.displayImageCache("https://files.example/" + mData.get(position).path, holder.ivCashId);
        holder.tvCashIdDes.setText(mData.get(position).des);
        holder.ivCashId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImagePreviewBigActivity.class);
                // Index 0, because the preview receives a list holding only this row's image.
                intent.putExtra("selected_image_position", 0);
                ArrayList<ImageItem> tempImages = new ArrayList<>();
                ImageItem imageItem = new ImageItem();
                imageItem.path = mData.get(position).path;
                // Marks the copy with the same status CashAddAttorneyAdapter uses to load an image
                // from the file host.
                imageItem.status = "oldgoodsphoto";
                imageItem.internet = true;
                tempImages.add(imageItem);
                // The ArrayList goes through the Serializable overload of putExtra, so ImageItem
                // must be serializable for the intent to be delivered.
                intent.putExtra("extra_image_items", tempImages);
                intent.putExtra("extra_from_items", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class CashAddAttorneyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_crash_id)
        ImageView ivCashId;

        @BindView(R.id.tv_cash_id_des)
        TextView tvCashIdDes;

        public CashAddAttorneyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
