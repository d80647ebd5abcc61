/*
 * Holds score text: a memo, the current and initial scores and an H5 path, all strings behind
 * plain getters and setters.
 */
package com.solverel.common.entity;

public class IntegralEntity {

    private String scoreMemo;
    /**
     * Scores are strings, so nothing here checks that they are numeric; callers must parse them if
     * needed.
     */
    private String myScore;
    private String initialScore;
    private String h5Path;

    public String getH5Path() {
        return h5Path;
    }

    public void setH5Path(String h5Path) {
        this.h5Path = h5Path;
    }

    public String getInitialScore() {
        return initialScore;
    }

    public void setInitialScore(String initialScore) {
        this.initialScore = initialScore;
    }

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getScoreMemo() {
        return scoreMemo;
    }

    public void setScoreMemo(String scoreMemo) {
        this.scoreMemo = scoreMemo;
    }

}
