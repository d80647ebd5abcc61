/*
 * Event carrying two coupon counts as strings, expired and unused, set once at construction and
 * read through getters.
 */
package com.solverel.ui.mine.coupon.events;

public class UserCouponEvents {

    private String expireNum;
    private String unUseNum;

    public UserCouponEvents(String expireNum, String unUseNum) {
        this.expireNum = expireNum;
        this.unUseNum = unUseNum;
    }

    public String getExpireNum() {
        return expireNum;
    }

    public String getUnUseNum() {
        return unUseNum;
    }
}
