/*
 * Shows tyre brand logos as a multi-select grid. booleanList holds one selected flag per brand,
 * kept in step with the brand list by setList. Each change reports the selected brand ids to the
 * OnSelectListener as one comma-separated string. The grid shows at most four brands until
 * setShowAll(true). setList must run before binding, because binding reads booleanList by
 * position.
 */
package com.solverel.ui.classify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.category.TyreCategoryBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.persistence.FastData;

import java.util.ArrayList;
import java.util.List;

public class TyreCategoriesBrandItemFilterAdapter extends RecyclerView.Adapter<TyreCategoriesBrandItemFilterAdapter.TyreCategoryItemViewHolder> {

    private List<TyreCategoryBean.BrandListBean> brandItemBeanList = new ArrayList<>();

    private boolean isShowAll = false;

    /**
     * Parallel to brandItemBeanList: index i says whether brand i is selected.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    private TyreCategoriesItemFilterAdapter.OnSelectListener onSelectListener;



    @Override
    public TyreCategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories_brand_filter_item, parent, false);
        return new TyreCategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TyreCategoryItemViewHolder holder, final int position) {

        ImageUtil.displayImage(brandItemBeanList.get(position).getBrandPath(),holder.ivBrand);



        // A brand not yet selected is auto-selected once if its id matches the one stored through
        // FastData.setTyreSubBrandId. The stored id is then overwritten with an empty string, and
        // the new selection is reported like a tap.
        if(booleanList != null && booleanList.size() > 0 && booleanList.get(position)){
            holder.ivBrand.setSelected(true);
        }else {
            holder.ivBrand.setSelected(false);
            if(FastData.getTyreSubBrandId() != null &&FastData.getTyreSubBrandId().equals(brandItemBeanList.get(position).getBrandId())){
                FastData.setTyreSubBrandId("");
                booleanList.set(position,true);
                holder.ivBrand.setSelected(true);
                String brandName = "";
                // Joins the ids of all selected brands in list order; for example, b1 and b3
                // selected gives "b1,b3,". The trailing comma is then cut, and with nothing
                // selected an empty string is sent.
                for (int i = 0;i < booleanList.size();i++) {
                    if(booleanList.get(i)){
                        brandName = brandName + brandItemBeanList.get(i).getBrandId() + ",";
                    }
                }
                if(brandName.length()> 1){
                    brandName = brandName.substring(0, brandName.length() - 1);
                }
                onSelectListener.onSelect("品牌", brandName);
            }
        }
        // Toggles this brand's flag, redraws all rows, then sends the full selection rather than
        // just the change.
        holder.ivBrand.setOnClickListener(v -> {
            if(booleanList.get(position)){
                booleanList.set(position,false);
            }else{
                booleanList.set(position,true);
            }
            notifyDataSetChanged();
            String brandName = "";
            for (int i = 0;i < booleanList.size();i++) {
                if(booleanList.get(i)){
                    brandName = brandName + brandItemBeanList.get(i).getBrandId() + ",";
                }
            }
            if(brandName.length()> 1){
                brandName = brandName.substring(0, brandName.length() - 1);
            }
            onSelectListener.onSelect("品牌", brandName);
        });
    }

    @Override
    public int getItemCount() {
        // The collapsed view caps at four: 7 brands show as 4, and 3 brands as 3.
        if(isShowAll){
            return brandItemBeanList.size();
        }else {
            return brandItemBeanList.size() > 4 ? 4 : brandItemBeanList.size();
        }
    }

    public List<TyreCategoryBean.BrandListBean> getList() {
        return brandItemBeanList;
    }


    /**
     * Replaces the list and rebuilds booleanList with one false per brand, so any previous
     * selection is dropped.
     */
    public void setList(List<TyreCategoryBean.BrandListBean> brandItemBeanList) {
        this.brandItemBeanList = brandItemBeanList;
        booleanList.clear();
        for(int i = 0;i < this.brandItemBeanList.size();i++){
            booleanList.add(i,false);
        }
        notifyDataSetChanged();
    }

    public void setShowAll(boolean b) {
        this.isShowAll = b;
        notifyDataSetChanged();
    }

    /**
     * Unselects every brand without calling the listener.
     */
    public void resetSelect() {
        for (int i= 0 ;i < brandItemBeanList.size(); i++) {
            booleanList.set(i, false);
        }
        notifyDataSetChanged();
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setOnSelecListener(TyreCategoriesItemFilterAdapter.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    static class TyreCategoryItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand)
        ImageView ivBrand;

        TyreCategoryItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
