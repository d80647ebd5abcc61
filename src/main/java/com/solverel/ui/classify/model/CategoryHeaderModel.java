/*
 * bind decides visibility from the current bean each time. CategoriesFragment swaps the bean on
 * this same model, and the next bind shows the new picture or hides the row. The picture carries
 * the bean under tag_obj, so the click listener can read back which category was tapped.
 * getSpanSize returns the full span count, so the header always takes a whole row.
 */
package com.solverel.ui.classify.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.utils.ImageUtil;

/**
 * Full-row picture of the chosen category at the top of its list; hidden while the category has
 * no picture. The click listener gets the picture, tagged with the category bean.
 */
public class CategoryHeaderModel extends EpoxyModelWithHolder<CategoryHeaderModel.ViewHolder> {

    /**
     * Null, or a bean whose path is empty, hides the row.
     */
    private CategoryBean categoryBean;
    private View.OnClickListener onClickListener;

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        boolean hasPicture = categoryBean != null && !TextUtils.isEmpty(categoryBean.getPath());
        holder.itemView.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (!hasPicture) return;
        // The image is loaded only when a non-empty path is present.
        ImageUtil.displayImage(categoryBean.getPath(), holder.ivHeader);
        holder.ivHeader.setTag(R.string.tag_obj, categoryBean);
        holder.ivHeader.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_category_header;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // With 3 columns, for example, the header spans all 3.
        return spanCount;
    }

    static class ViewHolder extends EpoxyHolder {
        View itemView;
        ImageView ivHeader;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            ivHeader = (ImageView) itemView.findViewById(R.id.iv_header);
        }
    }
}
