/*
 * Shows a list of article entries in a RecyclerView, picking one of five row layouts from each
 * entry's coverPicType and filling its title, publish date, view count and pictures.
 * getItemViewType hands the raw code to onCreateViewHolder, which inflates the layout and builds
 * the matching holder, and onBindViewHolder reads the code again to cast the holder and fill it.
 * Callers put entries into the shared list returned by getListViewData. Tapping a row raises that
 * entry's view count by one, redraws the list and opens the article by its id. Any code other than
 * 1 to 4 falls back to the no-picture layout in both methods.
 */
package com.obvobex.adapter;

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
import com.solverel.common.utils.ImageUtil;
import com.obvobex.activity.NewsCommentWebViewActivity;
import com.obvobex.entity.NewsMaterailEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsMaterialMaindapter extends RecyclerView.Adapter {
    /**
     * These values match the coverPicType codes the entity returns.
     */
    private static final int ITEM_VIEW_TYPE_NO_PIC = 0;
    private static final int ITEM_VIEW_TYPE_BIG_PIC = 1;
    private static final int ITEM_VIEW_TYPE_VIDEO = 2;
    private static final int ITEM_VIEW_TYPE_ONE_PIC = 3;
    private static final int ITEM_VIEW_TYPE_THREE_PIC = 4;
    private Context context;
    /**
     * Backing list; it starts empty and is never reassigned, so callers edit this same list
     * through the getter and then notify the adapter so the RecyclerView sees the change.
     */
    private List<NewsMaterailEntity.ListBean> listViewData = new ArrayList<>();

    /**
     * Returns the live list itself, so changes made through it alter what the adapter shows.
     */
    public List<NewsMaterailEntity.ListBean> getListViewData() {
        return listViewData;
    }

    public NewsMaterialMaindapter(Context context) {
        this.context = context;
    }

    /**
     * Maps the view type to a layout and holder; types 0, 1, 2, 3 and 4 each get their own holder,
     * and any other code, say 7, reaches the final no-picture layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_TYPE_ONE_PIC) {
            // Inflating with parent but attachToRoot false gives the row the parent's layout
            // params while leaving the attaching to the RecyclerView.
            return new OnePicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_one_pic, parent, false));
        } else if (viewType == ITEM_VIEW_TYPE_THREE_PIC) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_thress_pic, parent, false);
            return new ThreePicHolder(inflate);
        } else if (viewType == ITEM_VIEW_TYPE_VIDEO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_video, parent, false);
            return new VideoHolder(inflate);
        } else if (viewType == ITEM_VIEW_TYPE_BIG_PIC) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_big_pic, parent, false);
            return new BigPicHolder(inflate);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_no_pic, parent, false);
        return new NoPicHolder(inflate);
    }

    /**
     * Picks the branch with the same getItemViewType call that chose the holder at creation, so
     * each cast matches the holder built for this position; a code of 7 goes to the final else and
     * finds a NoPicHolder there.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_VIEW_TYPE_ONE_PIC) {
            OnePicHolder oneViewHodler = (OnePicHolder) holder;
            oneViewHodler.tvTitle.setText(listViewData.get(position).getTitle());
            // The date and view count share one line, the count placed after a fixed label.
            oneViewHodler.tvTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
            // Shows the first entry of picList, so rows of this type expect a non-null picList
            // with at least one element.
            ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), oneViewHodler.ivMainPic, R.mipmap.aaaaa_h);
            // Setting a new listener on each bind replaces the one a recycled row still carried
            // from its previous position.
            oneViewHodler.llWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises the count in the entry itself and redraws every row so the new number
                    // shows, then opens the article with its id and an empty second argument.
                    listViewData.get(position).setViewCount(listViewData.get(position).getViewCount() + 1);
                    notifyDataSetChanged();
                    NewsCommentWebViewActivity.open(context, listViewData.get(position).getArticleId(), "");
                }
            });
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_THREE_PIC) {
            ThreePicHolder threePicHolder = (ThreePicHolder) holder;
            threePicHolder.tvTitle.setText(listViewData.get(position).getTitle());
            threePicHolder.tvTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
            // Holders are recycled, so every case sets the visibility of all three image slots
            // rather than relying on what a previous row left.
            if (listViewData.get(position).getPicList()!=null&&listViewData.get(position).getPicList().size()>0){
                // One picture: slot 1 shows it and slots 2 and 3 become INVISIBLE, which keeps
                // their space so slot 1 stays its usual size.
                if (listViewData.get(position).getPicList().size() == 1) {
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), threePicHolder.ivImage1, R.mipmap.aaaaa_h);
                    threePicHolder.ivImage1.setVisibility(View.VISIBLE);
                    threePicHolder.ivImage2.setVisibility(View.INVISIBLE);
                    threePicHolder.ivImage3.setVisibility(View.INVISIBLE);
                } else if (listViewData.get(position).getPicList().size() == 2) {
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), threePicHolder.ivImage1, R.mipmap.aaaaa_h);
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(1), threePicHolder.ivImage2, R.mipmap.aaaaa_h);
                    threePicHolder.ivImage1.setVisibility(View.VISIBLE);
                    threePicHolder.ivImage2.setVisibility(View.VISIBLE);
                    threePicHolder.ivImage3.setVisibility(View.INVISIBLE);
                } else if (listViewData.get(position).getPicList().size() >= 3) {
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), threePicHolder.ivImage1, R.mipmap.aaaaa_h);
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(1), threePicHolder.ivImage2, R.mipmap.aaaaa_h);
                    ImageUtil.displayImage(listViewData.get(position).getPicList().get(2), threePicHolder.ivImage3, R.mipmap.aaaaa_h);
                    threePicHolder.ivImage1.setVisibility(View.VISIBLE);
                    threePicHolder.ivImage2.setVisibility(View.VISIBLE);
                    threePicHolder.ivImage3.setVisibility(View.VISIBLE);
                }
            }else {
                threePicHolder.ivImage1.setVisibility(View.GONE);
                threePicHolder.ivImage2.setVisibility(View.GONE);
                threePicHolder.ivImage3.setVisibility(View.GONE);
            }


            threePicHolder.llWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listViewData.get(position).setViewCount(listViewData.get(position).getViewCount() + 1);
                    notifyDataSetChanged();
                    NewsCommentWebViewActivity.open(context, listViewData.get(position).getArticleId(), "");
                }
            });
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_VIDEO) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.tvTitle.setText(listViewData.get(position).getTitle());
            videoHolder.tvTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
            // Like the one-picture row, this shows the first picture only, so picList must hold at
            // least one entry.
            ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), videoHolder.ivMainPic, R.mipmap.aaaaa_h);
            videoHolder.llWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listViewData.get(position).setViewCount(listViewData.get(position).getViewCount() + 1);
                    notifyDataSetChanged();
                    NewsCommentWebViewActivity.open(context, listViewData.get(position).getArticleId(), "");
                }
            });
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_BIG_PIC) {
            BigPicHolder bigPicHolder = (BigPicHolder) holder;
            bigPicHolder.tvTitle.setText(listViewData.get(position).getTitle());
            bigPicHolder.tvTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
            // The big picture also comes from element 0 of picList.
            ImageUtil.displayImage(listViewData.get(position).getPicList().get(0), bigPicHolder.ivMainPic, R.mipmap.aaaaa_h);
            bigPicHolder.llWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listViewData.get(position).setViewCount(listViewData.get(position).getViewCount() + 1);
                    notifyDataSetChanged();
                    NewsCommentWebViewActivity.open(context, listViewData.get(position).getArticleId(), "");
                }
            });
        } else {
            NoPicHolder noPicHolder = (NoPicHolder) holder;
            noPicHolder.tvTitle.setText(listViewData.get(position).getTitle());
            noPicHolder.tvTime.setText(listViewData.get(position).getPublishDate() + "  浏览数：" + listViewData.get(position).getViewCount());
            noPicHolder.llWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listViewData.get(position).setViewCount(listViewData.get(position).getViewCount() + 1);
                    notifyDataSetChanged();
                    NewsCommentWebViewActivity.open(context, listViewData.get(position).getArticleId(), "");
                }
            });
        }
    }

    /**
     * Row count equals list size, so an empty list draws no rows and no view type is asked for.
     */
    @Override
    public int getItemCount() {

        return listViewData.size();
    }

    /**
     * Returns the entry's coverPicType unchanged, so it must line up with the ITEM_VIEW_TYPE
     * constants; an empty list yields 0, the no-picture type.
     */
    @Override
    public int getItemViewType(int position) {

        if (listViewData != null && listViewData.size() > 0) {
            return listViewData.get(position).getCoverPicType();//0：无图；1：一张大图；2：视频；3：一张小图；4：三张图；
        }
        return ITEM_VIEW_TYPE_NO_PIC;
    }

    /**
     * The id is the position itself, so it follows the row slot, not the article shown there.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Fields are package-private because the matching _ViewBinding class writes them directly.
     */
    public class NoPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        public NoPicHolder(View view) {
            super(view);
            // ButterKnife.bind finds the NoPicHolder binding class for this holder and runs its
            // constructor, filling the fields before the adapter binds data.
            ButterKnife.bind(this, view);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_main_pic)
        ImageView ivMainPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class BigPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_main_pic)
        ImageView ivMainPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        public BigPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds three image slots that onBindViewHolder shows, hides or collapses according to how
     * many pictures the entry has.
     */
    public class ThreePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image_1)
        ImageView ivImage1;
        @BindView(R.id.iv_image_2)
        ImageView ivImage2;
        @BindView(R.id.iv_image_3)
        ImageView ivImage3;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        public ThreePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class OnePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_main_pic)
        ImageView ivMainPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        public OnePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
