/*
 * Turns subject responses into Epoxy rows with a shared click listener, and puts a single split
 * model ahead of the first expired subject so that current and past subjects are separated.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.solverel.common.entity.responses.subject.SubjectResponse;
import com.solverel.ui.homepage.subject.model.HotGoodsSplitModel;
import com.solverel.ui.homepage.subject.model.SubjectItemModel;

import java.util.List;

public class SubjectListAdapter extends EpoxyAdapter {

    private HotGoodsSplitModel splitModel = new HotGoodsSplitModel();
    private View.OnClickListener onClickListener;

    public SubjectListAdapter() {
        splitModel.setTitle("往期回顾");
    }

    public void addData(List<SubjectResponse> subjectResponses){
        for (SubjectResponse item : subjectResponses) {
            SubjectItemModel model = new SubjectItemModel(Long.valueOf(item.getSubjectId()), item);
            // The listener is read here, so setOnClickListener must be called before addData for
            // rows to receive it.
            model.setOnClickListener(onClickListener);
            // The contains check keeps one split across calls until clear(). For example, active,
            // active, expired, expired becomes A, A, split, E, E; the split lands wherever the
            // first expired item appears in arrival order.
            if (!item.isNotExpired()) {
                if (!models.contains(splitModel)) {
                    models.add(splitModel);
                }
            }
            models.add(model);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
