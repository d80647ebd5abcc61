/*
 * Epoxy model that binds a text string, empty by default, to a SubjectLessTimeView inflated from
 * view_subject_time_less. getSpanSize returns the total span count, so the item fills its own grid
 * row.
 */
package com.solverel.ui.homepage.subject.model;

import com.airbnb.epoxy.EpoxyModel;
import com.solverel.R;
import com.solverel.ui.homepage.subject.view.SubjectLessTimeView;

public class TimeLessModel extends EpoxyModel<SubjectLessTimeView> {
    private String text = "";

    @Override
    public void bind(SubjectLessTimeView view) {
       view.setText(text);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_subject_time_less;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public void setText(String text) {
        this.text = text;
    }
}
