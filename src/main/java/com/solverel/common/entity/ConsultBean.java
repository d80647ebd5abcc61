/*
 * One record holding texts for the operator, time, status, type and money, plus a reason and
 * images.
 */
package com.solverel.common.entity;

public class ConsultBean {
    private String operator;
    private String ctime;
    private String statustext;
    private String typetext;
    private String moneytext;
    private String reason;
    /**
     * A single string, not a list; any split into several images is left to the caller.
     */
    private String imgs;

    public String getOperator() {
        return operator;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatustext() {
        return statustext;
    }

    public String getTypetext() {
        return typetext;
    }

    public String getMoneytext() {
        return moneytext;
    }

    public String getReason() {
        return reason;
    }

    public String getImgs() {
        return imgs;
    }
}
