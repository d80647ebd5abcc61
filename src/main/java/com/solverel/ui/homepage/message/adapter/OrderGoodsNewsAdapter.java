/*
 * Renders order or goods message rows from listViewData into item_new_order. The which flag, fixed
 * at construction, decides what a row shows. For which "1" a row shows content, creation time and
 * an optional store name; for any other value it shows title and content, hides the store line,
 * and shows the right-hand marker only for items where isGoodsNew is true. onBindViewHolder stores
 * each row's bean as the llItem tag under R.string.tag_ex, and the holder's onClick reads it back
 * and passes it to the click callback.
 */
package com.solverel.ui.homepage.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.message.OrderNewsResponse;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Must not be null, since each bind calls equals on it to compare with "1".
     */
    private String which;
    private List<OrderNewsResponse.ListBean> listViewData = new ArrayList<>();

    public OrderGoodsNewsAdapter(Context context, String which) {
        this.mContext = context;
        this.which = which;
    }

    /**
     * Set this before any rows are created: onCreateViewHolder copies the current callback into
     * each new holder, so holders created earlier keep the value they were given.
     */
    public void setClickCallback(OnClickCallback<OrderNewsResponse.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public List<OrderNewsResponse.ListBean> getListViewData() {
        return listViewData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_new_order_logo)
        ImageView imageNewOrderLogo;
        @BindView(R.id.tv_new_order_name)
        TextView tvNewOrderName;
        @BindView(R.id.tv_new_order_info)
        TextView tvNewOrderInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_new_order_shop)
        LinearLayout llNewOrderShop;
        @BindView(R.id.tv_new_order_shop_name)
        TextView tvNewOrderShopName;
        @BindView(R.id.iv_cover_new_right)
        ImageView ivRight;

        /**
         * The holder's own copy of the adapter's callback; while it is null, taps are ignored.
         */
        private OnClickCallback<OrderNewsResponse.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<OrderNewsResponse.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only llItem listens for clicks, so taps elsewhere in the row are not reported.
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickCallback != null) {
                // The tag is set in onBindViewHolder, so a click reports the bean that was last
                // bound to this row.
                OrderNewsResponse.ListBean listBean = (OrderNewsResponse.ListBean) view.getTag(R.string.tag_ex);
                clickCallback.callback(listBean);
            }
        }
    }

    private OnClickCallback<OrderNewsResponse.ListBean> clickCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderGoodsNewsAdapter.ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_order, parent, false));
        holder.setClickCallback(clickCallback);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtil.displayImageWithHolder(listViewData.get(position).getPath(), viewHolder.imageNewOrderLogo, R.mipmap.aaaaa_r);
        if (which.equals("1")) {
            viewHolder.tvNewOrderName.setText(listViewData.get(position).getContent());
            viewHolder.tvNewOrderInfo.setText(listViewData.get(position).getCreatetime());
            // Set to VISIBLE first because a recycled holder may still be GONE from an earlier row
            // that had no store name.
            viewHolder.llNewOrderShop.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(listViewData.get(position).getStoreName())) {
                viewHolder.llNewOrderShop.setVisibility(View.GONE);
            } else {
                viewHolder.tvNewOrderShopName.setText(listViewData.get(position).getStoreName());

            }
        } else {
            // In this branch the title takes the name slot and the content takes the info slot,
            // the reverse of the "1" layout's use of content.
            viewHolder.tvNewOrderName.setText(listViewData.get(position).getTitle());
            viewHolder.tvNewOrderInfo.setText(listViewData.get(position).getContent());
            viewHolder.llNewOrderShop.setVisibility(View.GONE);

            // Both branches set the visibility, so a recycled row does not keep the previous
            // item's marker.
            if (listViewData.get(position).isGoodsNew()) {
                viewHolder.ivRight.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivRight.setVisibility(View.GONE);
            }
        }
        // Written last, after every view is filled, so the click handler always reads the bean for
        // the current position.
        viewHolder.llItem.setTag(R.string.tag_ex, listViewData.get(position));
    }

    @Override
    public int getItemCount() {
        return listViewData.size();
    }


}
