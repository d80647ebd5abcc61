package com.solverel.common.entity;

/**
 * A page-view row of the statistics table (StatisticsBeanDao): page name, page JSON, time in ms.
 */
public class StatisticsBean {
    private String type;
    private String refid;
    private String ctime;

    public StatisticsBean(String type, String refid, String ctime) {
        this.type = type;
        this.refid = refid;
        this.ctime = ctime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
