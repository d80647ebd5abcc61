/*
 * Shows the images of one evaluation as cells. On a tap it posts an EvealuateBean on the default
 * EventBus, carrying the tapped position and the full list of image paths. The path list is the
 * one passed to the constructor, kept by reference and read on each bind and click.
 */
package com.solverel.ui.productdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.EvealuateBean;
import com.solverel.common.entity.GoodsEvaluateCommentsBean;
import com.solverel.common.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemEvaluteAdapter extends RecyclerView.Adapter<ItemEvaluteAdapter.MyViewHolder> {
    Context context;
    List<GoodsEvaluateCommentsBean.ListBean.PathBean> path;

    public ItemEvaluteAdapter(Context context, List<GoodsEvaluateCommentsBean.ListBean.PathBean> path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching; the next line then overrides the params
        // with wrap-content in both directions.
        View under_carriage_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_image, parent, false);
        under_carriage_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(under_carriage_layout);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ImageUtil.displayImage(path.get(position).getPath(), holder.evaluate_image);
        // The path strings are collected at tap time, not at bind time. For example, tapping the
        // second of three images posts position 1 together with all three paths.
        holder.evaluate_image.setOnClickListener(v -> {
            List<String> bitmap_path = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                bitmap_path.add(this.path.get(i).getPath());
            }
            EvealuateBean evealuateBean = new EvealuateBean(position, bitmap_path);
            EventBus.getDefault().post(evealuateBean);
        });

    }

    @Override
    public int getItemCount() {
        // path must be non-null; its size is the number of cells.
        return path.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_image)
        ImageView evaluate_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
