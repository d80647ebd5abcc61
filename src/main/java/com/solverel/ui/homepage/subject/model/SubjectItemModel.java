/*
 * Epoxy model that shows one SubjectResponse in a SubjectItemView inflated from item_subject_item.
 * bind sets the image, memo, end-time text and discount, and tags the view with the response. It
 * passes isNotExpired to setExpired, and it attaches the listener from setOnClickListener only
 * while the subject is not expired.
 */
package com.solverel.ui.homepage.subject.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.solverel.R;
import com.solverel.common.entity.responses.subject.SubjectResponse;
import com.solverel.ui.homepage.subject.view.SubjectItemView;

public class SubjectItemModel extends EpoxyModel<SubjectItemView> {
    private SubjectResponse data;
    private View.OnClickListener onClickListener;

    public SubjectItemModel(long id, SubjectResponse data) {
        // The id goes to Epoxy as this model's id, which is how Epoxy matches models to items
        // across updates.
        super(id);
        this.data = data;
    }

    @Override
    public void bind(SubjectItemView view) {
        view.setImageUri(data.getPath());
        view.setTitle(data.getMemo());
        view.setTime(data.getEndTimeString());
        view.setDiscount(data.getPreferential());

        ViewGroup.LayoutParams layoutParams;
        // New params on each bind force full width and content height, replacing whatever params
        // the view had before.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        view.setTag(R.string.tag_obj, data);
        view.setExpired(data.isNotExpired());
        // An expired subject gets a null listener, so a reused view drops any listener left by an
        // earlier bind.
        if (data.isNotExpired()) {
            view.setOnClickListener(onClickListener);
        } else {
            view.setOnClickListener(null);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_subject_item;
    }

    public void setData(SubjectResponse data) {
        this.data = data;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
