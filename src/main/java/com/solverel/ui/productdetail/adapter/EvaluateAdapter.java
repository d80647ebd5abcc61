/*
 * Lists product evaluations in a RecyclerView. Each row shows the reviewer's avatar, store name,
 * time, optional text, SKU name and an optional shop reply. Below that is a horizontal strip of
 * the review's images, backed by its own ItemEvaluteAdapter. The rows come from the list passed to
 * setDate, which the adapter keeps by reference and reads on every bind.
 */
package com.solverel.ui.productdetail.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.GoodsEvaluateCommentsBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

    public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.MyViewHolder> {
        /**
         * Starts empty so getItemCount returns 0 before setDate is called; setDate(null) would
         * make getItemCount throw.
         */
        List<GoodsEvaluateCommentsBean.ListBean> list = new ArrayList<>();
        Context context;

        public EvaluateAdapter(Context context) {
            this.context = context;
        }

        /**
         * Only swaps the list reference and does not notify, so the caller has to trigger the
         * refresh itself.
         */
        public void setDate(List<GoodsEvaluateCommentsBean.ListBean> lists) {
            this.list = lists;
        }

        public List<GoodsEvaluateCommentsBean.ListBean> getDate() {
            return this.list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the XML root's layout params are not applied; the next
            // line sets match-parent width and wrap-content height instead.
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_see, null,false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // A new horizontal layout manager is made for every bind; canScrollVertically
            // returning false keeps the image strip from scrolling vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The itemViews view is hidden for the first row only: position 0 hides it, position 1
            // and later show it.
            if (position==0){
                holder.itemViews.setVisibility(View.GONE);
            }else{
                holder.itemViews.setVisibility(View.VISIBLE);
            }
            ImageUtil.displayImageCircle(list.get(position).getPicturePath(), holder.cirImage);
            holder.evaluateHead.setText(list.get(position).getStoreName());
            holder.evaluateTimer.setText(list.get(position).getCtime());
            // The text view is hidden when memo is null or empty; setText still runs with that
            // value, which just shows no text.
            if (list.get(position).getMemo() != null && !TextUtils.isEmpty(list.get(position).getMemo())) {
                holder.evaluateContent.setVisibility(View.VISIBLE);
            } else {
                holder.evaluateContent.setVisibility(View.GONE);
            }
            holder.evaluateContent.setText(list.get(position).getMemo());
            holder.evaluateSku.setText(list.get(position).getSkuname());
            //添加商家回应
            if (list.get(position).getReMemo() != null && !TextUtils.isEmpty(list.get(position).getReMemo())) {
                // Reached only for a non-empty reMemo; otherwise the whole reply block is hidden.
                holder.tvEvaluateBusiness.setText(list.get(position).getReMemo());
                holder.linEvaluateBusiness.setVisibility(View.VISIBLE);
            } else {
                holder.linEvaluateBusiness.setVisibility(View.GONE);
            }
            holder.itemRecyclerview.setLayoutManager(layoutManager);
            // getPath() must not be null. An empty list hides the strip, but an adapter is still
            // attached to it.
            if (list.get(position).getPath().size() > 0) {
                holder.itemRecyclerview.setVisibility(View.VISIBLE);
            } else {
                holder.itemRecyclerview.setVisibility(View.GONE);
            }
            // A fresh image adapter is created for each bind and shares this row's path list.
            ItemEvaluteAdapter adapter = new ItemEvaluteAdapter(context, list.get(position).getPath());
            holder.itemRecyclerview.setAdapter(adapter);

        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind through
         * EvaluateAdapter$MyViewHolder_ViewBinding.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cir_image)
            CircleImageView cirImage;
            @BindView(R.id.evaluate_head)
            TextView evaluateHead;
            @BindView(R.id.evaluate_timer)
            TextView evaluateTimer;
            @BindView(R.id.evaluate_content)
            TextView evaluateContent;
            @BindView(R.id.item_recyclerview)
            RecyclerView itemRecyclerview;
            @BindView(R.id.evaluate_sku)
            TextView evaluateSku;
            @BindView(R.id.tv_evaluate_business)
            TextView tvEvaluateBusiness;
            @BindView(R.id.lin_evaluate_business)
            LinearLayout linEvaluateBusiness;
            @BindView(R.id.item_views)
            View itemViews;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
