/*
 * Shows one text row per applicable car from a list of VinApplyCarModel.ListBean. The adapter
 * keeps the list instance passed to its constructor, and setData clears and refills that same
 * instance before a full redraw, so the caller's list changes along with the adapter's. Each row's
 * title is built from four fields of its bean.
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
import com.calnora.vin.entity.VinApplyCarModel;
import com.calnora.vin.entity.VinLevelModel;

import java.util.List;

public class VinApplyCarAdapter extends RecyclerView.Adapter<VinApplyCarAdapter.MyViewHolder> {
    private Context mContext;
    private List<VinApplyCarModel.ListBean> list;
    private Onitemclicklistener onitemclicklistener;

  public VinApplyCarAdapter(Context mContext, List<VinApplyCarModel.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, then redraws every row;
     * an empty argument leaves zero rows.
     */
    public void setData(List<VinApplyCarModel.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    public interface Onitemclicklistener {
        void click(int pos, VinLevelModel item);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters are set explicitly to fill the width
        // and wrap the height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_carl, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VinApplyCarAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Joins manufacturer, vehicle name, year and sales name with single spaces, in that order.
        holder.tvTitle.setText(list.get(position).getManufacture_CN() + " "+list.get(position).getVehicle_Name_CN()+" "+list.get(position).getVehicle_of_year()+" "+ list.get(position).getName_of_sales());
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
