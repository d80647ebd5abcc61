package com.solverel.common.entity.responses.subject;

import com.solverel.common.entity.responses.share.ShareBean;

import java.util.List;

/**
 * Result of ApiService.loadSubjectList: one page of subjects; size is the page count.
 */
public class SubjectListResponse {

    private List<SubjectResponse> subjects;
    private ShareBean share;
    private int size;

    public List<SubjectResponse> getSubjects() {
        return subjects;
    }

    public ShareBean getShare() {
        return share;
    }

    public int getSize() {
        return size;
    }
}
