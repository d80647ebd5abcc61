/*
 * Shows the server-stored pictures of a recharge application as a read-only list. Each row loads
 * its picture from the remote file host, and a tap opens ImagePreviewBigActivity on the whole set,
 * starting at the tapped picture. Items arrive as IdImageItem and are converted to ImageItem only
 * when a preview is opened, at which point each is tagged "oldgoodsphoto" and marked internet.
 */
package com.solverel.ui.mine.balance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.photo.ui.ImagePreviewBigActivity;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.balance.bean.IdImageItem;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ApplyRechargePictureAdapter extends RecyclerView.Adapter<ApplyRechargePictureAdapter.ApplyRechargeViewHolder> {
  private ArrayList<IdImageItem> mData = new ArrayList<>();
  private Context mContext;

  public ApplyRechargePictureAdapter(Context mContext) {
    this.mContext = mContext;
  }

  /**
   * Replaces the contents with a copy of popDatas; a null or empty list leaves the adapter empty.
   */
  public void setDataList(List<IdImageItem> popDatas) {
    if (mData != null && mData.size() > 0) {
      mData.clear();
    }

    if (popDatas != null && popDatas.size() > 0){
      mData = new ArrayList<>(popDatas);
    }


    notifyDataSetChanged();
  }

  @Override
  public ApplyRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(mContext, R.layout.item_apply_recharge_picture, null);

    return new ApplyRechargeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ApplyRechargeViewHolder holder, final int position) {
      ImageUtil.displayImageCache("https://files.example/" + mData.get(position).path, holder.ivCashId);
      holder.ivCashId.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          Intent intentPreview = new Intent(mContext, ImagePreviewBigActivity.class);
          // The start index is the position captured when this row was bound.
          intentPreview.putExtra("selected_image_position",position);

          ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
          // Every item is converted, so a tap on the third of four pictures passes all four images
          // with start index 2.
          for (int i = 0;i < mData.size(); i++){
            ImageItem imageItem =new ImageItem();
            imageItem.path =  mData.get(i).path;
            // This is the same "oldgoodsphoto" tag that ApplyRechargePhotoAdapter uses for
            // pictures loaded from the remote host.
            imageItem.status =  "oldgoodsphoto";
            imageItem.internet = true;
            imageItems.add(imageItem);
          }
          intentPreview.putExtra("extra_image_items",imageItems);
          intentPreview.putExtra("extra_from_items", true);
          mContext. startActivity(intentPreview);
        }
      });
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  class ApplyRechargeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_crash_id)
    ImageView ivCashId;


    public ApplyRechargeViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
