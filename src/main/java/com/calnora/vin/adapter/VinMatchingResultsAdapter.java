/*
 * Renders OE part matches with a single-choice check mark, an expandable note and a button that
 * reports the row. selectionPosition and openPositions carry row state across rebinding, and every
 * click handler reads the holder's current adapter position before changing state or reporting.
 * The arrow icons come from either of two resource sets chosen at construction.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.VinMatchingResultsBean;
import com.calnora.vin.listener.ItemClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * OE parts found for the car. A tap on a row picks it (one at a time; getSelectionPosition, -1
 * before any); the "适用车型" button reports the row to the ItemClickListener; the arrow opens the
 * part's notes. isSolverel picks the arrow icon set.
 */
public class VinMatchingResultsAdapter extends RecyclerView.Adapter<VinMatchingResultsAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<VinMatchingResultsBean> list;
    private final boolean isSolverel;
    /**
     * Positions whose note is expanded; several rows can be open at once, and entries stay keyed
     * by position if the list changes.
     */
    private final Set<Integer> openPositions = new HashSet<>();
    /**
     * Index of the checked row; -1 leaves every row unchecked.
     */
    private int selectionPosition = -1;
    private ItemClickListener itemClickListener;

    public VinMatchingResultsAdapter(Context mContext, List<VinMatchingResultsBean> list, boolean isSolverel) {
        this.mContext = mContext;
        this.list = list;
        this.isSolverel = isSolverel;
    }

    public int getSelectionPosition() {
        return selectionPosition;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vin_matching_results, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VinMatchingResultsBean bean = list.get(position);
        holder.tvCategoryName.setText(bean.getCategory_name());
        holder.tvOeNumbers.setText("OE号：" + (bean.getOe_numbers() == null ? "" : bean.getOe_numbers()));
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getSystem_market_price()) ? "" : "参考价：¥" + bean.getSystem_market_price());
        // The check icon follows selectionPosition, so changing the selection needs a rebind of
        // the rows.
        holder.imgCheck.setImageResource(position == selectionPosition ? R.drawable.check_true : R.drawable.check_false);

        // Expanded state comes from the shared set, not the holder, because holders are recycled
        // between rows.
        boolean open = openPositions.contains(position);
        // Builds up to three labelled lines, skipping empty fields; a part with only a name and a
        // remark gives "名称：…\n备注：…".
        StringBuilder note = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getParent_name())) note.append("分类：").append(bean.getParent_name());
        if (!TextUtils.isEmpty(bean.getName1())) note.append(note.length() > 0 ? "\n" : "").append("名称：").append(bean.getName1());
        if (!TextUtils.isEmpty(bean.getNote_parts())) note.append(note.length() > 0 ? "\n" : "").append("备注：").append(bean.getNote_parts());
        // If all three fields are empty the placeholder text shows instead.
        holder.tvNote.setText(note.length() > 0 ? note : "暂无备注");
        // The note takes no space while collapsed.
        holder.tvNote.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            // Arrow icons come from the library's own resources or the app's, depending on
            // isSolverel.
            holder.imgOpen.setImageResource(isSolverel ? com.solverel.R.mipmap.vin_solverel_arrow_open : R.mipmap.vin_arrow_open);
        } else {
            holder.imgOpen.setImageResource(isSolverel ? com.solverel.R.mipmap.vin_solverel_arrow_close : R.mipmap.vin_arrow_close);
        }

        holder.itemView.setOnClickListener(v -> {
            // The current adapter position is read at tap time; a full refresh then redraws both
            // the old and the new check icon.
            selectionPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
        holder.imgOpen.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // remove returns false when the row was closed, so the same tap either closes it or
            // adds it; tapping twice restores the start state.
            if (!openPositions.remove(index)) openPositions.add(index);
            // Only this row is rebound, which redraws its note and arrow.
            notifyItemChanged(index);
        });
        holder.tvApplyCar.setOnClickListener(v -> {
            // Reports the current adapter position; the selection does not change.
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgCheck;
        private final TextView tvCategoryName;
        private final TextView tvOeNumbers;
        private final TextView tvPrice;
        private final TextView tvApplyCar;
        private final ImageView imgOpen;
        private final TextView tvNote;

        MyViewHolder(View view) {
            super(view);
            imgCheck = (ImageView) view.findViewById(R.id.img_check);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
            tvOeNumbers = (TextView) view.findViewById(R.id.tv_oe_numbers);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvApplyCar = (TextView) view.findViewById(R.id.tv_apply_car);
            imgOpen = (ImageView) view.findViewById(R.id.img_open);
            tvNote = (TextView) view.findViewById(R.id.tv_note);
        }
    }
}
