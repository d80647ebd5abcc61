/*
 * Checks the subject list. A running subject's row opens the subject page with its id, while the
 * ended subject, listed under a "past" header, has no click listener.
 */
package com.solverel.ui.homepage.subject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SubjectListActivityTest extends TestSupport {

    @Test
    public void listsTheSubjectsAndOpensOnlyTheRunningOnes() {
        SubjectListActivity activity = start(SubjectListActivity.class);
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // two running subjects, the "past" header, the ended one
        waitUntil("the subjects", () -> list.getAdapter().getItemCount() == 4);
        layOut(list);
        // The ended subject's row has no listener at all, so tapping it can do nothing.
        assertFalse(row(list, "已结束的活动").hasOnClickListeners());

        row(list, "机油、滤清器限时特惠").performClick();
        Intent started = started(SubjectInfoActivity.class);
        assertEquals("301", started.getStringExtra("subjectId"));
    }
}
