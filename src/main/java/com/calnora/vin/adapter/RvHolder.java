package com.calnora.vin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnora.vin.listener.ItemClickListener;

/**
 * Row holder of a VinRvAdapter: a tap on the row goes to the adapter's ItemClickListener with the
 * row's position; bindHolder fills the row.
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    public RvHolder(View itemView, int type, final ItemClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T data, int position);
}
