/*
 * Lists the goods of an order that can be chosen for an after-sale request, each row with a
 * checkbox, image, name, options, price, freight text and count. The adapter keeps one click
 * callback and passes it to every holder on bind. Each row also stores its bean on the checkbox as
 * a tag; the holder's click handler reads that tag back and hands the bean to the callback. Names
 * of store type "1" get a small image in front.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.CenteredImageSpan;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> dataList = new ArrayList<>();
    /**
     * Copied into each holder during onBindViewHolder, so a callback set after rows are shown
     * reaches them only when they are bound again.
     */
    private OnClickCallback<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> clickCallback;

    public ApplyAfterSaleGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setClickCallback(OnClickCallback<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public List<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.itemCheckBoxSelect.setVisibility(View.VISIBLE);
        // Checked state is taken from the bean on every bind, since a recycled holder would
        // otherwise keep the state of the row it showed before.
        holder1.itemCheckBoxSelect.setChecked(dataList.get(position).isChecked());
        holder1.tvNum.setText(WindowsUtil.concatString("X",dataList.get(position).getCount()));
        holder1.tvTransportPrice.setText(WindowsUtil.concatString("运费：",dataList.get(position).getFeeTypeDesc()));
        holder1.tvPrice.setText(WindowsUtil.concatString("¥",dataList.get(position).getPrice()));
        holder1.tvGoodsParam.setText(dataList.get(position).getSkuCfg());
        ImageUtil.displayImage(dataList.get(position).getPath(),holder1.ivGoods);
        // Stored under the tag_ex key and read back in onClick, so a click reports the bean of the
        // row currently bound, not the one the holder was first created for.
        holder1.itemCheckBoxSelect.setTag(R.string.tag_ex,dataList.get(position));
        holder1.setClickCallback(clickCallback);

        // Both branches set visibility because a recycled holder may arrive with either state.
        if (dataList.get(position).isGoodsNew()) {
            holder1.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder1.ivRight.setVisibility(View.GONE);
        }

        // The null check runs first, so beans without a store type fall through to the plain name.
        if ((dataList.get(position).getStoreType()!=null) && (dataList.get(position).getStoreType().equals("1"))) {
            // For a name Tea the text becomes two spaces plus Tea. The span over index 0 to 1
            // replaces the first space with the drawable, and the second space keeps a gap before
            // the name.
            SpannableString ss = new SpannableString("  "+dataList.get(position).getName());
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bt_wait_operate);
            // These bounds give the drawable its drawn size: 34 by 13, each passed through
            // DensityUtil.dip2px.
            drawable.setBounds(0, 0, DensityUtil.dip2px(mContext,34), DensityUtil.dip2px(mContext,13));
            ss.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.tvGoodsName.setText(ss);
        } else {
            holder1.tvGoodsName.setText(dataList.get(position).getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ApplyAfterSaleGoodsAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_apply_after_sale, null));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsParam)
        TextView tvGoodsParam;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_transport_price)
        TextView tvTransportPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_cover_new_right)
        ImageView ivRight;
        @BindView(R.id.item_checkbox_select)
        CheckBox itemCheckBoxSelect;
        private OnClickCallback<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> clickCallback;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemCheckBoxSelect.setOnClickListener(this);
        }
        public void setClickCallback(OnClickCallback<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        @Override
        public void onClick(View view) {
            // The id check limits the handler to the checkbox, the only view the constructor gives
            // this listener.
            if (view.getId() == R.id.item_checkbox_select) {
                if (clickCallback != null){
                    SelectApplyAfterSaleBean.GoodsOrderGoodssBean data = (SelectApplyAfterSaleBean.GoodsOrderGoodssBean) view.getTag(R.string.tag_ex);
                    clickCallback.callback(data);
                }
            }
        }
    }

}
