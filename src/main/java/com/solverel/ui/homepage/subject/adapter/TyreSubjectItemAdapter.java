/*
 * Shows a two-level tyre category list. Each RecyclerView row is one entry of the
 * TyreSubjectItem's list, showing its name and a grid of brand images fed by an inner BaseAdapter.
 * Tapping a brand saves the category and brand ids to FastData and opens the goods filter screen
 * for that pair. The item must be set through setTyreSubjectItem before layout; the setter does
 * not refresh the view, and a null item or list shows no rows.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.TyreSubjectItem;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.MyGridView;
import com.solverel.ui.classify.activity.SearchTyreCategoriesGoodsFilterActivity;

public class TyreSubjectItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private TyreSubjectItem tyreSubjectItem;

    public TyreSubjectItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setTyreSubjectItem(TyreSubjectItem tyreSubjectItem) {
        this.tyreSubjectItem = tyreSubjectItem;
    }

    @Override
    public int getItemCount() {
        // A null item, a null list and an empty list all yield 0, so onBindViewHolder is never
        // reached without data.
        if (tyreSubjectItem != null && tyreSubjectItem.getList() != null && tyreSubjectItem.getList().size()>0){
            return tyreSubjectItem.getList().size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(tyreSubjectItem.getList().get(i).getName());
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // entry's brands.
        ItemAdapter adapter = new ItemAdapter(mContext, tyreSubjectItem.getList().get(i));
        holder.gridView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tyre_subject, null));
    }

    /**
     * There is only one row layout, so every position reports the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.gridView)
        MyGridView gridView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static so that click handlers can read the outer adapter's tyreSubjectItem for the
     * category id and name. Those values are read at tap time, while brand data comes from the
     * ListBean this grid was built with.
     */
    class ItemAdapter extends BaseAdapter {
        private final Context mContext;
        private final TyreSubjectItem.ListBean listBeans;

        public ItemAdapter(Context mContext,TyreSubjectItem.ListBean listBeans) {
            this.mContext = mContext;
            this.listBeans = listBeans;
        }

        @Override
        public int getCount() {
            if (listBeans != null && listBeans.getBrandList() != null && listBeans.getBrandList().size()>0){
                return listBeans.getBrandList().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder1 viewHolder;
            // A recycled cell already carries its holder in its tag; a fresh cell is inflated and
            // tagged once.
            if(view != null){
                viewHolder = (ViewHolder1) view.getTag();
            }else{
                view = View.inflate(mContext, R.layout.item_tyre_sub_category_image,null);
                viewHolder = new ViewHolder1(view);
                view.setTag(viewHolder);
            }
            ImageUtil.displayImage(listBeans.getBrandList().get(position).getBrandPath(), viewHolder.ivBrand);

            final ViewHolder1 holder = viewHolder;
            // The listener is replaced on every getView call, so a recycled cell opens the brand
            // for its current position rather than the one it first showed.
            viewHolder.ivBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FastData.setTyreSubCategoryId(tyreSubjectItem.getCategoryId());
                    FastData.setTyreSubBrandId(listBeans.getBrandList().get(position).getBrandId());
                    SearchTyreCategoriesGoodsFilterActivity.open(holder.ivBrand.getContext(), "20503", listBeans.getBrandList().get(position).getBrandId(), tyreSubjectItem.getCategoryId(), tyreSubjectItem.getCategoryName(), "");
                }
            });

            return view;
        }


        class ViewHolder1{
            @BindView(R.id.iv_brand)
            ImageView ivBrand;

            ViewHolder1(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
