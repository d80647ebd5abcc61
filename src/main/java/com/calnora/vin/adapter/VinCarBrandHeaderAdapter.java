/*
 * Fills the hot-brand grid, where each cell shows a brand name and icon. The list reference comes
 * from the caller, so setData rewrites the caller's list in place.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnora.vin.R;
import com.calnora.vin.activity.VinSelectVehicleSystemActivity;
import com.calnora.vin.entity.VinCarbrandModel;

import java.util.List;

/**
 * Hot-brand grid cells. A tap opens VinSelectVehicleSystemActivity with the brand name, icon and
 * isSolverel as extras, then notifies the listener.
 */
public class VinCarBrandHeaderAdapter extends RecyclerView.Adapter<VinCarBrandHeaderAdapter.MyViewHolder> {
    private Context mContext;
    private List<VinCarbrandModel> list;
    /**
     * Only forwarded as an intent extra; no layout or binding here depends on it.
     */
    private boolean isSolverel;

    private Onitemclicklistener onitemclicklistener;
    /**
     * May be left unset; the click handler checks for null before calling it.
     */
    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }
    public interface Onitemclicklistener {
        void click(int pos, VinCarbrandModel item);
    }

    public VinCarBrandHeaderAdapter(Context mContext, List<VinCarbrandModel> level, boolean isSolverel) {
        this.mContext = mContext;
        this.list = level;
        this.isSolverel=isSolverel;
    }

    /**
     * Clears and refills the shared list, then redraws every cell.
     */
    public void setData(List<VinCarbrandModel> data) {
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout attributes, hence the explicit
        // width and height set on the next line.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vin_car_brand_header, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VinCarBrandHeaderAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getCarBrand());
        // No placeholder is set here, unlike the brand cells in VinCarBrandAdapter.
        Glide.with(mContext).load(list.get(position).getCarIcon()).into(holder.img_logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "carBrand", "carIcon" and "isSolverel" must match the ones the target
                // activity reads. position is the value captured at bind time.
                mContext.startActivity(new Intent(mContext, VinSelectVehicleSystemActivity.class).putExtra("carBrand",list.get(position).getCarBrand()).putExtra("carIcon",list.get(position).getCarIcon()).putExtra("isSolverel",isSolverel));

                // The activity is started first, so a tap still navigates when no listener is set.
                if(onitemclicklistener!=null){
                    onitemclicklistener.click(position,list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private ImageView img_logo;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in item_vin_car_brand_header, the layout inflated in
            // onCreateViewHolder.
            tvTitle = itemView.findViewById(R.id.tv_title);
            img_logo=itemView.findViewById(R.id.img_logo);
        }
    }

}
