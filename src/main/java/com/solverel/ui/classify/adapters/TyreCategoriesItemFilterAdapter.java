/*
 * Keeps one selection flag per value in booleanList, which runs parallel to list. setList rebuilds
 * the flags so both lists stay the same length, and resetSelect clears the flags without touching
 * the list. A tap flips the flag at the holder's current position and redraws every row. It then
 * rebuilds the comma-joined id string from all flags in list order, so the listener gets the whole
 * selection on each tap, not only the change. getItemCount limits the visible rows while
 * collapsed, but the flags still cover the hidden values.
 */
package com.solverel.ui.classify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.category.TyreCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select values of one tyre attribute (setAttribute gives its key id). Each tap reports the
 * key id and the selected value ids joined by commas ("" with none). Collapsed, it shows the first
 * three values.
 */
public class TyreCategoriesItemFilterAdapter extends RecyclerView.Adapter<TyreCategoriesItemFilterAdapter.ViewHolder> {

    public interface OnSelectListener {
        void onSelect(String key, String value);
    }

    /**
     * Rows shown while isShowAll is false; a list of 5 values shows 3, a list of 2 shows 2.
     */
    private static final int COLLAPSED_COUNT = 3;

    private List<TyreCategoryBean.ListBean.ValueListBean> list = new ArrayList<>();
    /**
     * Index i is true when value i is selected; only setList changes its size, so position indexes
     * both lists.
     */
    private final List<Boolean> booleanList = new ArrayList<>();
    private String attribute;
    private boolean isShowAll = false;
    private OnSelectListener onSelectListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_brand_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean selected = booleanList.get(position);
        holder.tvValue.setText(list.get(position).getValueName());
        holder.tvValue.setSelected(selected);
        holder.tvValue.setTextColor(holder.tvValue.getResources().getColor(selected ? R.color.c_ff434e : R.color.text_333333));
        holder.tvValue.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, since the row may have
            // moved after binding.
            int index = holder.getAdapterPosition();
            booleanList.set(index, !booleanList.get(index));
            notifyDataSetChanged();
            // Example: flags [true, false, true] over value ids 11, 12, 13 give "11,13"; with
            // every flag false the result is "".
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < booleanList.size(); i++) {
                if (booleanList.get(i)) {
                    if (values.length() > 0) values.append(",");
                    values.append(list.get(i).getValueId());
                }
            }
            if (onSelectListener != null) onSelectListener.onSelect(attribute, values.toString());
        });
    }

    @Override
    public int getItemCount() {
        return isShowAll ? list.size() : Math.min(list.size(), COLLAPSED_COUNT);
    }

    public List<TyreCategoryBean.ListBean.ValueListBean> getList() {
        return list;
    }

    /**
     * A null list counts as empty. Every value starts unselected.
     */
    public void setList(List<TyreCategoryBean.ListBean.ValueListBean> list) {
        // The given list object is kept, not copied, so getList returns that same object.
        this.list = list != null ? list : new ArrayList<>();
        booleanList.clear();
        for (int i = 0; i < this.list.size(); i++) {
            booleanList.add(false);
        }
        notifyDataSetChanged();
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        // Only the row count changes; selections in rows hidden by collapsing stay set and still
        // go into the reported ids.
        this.isShowAll = showAll;
        notifyDataSetChanged();
    }

    /**
     * Clears every selection without calling the listener.
     */
    public void resetSelect() {
        for (int i = 0; i < booleanList.size(); i++) {
            booleanList.set(i, false);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvValue;

        ViewHolder(View view) {
            super(view);
            tvValue = (TextView) view.findViewById(R.id.iv_brand);
        }
    }
}
