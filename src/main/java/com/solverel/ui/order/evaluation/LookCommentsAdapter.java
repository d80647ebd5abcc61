/*
 * Binds each evaluation bean to one item_look_comment row. setData appends beans and one date,
 * onBindViewHolder fills the texts, turns the score into five star characters through stars(), and
 * splits the picture keys into image views. A tap on a picture goes through showPictures to a
 * DialogImageEvaluateFragment, shown on the FragmentManager given at construction. Every row
 * shares the one ctime string, so a later setData also changes the date on rows added earlier.
 */
package com.solverel.ui.order.evaluation;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.PublishEvaluateBackGroundBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.productdetail.fragment.DialogImageEvaluateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The evaluation of each goods of an order: spec name, score as five stars, words, pictures (a
 * tap opens them full screen) and the evaluation's date.
 */
public class LookCommentsAdapter extends RecyclerView.Adapter<LookCommentsAdapter.ViewHolder> {

    /**
     * Length of every star string; stars() clamps the filled count into 0..STARS.
     */
    private static final int STARS = 5;

    private final Context context;
    private final FragmentManager fragmentManager;
    private final List<PublishEvaluateBackGroundBean> dataList = new ArrayList<>();
    private String ctime = "";

    public LookCommentsAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * The live list: clearing it empties the adapter (callers then set new data).
     */
    public List<PublishEvaluateBackGroundBean> getDataList() {
        return dataList;
    }

    /**
     * Appends the comments; ctime is the date shown on every row.
     */
    public void setData(List<PublishEvaluateBackGroundBean> list, String ctime) {
        // A null list makes addAll throw NullPointerException before ctime is replaced.
        dataList.addAll(list);
        this.ctime = ctime;
        // Rebinds every row, because the new ctime also changes rows already shown.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_look_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PublishEvaluateBackGroundBean bean = dataList.get(position);
        holder.tvSkuName.setText(bean.getSkuname());
        holder.tvScore.setText(stars(bean.getScore()));
        holder.tvMemo.setText(bean.getMemo());
        // A null or empty memo hides the text view, so a row without words takes no space.
        holder.tvMemo.setVisibility(TextUtils.isEmpty(bean.getMemo()) ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(ctime);

        // picturePath holds the picture keys joined by commas, as PublishEvaluationActivity sends them.
        final List<String> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getPicturePath())) {
            for (String picture : Arrays.asList(bean.getPicturePath().split(","))) {
                // Trims each piece and drops blank ones, so "a, ,b," gives the two pictures a and
                // b.
                if (!TextUtils.isEmpty(picture.trim())) pictures.add(picture.trim());
            }
        }
        // Recycled holders still hold the previous row's images, so they are removed before this
        // row's images are added.
        holder.llPictures.removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_evaluate_image, holder.llPictures, false);
            ImageView imageView = (ImageView) item.findViewById(R.id.evaluate_image);
            ImageUtil.displayImage(pictures.get(i), imageView);
            // Each listener needs its own final copy of the loop index; all listeners of this bind
            // share the same pictures list.
            final int index = i;
            imageView.setOnClickListener(v -> showPictures(index, pictures));
            holder.llPictures.addView(item);
        }
    }

    private static String stars(String score) {
        int count = 0;
        try {
            // Casting truncates toward zero and the result is then clamped: "4.7" gives 4 stars,
            // "9" gives 5 and "-2" gives 0.
            count = Math.max(0, Math.min(STARS, (int) Float.parseFloat(score)));
        } catch (NumberFormatException | NullPointerException e) {
            // No score: all stars empty.
        }
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < STARS; i++) {
            stars.append(i < count ? "★" : "☆");
        }
        return stars.toString();
    }

    private void showPictures(int index, List<String> pictures) {
        DialogImageEvaluateFragment dialog = new DialogImageEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        dialog.setArguments(bundle);
        dialog.getImageShop(pictures);
        dialog.show(fragmentManager, "show");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's child views once per inflated row instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSkuName;
        final TextView tvScore;
        final TextView tvMemo;
        final LinearLayout llPictures;
        final TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvSkuName = (TextView) view.findViewById(R.id.tv_sku_name);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
            llPictures = (LinearLayout) view.findViewById(R.id.ll_pictures);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
