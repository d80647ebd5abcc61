/*
 * Shows category groups as expandable rows, each with a title, an arrow icon and a nested
 * RecyclerView listing the group's children through a VinThreeAdapter. Whether a group is expanded
 * comes only from the model's isOpen flag at bind time; this adapter reads that flag but never
 * changes it, so a row's state changes only when the model is updated and the row is bound again.
 * Taps on a group go to the optional listener, while taps on a child open
 * VinMatchingresultsActivity with mikey, the child's category_id and isSolverel as extras.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.activity.VinMatchingresultsActivity;
import com.calnora.vin.entity.VinThreeModel;
import com.calnora.vin.entity.VinTwoModel;

import java.util.List;

public class VinTwoAdapter extends RecyclerView.Adapter<VinTwoAdapter.MyViewHolder> {

    private List<VinTwoModel> list;
    private Context mContext;
    private Onitemclicklistener onitemclicklistener;
    /**
     * Forwarded unchanged as the "mikey" extra of every result screen opened from a child.
     */
    private String mikey;
    private boolean isSolverel;

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    /**
     * mikey and isSolverel are passed to VinMatchingresultsActivity when a child is clicked.
     * isSolverel also picks the arrow icon set.
     */
    public VinTwoAdapter(Context mContext, List<VinTwoModel> list, String mikey, boolean isSolverel) {
        this.mContext = mContext;
        this.list = list;
        this.mikey = mikey;
        this.isSolverel = isSolverel;
    }

    public interface Onitemclicklistener {
        void click(int position, VinTwoModel model);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView imgOpen;
        private LinearLayout linaerTop;
        private RecyclerView recylerListThree;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            imgOpen = (ImageView) view.findViewById(R.id.img_open);
            linaerTop = (LinearLayout) view.findViewById(R.id.linaer_top);
            recylerListThree = (RecyclerView) view.findViewById(R.id.recyler_list_three);

        }
    }

    /**
     * Replaces the groups in the list held since construction, rather than swapping the reference,
     * then rebinds every row.
     */
    public void setData(List<VinTwoModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public VinTwoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because inflation uses a null parent, the root params are set here so each group row
        // takes the full width.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_vin_expandable_lv1, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutView.setLayoutParams(lp);
        return new VinTwoAdapter.MyViewHolder(layoutView);
    }


    @Override
    public void onBindViewHolder(final VinTwoAdapter.MyViewHolder holder, final int position) {

        holder.tvTitle.setText(list.get(position).getCategory_name());

        // An open group gets a fresh VinThreeAdapter and LinearLayoutManager on every bind, backed
        // directly by the group's own child list, so the nested rows reflect that list's current
        // contents.
        if (list.get(position).isOpen()) {
            // The arrow image comes from the com.solverel resources when isSolverel is true,
            // otherwise from this module's resources.
            holder.imgOpen.setImageResource(isSolverel ? com.solverel.R.mipmap.vin_solverel_arrow_close : R.mipmap.vin_arrow_close);
            holder.recylerListThree.setVisibility(View.VISIBLE);
            VinThreeAdapter threeAdapter = new VinThreeAdapter(mContext, list.get(position).getList());
            holder.recylerListThree.setLayoutManager(new LinearLayoutManager(mContext));
            threeAdapter.setOnitemclicklistener(new VinThreeAdapter.Onitemclicklistener() {
                @Override
                public void click(int position, VinThreeModel model) {
                    mContext.startActivity(new Intent(mContext, VinMatchingresultsActivity.class)
                            .putExtra("mikey", mikey)
                            .putExtra("category_id", model.getCategory_id())
                            .putExtra("isSolverel", isSolverel));
                }
            });
            holder.recylerListThree.setAdapter(threeAdapter);
        } else {
            holder.imgOpen.setImageResource(isSolverel ? com.solverel.R.mipmap.vin_solverel_arrow_open : R.mipmap.vin_arrow_open);
            // GONE rather than INVISIBLE, so a collapsed group takes no space for its children.
            holder.recylerListThree.setVisibility(View.GONE);
        }

        // The whole row, not just the arrow, reports the tap with the group's position and model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onitemclicklistener != null) {
                    onitemclicklistener.click(position, list.get(position));
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

}
