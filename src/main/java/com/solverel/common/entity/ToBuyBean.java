/*
 * A read-only price held as a double, which defaults to 0.0, with its purchase-limit text.
 */
package com.solverel.common.entity;

public class ToBuyBean {
    private double price;
    private String limitDesc;

    public double getPrice() {
        return price;
    }

    public String getLimitDesc() {
        return limitDesc;
    }
}
