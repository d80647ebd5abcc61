/*
 * Renders coupon messages from the public list field as item_new_coupon rows. Each row shows the
 * release time, title, content and h5Url text. refId chooses both the icon and where a tap leads:
 * "1" shows new_yhq_q and opens MyCouponActivity, and any other value shows new_yhq_t and opens
 * QueryCouponActivity. getList returns the same list instance, so changes made through it are what
 * the adapter renders.
 */
package com.solverel.ui.homepage.message.adapter;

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
import com.solverel.common.entity.CouponNewsBean;
import com.solverel.ui.mine.coupon.activity.MyCouponActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponNewAdapter extends RecyclerView.Adapter<CouponNewAdapter.ViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until items are added.
     */
    public List<CouponNewsBean.ListBean> list = new ArrayList<>();


    public List<CouponNewsBean.ListBean> getList() {
        return list;
    }

    public CouponNewAdapter(Context context) {
        this.mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_newsys_time)
        TextView btnNewsysTime;
        @BindView(R.id.coupon_new_title)
        TextView couponNewTitle;
        @BindView(R.id.coupon_new_image)
        ImageView couponNewImage;
        @BindView(R.id.coupon_new_text)
        TextView couponNewText;
        @BindView(R.id.text_money)
        TextView textMoney;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.btnNewsysTime.setText(list.get(position).getReleasetime());
        holder.couponNewTitle.setText(list.get(position).getTitle());
        holder.couponNewText.setText(list.get(position).getContent());
        holder.textMoney.setText(list.get(position).getH5Url());
        // refId must not be null, or equals throws NullPointerException; any value other than "1",
        // including the empty string, falls to the second icon.
        if (list.get(position).getRefId().equals("1")) {
            holder.couponNewImage.setBackgroundResource(R.mipmap.new_yhq_q);
        } else {
            holder.couponNewImage.setBackgroundResource(R.mipmap.new_yhq_t);
        }
        // The listener captures position at bind time and reads refId again when the row is
        // tapped.
        holder.llItem.setOnClickListener(view -> {
            if (list.get(position).getRefId().equals("1")) {
                MyCouponActivity.open(mContext);
            } else {
                QueryCouponActivity.open(mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
