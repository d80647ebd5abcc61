/*
 * Lays out vehicle entries two per row in a RecyclerView: row n shows list entries 2n and 2n+1,
 * each with an image loaded through Glide and a name. The adapter keeps the list passed to its
 * constructor and refills or empties that same object in setData and clear, then asks for a full
 * rebind. Each column has its own click listener interface, so callers can react to the left and
 * right slot separately, and both receive the flat list index rather than the row index.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnora.vin.R;
import com.calnora.vin.entity.VehicleNameListModel;

import java.util.List;

public class VinSelectVehicleSystemAdapter extends RecyclerView.Adapter<VinSelectVehicleSystemAdapter.MyViewHolder> {


    /**
     * Flat list shared with the caller; rows are derived from it by pairing neighbouring entries.
     */
    private List<VehicleNameListModel> list;
    private Context mContext;
    private Onitemclicklistener1 onitemclicklistener1;
    private Onitemclicklistener2 onitemclicklistener2;

    public VinSelectVehicleSystemAdapter(Context mContext, List<VehicleNameListModel> list) {
        this.mContext = mContext;
        this.list = list;
    }


    public interface Onitemclicklistener1 {
        void click(int position, VehicleNameListModel model);
    }

    public void setOnitemclicklistener1(Onitemclicklistener1 onitemclicklistener1) {
        this.onitemclicklistener1 = onitemclicklistener1;
    }

    public interface Onitemclicklistener2 {
        void click(int position, VehicleNameListModel model);
    }

    public void setOnitemclicklistener2(Onitemclicklistener2 onitemclicklistener2) {
        this.onitemclicklistener2 = onitemclicklistener2;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCar1, llCar2;
        private ImageView carImg1, carImg2;
        private TextView carName1, carName2;

        public MyViewHolder(View view) {
            super(view);
            llCar1 = (LinearLayout) view.findViewById(R.id.ll_car1);
            llCar2 = (LinearLayout) view.findViewById(R.id.ll_car2);
            carImg1 = (ImageView) view.findViewById(R.id.carImg1);
            carImg2 = (ImageView) view.findViewById(R.id.carImg2);
            carName1 = (TextView) view.findViewById(R.id.carName1);
            carName2 = (TextView) view.findViewById(R.id.carName2);
        }
    }


    /**
     * Copies the entries into the held list rather than replacing the reference, so the caller's
     * original list object changes too.
     */
    public void setData(List<VehicleNameListModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public VinSelectVehicleSystemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item layout's own root layout params, so width
        // and height are set explicitly to make each row span the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_select_vehicle_system, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new VinSelectVehicleSystemAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VinSelectVehicleSystemAdapter.MyViewHolder holder, int position) {
        // The left slot shows entry position*2, so row 2 shows index 4; getItemCount keeps this
        // check true for every row it reports.
        if (position * 2 < list.size()) {
            Glide.with(mContext)
                    .load(list.get(position * 2).getCarImg())
                    .placeholder(R.mipmap.icon_default_brand)
                    .into(holder.carImg1);
            holder.carName1.setText(list.get(position * 2).getManufactureVehicleName());
        }

        if (position * 2 + 1 < list.size()) {
            Glide.with(mContext)
                    .load(list.get(position * 2 + 1).getCarImg())
                    .placeholder(R.mipmap.icon_default_brand)
                    .into(holder.carImg2);
            holder.carName2.setText(list.get(position * 2 + 1).getManufactureVehicleName());
        }

        // Only the last row of an odd-sized list reaches here. Because holders are recycled, the
        // right slot may still hold a previous row's name and image, so the text is emptied and
        // Glide.clear cancels any pending load before the bitmap is removed; otherwise a late load
        // could paint the old picture back.
        if (position * 2 + 1 >= list.size()) {
            holder.carName2.setText("");
            Glide.clear(holder.carImg2);
            holder.carImg2.setImageBitmap(null);
        }

        holder.llCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes position*2, the index in the flat list, so the listener can use it with
                // list.get directly.
                if (onitemclicklistener1 != null) {
                    onitemclicklistener1.click(position * 2, list.get(position * 2));
                }
            }
        });

        holder.llCar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the second slot of the last row is empty when the list size is odd
                if (onitemclicklistener2 != null && position * 2 + 1 < list.size()) {
                    onitemclicklistener2.click(position * 2 + 1, list.get(position * 2 + 1));
                }
            }
        });
    }

    /**
     * Rounds the row count up: 5 entries give 5/2+1 = 3 rows, the third showing only index 4,
     * while 4 entries give exactly 2 rows.
     */
    @Override
    public int getItemCount() {
        // 两列
        return list.size() % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1;

    }
}
