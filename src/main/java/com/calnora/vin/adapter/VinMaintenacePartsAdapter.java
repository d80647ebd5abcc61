/*
 * Shows each category of a list as a grid cell holding its name and passes taps to an optional
 * listener. The list is kept as passed and read at bind and tap time.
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
import com.calnora.vin.entity.MaintenacePartsListModel;

import java.util.List;

/**
 * Grid of the car's maintenance part categories; a tap reports the category.
 */
public class VinMaintenacePartsAdapter extends RecyclerView.Adapter<VinMaintenacePartsAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<MaintenacePartsListModel.ListBean> list;
    /**
     * Optional; taps do nothing while it is null.
     */
    private Onitemclicklistener onitemclicklistener;

    public VinMaintenacePartsAdapter(Context mContext, List<MaintenacePartsListModel.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public interface Onitemclicklistener {
        /**
         * Receives the row's bound position together with the bean at that index.
         */
        void click(int position, MaintenacePartsListModel.ListBean bean);
    }

    /**
     * May be set or replaced at any time, since each tap reads the field when it happens.
     */
    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vin_category_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the category name is shown.
        holder.tvTitle.setText(list.get(position).getCategory_name());
        // The lambda keeps the position this row was bound with and looks up the bean when the tap
        // happens.
        holder.itemView.setOnClickListener(v -> {
            if (onitemclicklistener != null) onitemclicklistener.click(position, list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size.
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
