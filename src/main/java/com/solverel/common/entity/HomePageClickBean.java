package com.solverel.common.entity;

/**
 * A click row of the home-click table (HomePageClickBeanDao); flag names the click's source.
 */
public class HomePageClickBean {
    private String adtype;
    private String adid;
    private String index;
    private String ctime;
    private String flag;

    public HomePageClickBean(String adtype, String adid, String index, String ctime, String flag) {
        this.adtype = adtype;
        this.adid = adid;
        this.index = index;
        this.ctime = ctime;
        this.flag = flag;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
