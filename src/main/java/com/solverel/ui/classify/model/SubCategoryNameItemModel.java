/*
 * Shows a sub-category name in a grid cell and loads the title view with data for a listener
 * supplied from outside. The sub-category, the enclosing response and a category type go onto the
 * title as tags, so one shared listener can tell which cell was tapped. The setters for
 * background, response, type and listener only take effect if called before bind. The background
 * defaults to #f9f9f9.
 */
package com.solverel.ui.classify.model;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;

public class SubCategoryNameItemModel extends EpoxyModelWithHolder<SubCategoryNameItemModel.ViewHolder> {
    /**
     * Must be a string Color.parseColor accepts, such as "#f9f9f9"; bind throws
     * IllegalArgumentException on anything else. Null or empty skips the recolor.
     */
    private String tvBackGround="#f9f9f9";
    private View.OnClickListener onClickListener;
    private SubCategoryBean subCategoryBean;
    /**
     * Defaults to 0 and is stored on the title as a boxed Integer tag.
     */
    private int catType=0;
    /**
     * Stays null unless set, in which case the tag_ex tag is null.
     */
    private SubCategoriesResponse subCategoriesResponse;
    public SubCategoryNameItemModel(SubCategoryBean subCategoryBean) {
        super();
        this.subCategoryBean = subCategoryBean;
    }

    public void setTvBackGround(String tvBackGround) {
        this.tvBackGround = tvBackGround;
    }

    public void setSubCategoriesResponse(SubCategoriesResponse subCategoriesResponse) {
        this.subCategoriesResponse= subCategoriesResponse;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.tvTitle.setText(subCategoryBean.getName());
        // The row is forced to wrap its content height whatever its params held before.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Each tag uses a string resource id as its key, so listeners read them back with getTag
        // on the same keys.
        holder.tvTitle.setTag(R.string.tag_obj, subCategoryBean);
        holder.tvTitle.setTag(R.string.tag_ex, subCategoriesResponse);
        holder.tvTitle.setTag(R.string.tag_cattype, catType);
        holder.tvTitle.setOnClickListener(onClickListener);
        // An empty string leaves whatever background the view already had, possibly from an
        // earlier binding.
        if (!TextUtils.isEmpty(tvBackGround)){
            int color= Color.parseColor(tvBackGround);
            holder.tvTitle.setBackgroundColor(color);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_sub_category_grid_view;
    }

    /**
     * The root view is kept so bind can change its layout params; ButterKnife fills only tvTitle.
     */
    static
    class ViewHolder extends EpoxyHolder {
        View itemView;
        @BindView(R.id.tv_title) AppCompatTextView tvTitle;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView= itemView;
        }
    }
}
