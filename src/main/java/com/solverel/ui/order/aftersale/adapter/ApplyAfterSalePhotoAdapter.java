/*
 * Shows the photos picked for an after-sale request as square cells. While fewer than maxImgCount
 * photos are held, one extra add cell is shown at the end. setImages copies the given list and
 * appends an empty ImageItem as that cell; getImages strips it again, so mData and isAdded must
 * change together. Clicks reach the registered listener with the image position, or -1 for the add
 * cell.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solverel.R;
import com.solverel.common.utils.ConnecStatusUtils;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSalePhotoAdapter extends RecyclerView.Adapter<ApplyAfterSalePhotoAdapter.SelectedPicViewHolder> {
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isAdded;  //是否额外添加了最后一个图片
    private int maxImgCount;  //最大允许选择图片数

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private OnRecyclerViewItemClickListener listener;

    public void setImages(List<ImageItem> data) {
        // At this point getItemCount counts only the given images, because no add cell is in the
        // copy yet. With maxImgCount 3, two images give 2 < 3, so a blank item is appended and the
        // count becomes 3; three images get no add cell. maxImgCount must be set first, as the
        // constructor does.
        mData = new ArrayList<>(data);
        //判断是否要添加图片
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a new list without the trailing add cell. When there is no add cell, the
            // internal list itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public ApplyAfterSalePhotoAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public ApplyAfterSalePhotoAdapter.SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ApplyAfterSalePhotoAdapter.SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image1, parent, false));
    }

    @Override
    public void onBindViewHolder(ApplyAfterSalePhotoAdapter.SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            // Cell side is a third of the screen width, and the cast requires the context given to
            // the adapter to be an Activity.
            int width = ConnecStatusUtils.getScreenWidth((Activity) mContext) / 3;
            iv_img.getLayoutParams().width = width;
            iv_img.getLayoutParams().height = width;
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The last position is the add cell only while isAdded. It shows a fixed icon and
            // reports -1 to the listener.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_apply_after_sale);
                clickPosition = -1;
            } else {
                // For internet items the path is appended to a fixed base address; other items are
                // loaded from their path as is.
                if (item.internet) {
                    ImagePicker.getInstance().getImageLoader().displayInternetImage((Activity) mContext, "https://files.example/" + item.path, iv_img, 0, 0);
                } else {
                    if (!item.internet) {
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                    }
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
