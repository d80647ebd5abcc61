/*
 * Binds a list of product beans into rows of brand name, product number and price, one row per
 * element in list order. The list is kept as passed, so the caller must notify the adapter after
 * changing it.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.VinMAintenacePartsDetailsModel;

import java.util.List;

/**
 * The brand products of one maintenance part: brand, product number and reference price.
 */
public class VinMaintenaceDetailsAdapter extends RecyclerView.Adapter<VinMaintenaceDetailsAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it live.
     */
    private final List<VinMAintenacePartsDetailsModel.ProductsBean> list;

    public VinMaintenaceDetailsAdapter(Context mContext, List<VinMAintenacePartsDetailsModel.ProductsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vin_maintenace_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean at this index fills the three text views of the recycled holder.
        VinMAintenacePartsDetailsModel.ProductsBean bean = list.get(position);
        holder.tvBrandName.setText(bean.getBrand_name());
        // An empty or null number leaves the line blank rather than showing a bare label; "12345"
        // shows as "编号：12345".
        holder.tvOeNumbers.setText(TextUtils.isEmpty(bean.getOe_numbers()) ? "" : "编号：" + bean.getOe_numbers());
        // Price follows the same rule with a ¥ prefix, so "88.00" shows as "¥88.00".
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getPrice()) ? "" : "¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBrandName;
        private final TextView tvOeNumbers;
        private final TextView tvPrice;

        MyViewHolder(View view) {
            super(view);
            tvBrandName = (TextView) view.findViewById(R.id.tv_brand_name);
            tvOeNumbers = (TextView) view.findViewById(R.id.tv_oe_numbers);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
