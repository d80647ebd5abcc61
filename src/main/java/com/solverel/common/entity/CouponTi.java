/*
 * Plain holder for coupon display data. All values are strings except a long distanceTime and a
 * boolean reminder flag, and they pass through getters and setters with no checks or parsing.
 */
package com.solverel.common.entity;

public class CouponTi {

    private String name;
    private String grabTime;
    private String useCondition;
    /**
     * Money, rate and status stay strings, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String money;
    private String couponId;
    private String proRate;
    private String useStatus;
    private long distanceTime;//距离结束时间统计
    private boolean isRemind;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrabTime() {
        return grabTime;
    }

    public void setGrabTime(String grabTime) {
        this.grabTime = grabTime;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getProRate() {
        return proRate;
    }

    public void setProRate(String proRate) {
        this.proRate = proRate;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public long getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(long distanceTime) {
        this.distanceTime = distanceTime;
    }

    /**
     * The accessor pair keeps the field's full name after the prefix, giving isIsRemind and
     * setIsRemind rather than isRemind.
     */
    public boolean isIsRemind() {
        return isRemind;
    }

    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }
}
