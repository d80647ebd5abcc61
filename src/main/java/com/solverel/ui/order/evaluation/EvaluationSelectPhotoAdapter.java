/*
 * A RecyclerView adapter for the photos picked for one review. When fewer than maxImgCount images
 * are set, it adds an empty ImageItem at the end as an "add" tile. Clicks are reported through
 * OnRecyclerViewItemClickListener, with -1 for the add tile and the list index for a photo.
 * getImages hands back the photos without that tile. Each cell is a square one third of the screen
 * wide, and the context must be an Activity.
 */
package com.solverel.ui.order.evaluation;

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

/**
 * 评价---选择照片
 */

public class EvaluationSelectPhotoAdapter extends RecyclerView.Adapter<EvaluationSelectPhotoAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData; //图片集合
    private int maxImgCount; //允许选择图片最大数
    /**
     * This is true while mData ends with the placeholder add tile, and getImages and bind both
     * depend on it.
     */
    private boolean isAdded;  //是否额外添加了最后一个图片

    //刷新数据集
    public void setImages(List<ImageItem> images) {
        // The list is copied, so adding the placeholder never changes the caller's list.
        mData = new ArrayList<>(images);
        // At this point getItemCount is just the image count; with a max of 3, two images get a
        // third add tile, while three images get none.
        if (getItemCount() < maxImgCount) {  //小于最大选择数，添加加号 "+" 图片块
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // The placeholder is cut off from a copy; when there is none, the internal list itself is
        // returned.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));  //不允许返回末尾的"加号"图片块
        return mData;
    }

    public EvaluationSelectPhotoAdapter(Context context, List<ImageItem> list, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // maxImgCount has to be set before this call, because setImages compares against it.
        setImages(list);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image1, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;
        private int widths;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            // The cast needs the adapter's context to be an Activity; the side is one third of the
            // screen width, so a row of three cells fills the width.
            widths = ConnecStatusUtils.getScreenWidth((Activity) mContext) / 3;
            iv_img.getLayoutParams().width = widths;
            iv_img.getLayoutParams().height = widths;
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the last item can be the add tile, and only while isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_apply_after_sale);
                // A click on the add tile reports -1 instead of a list index.
                clickPosition = -1;
            } else {
                if (item.internet) {
                    // For remote images the stored path is relative and gets this base URL in
                    // front of it.
                    ImagePicker.getInstance().getImageLoader().displayInternetImage((Activity) mContext, "https://files.example/" + item.path,
                            iv_img, 0, 0);
                } else if (!item.internet) {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener is set.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
