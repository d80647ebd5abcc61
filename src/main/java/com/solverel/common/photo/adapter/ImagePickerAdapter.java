/*
 * Keeps its own copy of the picked images, so a list a caller passed in or got back can change
 * without affecting the grid until setImages is called again. Item count and binding share one
 * rule: positions below the image count show pictures, and the single position after them, present
 * only while the count is below maxImgCount, shows the add icon. Pictures marked internet go
 * through the ImagePicker loader's internet path, the rest through its local path.
 */
package com.solverel.common.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solverel.R;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures, followed by an add tile while fewer than maxImgCount are picked. A
 * tap reports the picture's position, or -1 for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /** The position reported for the add tile; PhotoActivity.IMAGE_ITEM_ADD has the same value. */
    private static final int IMAGE_ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Cast to Activity when images are loaded, so it must be an Activity.
     */
    private final Context context;
    private final int maxImgCount;
    private final List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    /**
     * Copies the list, so the caller may keep changing its own.
     */
    public void setImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, three images give 4 items with the add tile last, while nine images
        // give 9 and the tile disappears.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        // Positions from images.size() on are the add tile; getItemCount allows at most one such
        // position.
        final boolean isAdd = position >= images.size();
        if (isAdd) {
            holder.ivImg.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            ImageItem item = images.get(position);
            ImagePicker picker = ImagePicker.getInstance();
            if (item.internet) {
                picker.getImageLoader().displayInternetImage((Activity) context, item.path, holder.ivImg, 0, 0);
            } else {
                picker.getImageLoader().displayImage((Activity) context, item.path, holder.ivImg, 0, 0);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            // The adapter position is read at click time rather than the bound position, so a
            // picture reports its current index even after items move; the add tile reports -1
            // instead.
            if (listener != null) listener.onItemClick(v, isAdd ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImg;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
