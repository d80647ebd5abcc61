package com.solverel.common.entity;

/**
 * One page view in the second table (STATISTICS_BEAN2), used while the first one is uploaded.
 */
public class StatisticsBean2 {
    private String type;
    private String refid;
    private String ctime;

    public StatisticsBean2(String type, String refid, String ctime) {
        this.type = type;
        this.refid = refid;
        this.ctime = ctime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefid() {
        return this.refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
