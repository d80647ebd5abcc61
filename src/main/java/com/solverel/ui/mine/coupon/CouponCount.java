/*
 * Holds one integer count, fixed at construction and read through getCount.
 */
package com.solverel.ui.mine.coupon;

public class CouponCount {
    private int count;

    public CouponCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
