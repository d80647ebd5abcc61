/*
 * Lists the goods of one order group inside a SubmitAdapter row. Each item shows an image, the
 * SKU, a split price, the count, the fee text, a marker for new goods, and the name, which gets an
 * inline badge image for store type "1". Rows reuse views through a ViewHolder kept in the tag, so
 * every field is set again on each bind.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.GoodsConfirmOrderEntity;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CenteredImageSpan;

import java.util.List;

public class SubmitProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.GoodsOrderGoodsListBean> list;

    /**
     * The list must be non-null, since getCount calls size() on it.
     */
    public SubmitProductAdapter(Context mContex, List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.GoodsOrderGoodsListBean> list) {
        if (this.list == null) {
            this.list = list;
        }
        this.mContext = mContex;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_submit_product, null);
            holder.image_sub_product_logo = (ImageView) convertView.findViewById(R.id.image_sub_product_logo); //商品图片
            holder.tv_sub_product_name = (TextView) convertView.findViewById(R.id.tv_sub_product_name); //商品名称
            holder.tv_sub_product_bz = (TextView) convertView.findViewById(R.id.tv_sub_product_bz); //商品规格
            holder.tv_sub_product_fee = (TextView) convertView.findViewById(R.id.tv_sub_product_fee); //运费
            holder.tv_sub_product_num = (TextView) convertView.findViewById(R.id.tv_sub_product_num); //商品数量
            holder.tv_submit_totalPrice_big = (TextView) convertView.findViewById(R.id.tv_submit_totalPrice_big);
            holder.tv_submit_totalPrice_small = (TextView) convertView.findViewById(R.id.tv_submit_totalPrice_small);
            holder.ivRight = convertView.findViewById(R.id.iv_cover_new_right);
            holder.view_seperator = convertView.findViewById(R.id.view_seperator);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hides the separator under the last item. With 3 items, position 2 meets 2 >= 2 and hides
        // it, while positions 0 and 1 show it. Both branches set visibility because a recycled
        // view may carry the other state.
        if (position >= list.size() - 1) {
            holder.view_seperator.setVisibility(View.GONE);
        } else {

            holder.view_seperator.setVisibility(View.VISIBLE);
        }
        ImageUtil.displayImageWithHolder(list.get(position).getPath(), holder.image_sub_product_logo, R.mipmap.aaaaa_r);

        holder.tv_sub_product_bz.setText("" + list.get(position).getSkuName());

        // Same split as the group total: "39.9" shows "39" and ".9", and "39" shows "39" and
        // ".00". An empty price clears both fields.
        String price = list.get(position).getPrice();
        if (!TextUtils.isEmpty(price)) {
            String[] totalPrice = price.split("\\.");

            if (totalPrice.length > 1) {
                holder.tv_submit_totalPrice_big.setText(totalPrice[0]);
                holder.tv_submit_totalPrice_small.setText("." + totalPrice[1]);
            } else {
                holder.tv_submit_totalPrice_big.setText(price);
                holder.tv_submit_totalPrice_small.setText(".00");
            }
        } else {
            holder.tv_submit_totalPrice_big.setText("");
            holder.tv_submit_totalPrice_small.setText("");
        }
        // For example, a count of 2 shows "x2".
        holder.tv_sub_product_num.setText("x" + list.get(position).getCount());
        holder.tv_sub_product_fee.setText("运费：" + list.get(position).getFeeTypeDesc());
        if (list.get(position).isIsGoodsNew()) {
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder.ivRight.setVisibility(View.GONE);
        }
        // The store type is null-checked before equals. Only "1" gets the badge.
        if (list.get(position).getStoreType() != null
                && list.get(position).getStoreType().equals("1")) {
            // Two leading spaces are added: the first character is covered by the image span
            // below, and the second keeps a gap before the name. For example, "Tea" becomes "
            // Tea" with the span on index 0 to 1.
            String storeNameWithFxText = "  "+list.get(position).getName();
            SpannableString span = new SpannableString(storeNameWithFxText);
            Drawable drawableCompat = mContext.getResources().getDrawable(R.mipmap.bt_wait_operate);
            // Bounds must be set before the drawable goes into an image span, or it has zero size.
            // The 34 by 13 dp size is converted to pixels for the screen density.
            drawableCompat.setBounds(0, 0, DensityUtil.dip2px(mContext, 34), DensityUtil.dip2px(mContext, 13));
            span.setSpan(new CenteredImageSpan(drawableCompat), 0,
                    1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_sub_product_name.setText(span);
        } else {
            // Setting plain text here also clears any badge span left on a recycled view.
            holder.tv_sub_product_name.setText(list.get(position).getName());
        }
        return convertView;
    }

    /**
     * Holds the views looked up once when the item layout is inflated.
     */
    public static class ViewHolder {
        private ImageView image_sub_product_logo; //商品图片
        private TextView tv_sub_product_name; //商品名称
        private TextView tv_sub_product_bz; //商品规格
        private TextView tv_sub_product_fee; //运费规格
        private TextView tv_sub_product_num; //商品数量
        private TextView tv_submit_totalPrice_big;
        private TextView tv_submit_totalPrice_small;
        private ImageView ivRight;
        private View view_seperator;
    }

}
