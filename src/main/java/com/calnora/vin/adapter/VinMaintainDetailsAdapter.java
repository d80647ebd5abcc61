/*
 * Lists maintenance detail rows, each showing the title and content of one MaintainListModel. Row
 * height is fixed rather than wrapped, and setData refills the caller's list in place before
 * redrawing.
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
import com.calnora.vin.entity.MaintainListModel;
import com.calnora.vin.utils.VinUtils;

import java.util.List;

/**
 * 保养详情
 */

public class VinMaintainDetailsAdapter extends RecyclerView.Adapter<VinMaintainDetailsAdapter.MyViewHolder> {
    private Context mContext;
    private List<MaintainListModel> list;

    public VinMaintainDetailsAdapter(Context mContext, List<MaintainListModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * An empty argument clears the list and leaves zero rows.
     */
    public void setData(List<MaintainListModel> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vin_details_list, null);
        // Each row's height is the value VinUtils.dip2px returns for 35, so rows do not grow with
        // their text.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VinUtils.dip2px(mContext,35.0F)));
        return new VinMaintainDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Content and title go to separate TextViews found in item_vin_details_list.
        holder.tvContent.setText(list.get(position).getContent());
        holder.tvTitle.setText(list.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The same layout and ids are used by the content rows of VinMaintainSecondAdapter.
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

}
