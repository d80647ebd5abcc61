/*
 * Epoxy model holding one sub-category bean fixed at construction; each bind writes the bean's
 * name into the title view, and the model spans the full row.
 */
package com.solverel.ui.classify.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.SubCategoryBean;

/**
 * Full-row name of a category above its sub-categories.
 */
public class CategoryTitleItemModel extends EpoxyModelWithHolder<CategoryTitleItemModel.ViewHolder> {

    private final SubCategoryBean category;

    public CategoryTitleItemModel(SubCategoryBean category) {
        super();
        this.category = category;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // A null bean shows an empty title instead of throwing.
        holder.tvTitle.setText(category != null ? category.getName() : "");
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_category_title_item;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the title take the whole row, for example 3 of 3 columns.
        return spanCount;
    }

    static class ViewHolder extends EpoxyHolder {
        TextView tvTitle;

        @Override
        protected void bindView(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
