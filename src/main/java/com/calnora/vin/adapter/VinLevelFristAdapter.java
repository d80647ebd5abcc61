/*
 * Shows first-level categories as a single-selection list. One position is highlighted, and a tap
 * moves the highlight and reports the tapped category. selectionPosition starts at 0, so the first
 * row is highlighted until another is chosen. The list instance is shared with the caller and
 * refilled in place by setData.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.VinLevelModel;

import java.util.List;

/**
 * 一级分类适配器
 */

public class VinLevelFristAdapter extends RecyclerView.Adapter<VinLevelFristAdapter.MyViewHolder> {
    private Context mContext;
    private List<VinLevelModel> list;
    private int selectionPosition;//选中集合的下标

    public int getSelectionPosition() {
        return selectionPosition;
    }

    /**
     * Stores the index without redrawing, so the highlight changes on screen only after a later
     * notify or rebind.
     */
    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
    }

    public VinLevelFristAdapter(Context mContext, List<VinLevelModel> level) {
        this.mContext = mContext;
        this.list = level;
    }

    /**
     * Leaves selectionPosition unchanged; after a shorter list is loaded it can point past the
     * end, and then no row is highlighted.
     */
    public void setData(List<VinLevelModel> data) {
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }

    private Onitemclicklistener onitemclicklistener;

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    public interface Onitemclicklistener {
        void click(int pos, VinLevelModel item);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vin_frist_level, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getCategory_name());
        // The selected row gets a white background and a visible left marker. Other rows get the
        // vin_line_f1f1f1 color and an INVISIBLE marker, which keeps its space so the text does
        // not shift.
        if (position == selectionPosition) {
            // vin_white is taken from the com.solverel resource class, not from this module's R.
            holder.linearBg.setBackgroundColor(mContext.getResources().getColor(com.solverel.R.color.vin_white));
            holder.viewLeft.setVisibility(View.VISIBLE);
        } else {
            holder.linearBg.setBackgroundColor(mContext.getResources().getColor(R.color.vin_line_f1f1f1));
            holder.viewLeft.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the full redraw so the tapped row binds as
                // selected, and the callback runs afterwards.
                selectionPosition = position;
                notifyDataSetChanged();
                if (onitemclicklistener != null) {
                    onitemclicklistener.click(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private View viewLeft;
        private LinearLayout linearBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewLeft = itemView.findViewById(R.id.view_left);
            linearBg = itemView.findViewById(R.id.linear_bg);
        }
    }

}
