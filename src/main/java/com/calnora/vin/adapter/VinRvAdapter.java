package com.calnora.vin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnora.vin.listener.ItemClickListener;

import java.util.List;

/**
 * Base of the VIN lists with several row types: a subclass names the layout of each type
 * (getLayoutId) and the holder that fills it (getHolder). The list is the caller's own.
 */
public abstract class VinRvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context mContext;
    protected List<T> list;
    protected ItemClickListener listener;

    public VinRvAdapter(Context mContext, List<T> list, ItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    protected abstract RvHolder getHolder(View view, int viewType);

    protected abstract int getLayoutId(int viewType);

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
