package com.solverel.common.entity.event;

/**
 * Asks the product filter drawer to reload its brands for a new search text, category or coupon.
 */
public class RefreshProductFilterEvent {
    private String searchStr;
    private String categoryId;
    private String couponId;

    public RefreshProductFilterEvent(String searchStr, String categoryId, String couponId) {
        this.searchStr = searchStr;
        this.categoryId = categoryId;
        this.couponId = couponId;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCouponId() {
        return couponId;
    }
}
