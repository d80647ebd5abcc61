/*
 * Feeds a RecyclerView with a list of ImageItem images. setDataList copies the given items. When
 * there are none, it switches to an empty mode (isAdded) in which row 0 is an add-picture button
 * wired to the setOnSelectPhoto listener and row 1 shows a fixed example picture. Otherwise each
 * row shows a network or local image with a delete badge. Deleting posts a CaseAuthImage event for
 * network images and reports the position to the OnItemClickListener. Tapping an image opens the
 * picker's preview screen for a result.
 */
package com.solverel.ui.mine.balance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.photo.bean.CaseAuthImage;
import com.solverel.common.utils.ImageUtil;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashAddAttorneyAdapter extends RecyclerView.Adapter<CashAddAttorneyAdapter.CashAddAttorneyViewHolder> {
    private Context mContext;
    /**
     * The adapter's own copy of the items. In empty mode it holds exactly one blank ImageItem
     * placeholder.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private View.OnClickListener onSelectPhoto;
    /**
     * Set only by setDataList. While true, getItemCount reports one more row than mData holds, and
     * the first two rows are fixed.
     */
    public boolean isAdded;

    public CashAddAttorneyAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Receives the position of a row whose delete badge was tapped. It is called without a null
     * check, so it must be set through getItemClicklistent before a deletable row is tapped.
     */
    public CashAddAttorneyAdapter.OnItemClickListener onItemClickListener;

    public void getItemClicklistent(CashAddAttorneyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setDataList(List<ImageItem> dataList) {
        // Clearing first means a null or empty dataList leaves mData empty instead of keeping the
        // previous images.
        if (null != mData && mData.size() > 0) {
            mData.clear();
        }
        if (null != dataList && dataList.size() > 0) {
            // Copies the caller's list, so later changes to that list are not shown until
            // setDataList is called again.
            mData = new ArrayList<>(dataList);
        }
        // This is true only when mData is empty. Example:
        // empty input gives one placeholder and a count of 2, which is row 0 (add) and row 1
        // (example).
        if (mData.isEmpty()){
            mData.add(new ImageItem());// 初始添加一个占位项，用作添加图片入口
            isAdded=true;
        }else {
            isAdded=false;

        }
        notifyDataSetChanged();
    }

    @Override
    public CashAddAttorneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root element are not
        // applied.
        View view = View.inflate(mContext, R.layout.item_crash_add_attorney, null);
        CashAddAttorneyViewHolder cashAddAttorneyViewHolder = new CashAddAttorneyViewHolder(view);
        return cashAddAttorneyViewHolder;

    }


    @Override
    public void onBindViewHolder(final CashAddAttorneyViewHolder holder, final int position) {
        // The isAdded checks come first because in empty mode mData has one entry while the list
        // shows two rows. Indexing mData at row 1 would go past its end.
        if (isAdded && position == 0) {
            // 第一张缩略图为加号
            holder.crash_add_attorney_image.setImageResource(R.drawable.icon_addpic_unfocused);
            holder.del_crash_add_attorney_image.setVisibility(View.GONE);
            // The add row passes its clicks to whatever listener setOnSelectPhoto stored when this
            // row was bound.
            holder.crash_add_attorney_image.setOnClickListener(onSelectPhoto);
        } else if (isAdded && position==1){
            holder.crash_add_attorney_image.setImageResource(R.drawable.bank_example);
            holder.del_crash_add_attorney_image.setVisibility(View.GONE);
        }else {
            // 常规图片展示
            ImageItem imageItem = mData.get(position);
            // Items marked oldgoodsphoto hold a path that is joined to the file host URL and
            // loaded through the cache. Other items hold a path shown through the picker's image
            // loader.
            if ("oldgoodsphoto".equals(imageItem.status)) {//加载网络图片
                ImageUtil.displayImageCache("https://files.example/" + imageItem.path, holder.crash_add_attorney_image);
            } else {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, holder.crash_add_attorney_image, 0, 0);
            }
            holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);
            holder.del_crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current layout position, so the item read matches the row
                    // on screen even after earlier rows have moved.
                    ImageItem tempImageItem = mData.get(holder.getLayoutPosition());
                    if ("oldgoodsphoto".equals(tempImageItem.status)) {//删除了网络图片，通过EventBus通知移除
                        // Network images are announced on the EventBus so a subscriber can drop
                        // them. Local images are only reported through the listener.
                        EventBus.getDefault().post(new CaseAuthImage(tempImageItem));
                    }
                    onItemClickListener.ItemClickListent(position);
                }
            });
            holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole mData list and the tapped index to the preview screen,
                    // which is started for a result with request code 1.
                    if (!isAdded) {
                        // 图片二次预览
                        ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 1);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With three images, isAdded is false and the count is 3, one row per image.
        return isAdded ? mData.size() + 1 : mData.size();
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
        void ItemClickListent(int position);
    }


    /**
     * Should be set before the add row is bound, since onBindViewHolder copies the reference held
     * at bind time into the view's listener.
     */
    public void setOnSelectPhoto(View.OnClickListener onSelectPhoto) {
        this.onSelectPhoto = onSelectPhoto;
    }
}
