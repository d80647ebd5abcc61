/*
 * Lists decoded vehicle configurations as a title line, a detail line and the VIN shared by all
 * rows, and reports taps by position. setData swaps the list and refreshes; setVin changes the VIN
 * line without a refresh.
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
import com.calnora.vin.entity.VinMikeyModel;
import com.calnora.vin.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The configurations a VIN decodes to: maker, model and sales name, then year, displacement,
 * engine and gearbox, then the VIN. A tap reports the row's position.
 */
public class VinMikeyAdapter extends RecyclerView.Adapter<VinMikeyAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Starts empty, so the list shows no rows before setData.
     */
    private List<VinMikeyModel> list = new ArrayList<>();
    /**
     * One VIN shown on every row; null shows as an empty value.
     */
    private String vin;
    private ItemClickListener itemClickListener;

    public VinMikeyAdapter(Context mContext, String vin) {
        this.mContext = mContext;
        this.vin = vin;
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes show after a notify.
     */
    public void setData(List<VinMikeyModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * No refresh is issued here, so rows already on screen show the new VIN only once they are
     * bound again.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vin_mikey, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VinMikeyModel model = list.get(position);
        // Empty parts are dropped, so a missing sales name leaves no trailing space.
        holder.tvTitle.setText(join(" ", model.getManufacture_CN(), model.getVehicle_Name_CN(), model.getName_of_sales()));
        holder.tvContent.setText(join(" | ", model.getYear_of_production(), model.getCapacity(),
                model.getEngine_description(), model.getTransmission_description()));
        // The label always shows, even with no VIN.
        holder.tvVin.setText("车架号：" + (vin == null ? "" : vin));
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's current adapter position at tap time; nothing happens while no
            // listener is set.
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    /** The non-empty parts joined by the separator. */
    private static String join(String separator, String... parts) {
        // Null and empty strings are both skipped, e.g. join(" | ", "2015", "", "1.6L", null)
        // gives "2015 | 1.6L"; all parts empty give "".
        List<String> present = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) present.add(part);
        }
        return TextUtils.join(separator, present);
    }

    @Override
    public int getItemCount() {
        // Row count follows whichever list setData last handed in.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvContent;
        private final TextView tvVin;

        MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvVin = (TextView) view.findViewById(R.id.tv_vin);
        }
    }
}
