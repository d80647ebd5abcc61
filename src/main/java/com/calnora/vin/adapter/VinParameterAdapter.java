/*
 * Binds a list of category beans to a RecyclerView grid. Each row inflates the category grid item
 * layout and shows the bean's category name in its title text. The list is kept by reference and
 * is not copied, so the caller must notify the adapter after changing it.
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
import com.calnora.vin.entity.VinParameterModel;

import java.util.List;

/**
 * Grid of the maintenance items due at the chosen mileage and date.
 */
public class VinParameterAdapter extends RecyclerView.Adapter<VinParameterAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<VinParameterModel.CategorysBean> list;

    public VinParameterAdapter(Context mContext, List<VinParameterModel.CategorysBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vin_category_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getCategory_name());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        MyViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder, so binding only sets text.
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
