/*
 * Shows a list of car-name models in a RecyclerView, one row per sales name, and reports row taps
 * through an optional listener. setData refills the same list object the constructor received and
 * then redraws every row.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.VinCarNameModel;

import java.util.List;

/**
 * Single-column list of the sales names of the chosen maker, model and year.
 */
public class VinSelectCarNameAdapter extends RecyclerView.Adapter<VinSelectCarNameAdapter.MyViewHolder> {

    private final List<VinCarNameModel> list;
    private final Context mContext;
    /**
     * Stays null until setOnitemclicklistener is called; taps before that do nothing.
     */
    private Onitemclicklistener onitemclicklistener;

    /**
     * The caller's list is held by reference, so setData changes it in place.
     */
    public VinSelectCarNameAdapter(Context mContext, List<VinCarNameModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public interface Onitemclicklistener {
        void click(int position, VinCarNameModel details);
    }

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    public void setData(List<VinCarNameModel> list) {
        // The caller's list is cleared before the copy. Passing the adapter's own list back in
        // would therefore leave it empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_vehicle_system, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getNameOfSales());
        // The lambda captures the position it was bound at. A rebind replaces it, so a tap reports
        // the current row.
        holder.itemView.setOnClickListener(v -> {
            // A null listener makes a tap do nothing.
            if (onitemclicklistener != null) onitemclicklistener.click(position, list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
