/*
 * Event carrying three coupon counts as strings: expired, unused and used. Each is set once in the
 * constructor and only read through getters.
 */
package com.solverel.ui.mine.coupon.events;

public class TitleCouponEvents {
    private String expireNum;
    private String unUseNum;
    private String usedNum;


    public TitleCouponEvents(String expireNum, String unUseNum, String usedNum) {
        this.expireNum = expireNum;
        this.unUseNum = unUseNum;
        this.usedNum = usedNum;
    }

    public String getExpireNum() {
        return expireNum;
    }

    public String getUnUseNum() {
        return unUseNum;
    }

    public String getUsedNum() {
        return usedNum;
    }

}
