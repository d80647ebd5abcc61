/*
 * Renders a flat list of category names, one per row, and forwards a tap on any row to an optional
 * listener along with the row position and its model. VinTwoAdapter builds one of these for each
 * expanded group and supplies that group's child list, so here it serves as the nested third
 * level. setData replaces the contents of the held list in place and rebinds all rows.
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
import com.calnora.vin.entity.VinThreeModel;

import java.util.List;

public class VinThreeAdapter extends RecyclerView.Adapter<VinThreeAdapter.MyViewHolder> {

    /**
     * The list object comes from the constructor and is modified, not replaced, by setData.
     */
    private List<VinThreeModel> list;
    private Context mContext;
    private Onitemclicklistener onitemclicklistener;

    public VinThreeAdapter(Context mContext, List<VinThreeModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public interface Onitemclicklistener {
        void click(int position, VinThreeModel model);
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

    public void setData(List<VinThreeModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public VinThreeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated without a parent, so its root layout params are supplied
        // here to give a full-width, content-height row.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_vin_expandable_lv2, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutView.setLayoutParams(lp);
        return new VinThreeAdapter.MyViewHolder(layoutView);
    }


    @Override
    public void onBindViewHolder(final VinThreeAdapter.MyViewHolder holder, final int position) {

        // The row label is the model's category name and nothing else from the model is shown.
        holder.tvTitle.setText(list.get(position).getCategory_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model is fetched from the list at tap time, using the position captured when
                // the row was bound.
                if (onitemclicklistener != null) {
                    onitemclicklistener.click(position, list.get(position));
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows nothing.
        return list.size();
    }

}
