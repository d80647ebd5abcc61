/*
 * A shop's profile. It holds contact fields, the province, city and area (each as an id and a
 * name), the address and coordinates, the business scope, a memo, a person count, a size, a check
 * type and two image lists. Most fields have a setter, so a screen can edit the object in place
 * before reuse.
 */
package com.solverel.common.entity.responses.user;

import java.util.List;

public class ShopDate {
    private String name;
    private String tel;
    private String username;
    /**
     * Each region level keeps its id and its display name in separate fields with separate
     * setters, and nothing here keeps a pair in step, so a change of region sets both.
     */
    private String provinceid;
    private String provinceName;
    private String cityid;
    private String cityName;
    private String areaid;
    private String areaName;
    private String addr;
    /**
     * Latitude and longitude are strings, so numeric use needs parsing, and Double.parseDouble
     * throws on null or on an empty value.
     */
    private String latitude;
    private String longitude;
    private String mgrscope;
    private String memo;
    private String personnum;
    private String size;
    private String checkType;
    private List<PicturesBean> pictures;
    private List<PicturesBean> licences;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * tel, username, checkType, pictures and licences have getters only, so they keep whatever
     * value the object was given when created.
     */
    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMgrscope() {
        return mgrscope;
    }

    public void setMgrscope(String mgrscope) {
        this.mgrscope = mgrscope;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPersonnum() {
        return personnum;
    }

    public void setPersonnum(String personnum) {
        this.personnum = personnum;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCheckType() {
        return checkType;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<PicturesBean> getLicences() {
        return licences;
    }

    /**
     * Used for both pictures and licences, so an entry of either list carries nothing but its
     * path.
     */
    public static class PicturesBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
