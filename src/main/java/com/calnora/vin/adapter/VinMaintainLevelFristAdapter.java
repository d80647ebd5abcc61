/*
 * Shows maintenance first-level categories as a single-selection list. One position is
 * highlighted, and a tap moves the highlight, redraws the list and reports the tapped item.
 * selectionPosition starts at 0, so the first row is highlighted until another is chosen. The list
 * instance is shared with the caller and refilled in place by setData.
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
import com.calnora.vin.entity.MaintainFristModel;

import java.util.List;

/**
 * 保养 一级分类适配器
 */

public class VinMaintainLevelFristAdapter extends RecyclerView.Adapter<VinMaintainLevelFristAdapter.MyViewHolder> {
    private Context mContext;
    private List<MaintainFristModel> list;
    private int selectionPosition;

    public int getSelectionPosition() {
        return selectionPosition;
    }

    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
        // Unlike the setter in VinLevelFristAdapter, this one redraws at once, so a selection set
        // from code shows immediately.
        this.notifyDataSetChanged();
    }

    public VinMaintainLevelFristAdapter(Context mContext, List<MaintainFristModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * selectionPosition is kept, so a shorter list can leave it past the end with no row
     * highlighted.
     */
    public void setData(List<MaintainFristModel> data) {
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }


    private Onitemclicklistener onitemclicklistener;

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    public interface Onitemclicklistener {
        void click(int pos, MaintainFristModel item);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vin_maintain_frist_level, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VinMaintainLevelFristAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // The selected row gets a white background and a visible left marker. Other rows get the
        // vin_line_f1f1f1 color and an INVISIBLE marker, which keeps its space so the text stays
        // aligned.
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
                // The selection is set before the full redraw so the tapped row binds as selected;
                // the listener is called afterwards and may be absent.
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
