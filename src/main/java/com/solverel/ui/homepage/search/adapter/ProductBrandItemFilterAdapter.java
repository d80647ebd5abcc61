/*
 * Shows brand names as toggle chips and reports the chosen brand ids. addList appends brands with
 * a matching false flag for each, so brandItemBeanList and booleanList stay the same length and
 * share indexes; clear empties both lists and resetSelect unsets every flag. A tap flips one flag,
 * redraws every row and sends the listener a comma-joined id string under the label "品牌".
 */
package com.solverel.ui.homepage.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.ProductBrandItemBean;
import com.solverel.ui.classify.adapters.TyreCategoriesItemFilterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌筛选
 */
public class ProductBrandItemFilterAdapter extends RecyclerView.Adapter<ProductBrandItemFilterAdapter.TyreCategoryItemViewHolder> {

    private List<ProductBrandItemBean.ResultBean.ListBean> brandItemBeanList = new ArrayList<>();
    /**
     * Holds the selection flag for each brand at the same index as brandItemBeanList. Any method
     * that adds or removes brands must change both lists together, or get(position) goes out of
     * range.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private TyreCategoriesItemFilterAdapter.OnSelectListener onSelectListener;

    @Override
    public TyreCategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_brand_filter_item, parent, false);
        TyreCategoryItemViewHolder viewHolder = new TyreCategoryItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TyreCategoryItemViewHolder holder, final int position) {
        final ProductBrandItemBean.ResultBean.ListBean brandBean = brandItemBeanList.get(position);

        holder.ivBrand.setText(brandBean.getBrandName());
        // The color follows the flag for this position. Both branches set the selected state and
        // the color because the holder may be recycled from a row in the other state.
        if (booleanList != null && booleanList.size() > 0 && booleanList.get(position)) {
            holder.ivBrand.setSelected(true);
            holder.ivBrand.setTextColor(holder.ivBrand.getContext().getResources().getColor(R.color.c_ff434e));
        } else {
            holder.ivBrand.setSelected(false);
            holder.ivBrand.setTextColor(holder.ivBrand.getContext().getResources().getColor(R.color.text_333333));
        }

        // setOnSelecListener must be called before the first tap, as the listener is invoked
        // without a null check.
        holder.ivBrand.setOnClickListener(view -> {
            //设置选中
            if (booleanList.get(position)) {
                booleanList.set(position,false);
                holder.ivBrand.setTextColor(holder.ivBrand.getContext().getResources().getColor(R.color.text_333333));
            }else{
                booleanList.set(position,true);
                holder.ivBrand.setTextColor(holder.ivBrand.getContext().getResources().getColor(R.color.c_ff434e));

            }
            // Rebinding every row redraws all colors from booleanList, including the row just
            // tapped.
            notifyDataSetChanged();
            // 拼接 选中的数据
            String s = "";
            // Builds the id list in list order. With brands 12 and 40 selected, s grows to
            // "12,40," and the trailing comma is cut to give "12,40". With nothing selected, s
            // stays "" and is still sent.
            for (int i = 0; i < booleanList.size(); i++) {
                if (booleanList.get(i)) {
                    s = s + brandItemBeanList.get(i).getBrandId() + ",";
                }
            }
            if (s.length() > 1) {
                s = s.substring(0, s.length() - 1);
            }
            onSelectListener.onSelect("品牌", s);
        });

    }

    @Override
    public int getItemCount() {
        return brandItemBeanList.size();
    }


    public List<ProductBrandItemBean.ResultBean.ListBean> getList() {
        return brandItemBeanList;
    }

    public void addList(List<ProductBrandItemBean.ResultBean.ListBean> list) {
        if (brandItemBeanList != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                brandItemBeanList.add(list.get(i));
                booleanList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (brandItemBeanList != null) {
            brandItemBeanList.clear();
        }
        if (booleanList != null) {
            booleanList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unsets every flag but keeps the brands. The loop bound comes from brandItemBeanList, so this
     * relies on both lists having equal length.
     */
    public void resetSelect() {
        for (int i = 0; i < brandItemBeanList.size(); i++) {
            booleanList.set(i, false);
        }
        notifyDataSetChanged();
    }

    public void setOnSelecListener(TyreCategoriesItemFilterAdapter.OnSelectListener selecListener) {
        this.onSelectListener = selecListener;
    }

    static class TyreCategoryItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand)
        TextView ivBrand;

        TyreCategoryItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
