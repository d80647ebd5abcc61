/*
 * Shows a single-column list of vehicle years, each row labelled with the year followed by the
 * character 年, and reports a tap on a row through one optional listener along with its position
 * and model. setData and clear refill or empty the list given to the constructor in place and then
 * rebind everything.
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
import com.calnora.vin.entity.VinCarYearModel;

import java.util.List;

public class VinSelectYearAdapter extends RecyclerView.Adapter<VinSelectYearAdapter.MyViewHolder> {


    private List<VinCarYearModel> list;
    private Context mContext;
    private Onitemclicklistener onitemclicklistener;

    public VinSelectYearAdapter(Context mContext, List<VinCarYearModel> list) {
        this.mContext = mContext;
        this.list = list;
    }


    public interface Onitemclicklistener {
        void click(int position, VinCarYearModel model);
    }

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }


    /**
     * The held list is the caller's own object, so this changes that list as well; the new entries
     * replace all old ones.
     */
    public void setData(List<VinCarYearModel> list) {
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
    public VinSelectYearAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is null here, so the MATCH_PARENT width and WRAP_CONTENT height are set by
        // hand to make the row fill the list's width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_vehicle_system, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new VinSelectYearAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VinSelectYearAdapter.MyViewHolder holder, int position) {
        // getVehicleOfYear is concatenated with the suffix, so a value of 2015 shows as 2015年.
        holder.tvTitle.setText(list.get(position).getVehicleOfYear() + "年");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (onitemclicklistener != null) {
                    onitemclicklistener.click(position, list.get(position));
                }
            }
        });

    }

    /**
     * One row per entry; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
