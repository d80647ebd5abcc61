/*
 * Shows up to three photos for a recharge application, plus an empty ImageItem that serves as an
 * add-photo slot whenever fewer than three are set. The isAdded flag records whether that slot is
 * present. onBindViewHolder reads the flag to decide whether an item with an empty path is the
 * slot, and the click handlers read it again at tap time to leave the slot out of the list sent to
 * ImagePreviewDelActivity. Photos tagged "oldgoodsphoto" load from the remote file host and the
 * rest load through the ImagePicker loader. The delete button reports each removal through
 * EventBus and onItemClickListener.
 */
package com.solverel.ui.mine.balance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.photo.bean.CaseIDCardImage;
import com.solverel.common.utils.ImageUtil;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRechargePhotoAdapter extends RecyclerView.Adapter<ApplyRechargePhotoAdapter.CashAddAttorneyViewHolder> {
    /**
     * Holds the photos, followed by the single placeholder item at the end whenever isAdded is
     * true.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private Context mContext;
    public boolean isAdded;
    private View.OnClickListener onSelectPhoto;
    public ApplyRechargePhotoAdapter(Context context) {
          mContext = context;
    }


    public OnItemClickListener onItemClickListener;
    /**
     * Stores the delete callback. It must be set before any delete tap, because the handler calls
     * it without a null check.
     */
    public void getItemClickListener(OnItemClickListener listener) {
                this.onItemClickListener = listener;
    }

    /**
     * Replaces the contents with a copy of popDatas. For example, 2 photos give 3 items with
     * isAdded true, 3 photos give 3 items with isAdded false, and a null or empty list gives only
     * the placeholder, with isAdded true.
     */
    public void setDataList(List<ImageItem> popDatas) {
        if (mData != null && mData.size() > 0) {
            mData.clear();
        }
        if (popDatas != null && popDatas.size() > 0){
            mData = new ArrayList<>(popDatas);
        }
        // fewer than 3 photos: append an empty item that acts as the "add photo" slot
        if (mData.size() < 3) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public CashAddAttorneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_crash_add_attorney, null);
        CashAddAttorneyViewHolder holder = new CashAddAttorneyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final CashAddAttorneyViewHolder holder, final int position) {
        // While the slot is present, an item with an empty path is the slot. Without the slot,
        // every item is treated as a photo.
        if (isAdded) {
            if (!TextUtils.isEmpty(mData.get(position).path)) {
                holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);
                ImageItem imageItem = mData.get(position);
                // Photos tagged "oldgoodsphoto" are stored on the server and are shown from the
                // remote base URL plus their path. Other items load from their local path, which
                // needs mContext to be an Activity.
                if ("oldgoodsphoto".equals(imageItem.status)){
                    ImageUtil.displayImageCache("https://files.example/" + imageItem.path,holder.crash_add_attorney_image);
                }else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext,
                            imageItem.path, holder.crash_add_attorney_image, 0, 0);
                }

                holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isAdded is read when the tap happens, not when the row was bound, so a
                        // later setDataList decides which branch runs.
                        if (!isAdded) {
                            ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 1);
                        }
                        if (isAdded) {
                            // preview without the trailing "add photo" slot
                            ArrayList<ImageItem> imgItem = new ArrayList<ImageItem>();
                            // Copies every item except the last one, the placeholder. For [A, B,
                            // slot] the preview receives [A, B], and the tapped index still points
                            // into that list because the slot is always last.
                            for (int i = 0; i < mData.size() - 1; i++) {
                                imgItem.add(mData.get(i));
                            }
                            ImagePreviewDelActivity.startForResult((Activity) mContext, imgItem, holder.getLayoutPosition(), 1);
                        }
                    }
                });
            } else {
                holder.del_crash_add_attorney_image.setVisibility(View.GONE);
                holder.crash_add_attorney_image.setImageResource(R.drawable.icon_addpic_unfocused);
                // The delete button is hidden here, and a tap on the slot runs onSelectPhoto; if
                // no listener was set, the tap has no effect.
                holder.crash_add_attorney_image.setOnClickListener(onSelectPhoto);
            }
        } else {
            ImageItem imageItem = mData.get(position);
            if ("oldgoodsphoto".equals(imageItem.status)){
                ImageUtil.displayImageCache("https://files.example/" + imageItem.path,holder.crash_add_attorney_image);
            }else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext,
                        imageItem.path, holder.crash_add_attorney_image, 0, 0);
            }
            holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);
            holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAdded) {
                        ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 1);
                    }
                    if (isAdded) {
                        ArrayList<ImageItem> imgItem = new ArrayList<ImageItem>();
                        for (int i = 0; i < mData.size() - 1; i++) {
                            imgItem.add(mData.get(i));
                        }
                        ImagePreviewDelActivity.startForResult((Activity) mContext, imgItem, holder.getLayoutPosition(), 1);
                    }
                }
            });

        }

        holder.del_crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up by the holder's current layout position, while the
                // callback below receives the position captured at bind time.
                ImageItem item = mData.get(holder.getLayoutPosition());
                if ("oldgoodsphoto".equals(item.status)) {
                    // Only server-stored photos are posted as a CaseIDCardImage event; locally
                    // picked photos reach only the callback.
                    EventBus.getDefault().post(new CaseIDCardImage(item));
                }

                onItemClickListener.ItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class CashAddAttorneyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.crash_add_attorney_image)
        ImageView crash_add_attorney_image;
        @BindView(R.id.del_crash_add_attorney_image)
        ImageView del_crash_add_attorney_image;


        public CashAddAttorneyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void ItemClickListener(int position);
    }

    public void setOnSelectPhoto(View.OnClickListener onSelectPhoto) {
        this.onSelectPhoto = onSelectPhoto;
    }
}
