package com.solverel.common.entity.responses.subject;

/**
 * A subject of the subject list: the subject's fields and whether it is still running.
 */
public class SubjectResponse extends SubjectBean {
    private boolean notExpired;

    public boolean isNotExpired() {
        return notExpired;
    }
}
