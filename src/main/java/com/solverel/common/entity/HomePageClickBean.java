/*
 * Mutable record of five String values, set all at once by the constructor and changeable one by
 * one through the setters.
 */
package com.solverel.common.entity;

/**
 * One recorded click (table HOME_PAGE_CLICK_BEAN); flag names its source, see GreenDaoManager.
 */
public class HomePageClickBean {
    private String adtype;
    private String adid;
    /**
     * index and ctime are Strings too, so ordering or comparing them as numbers or times needs
     * parsing first.
     */
    private String index;
    private String ctime;
    private String flag;

    /**
     * Arguments go in the order adtype, adid, index, ctime, flag; all are Strings, so a swapped
     * pair still compiles.
     */
    public HomePageClickBean(String adtype, String adid, String index, String ctime, String flag) {
        this.adtype = adtype;
        this.adid = adid;
        this.index = index;
        this.ctime = ctime;
        this.flag = flag;
    }

    public String getAdtype() {
        return this.adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getAdid() {
        return this.adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
