package com.solverel.ui.order.logistic.bean;

/**
 * Result of ApiService.getScanReceive: type "0" to "3" names the screen to open after the
 * receipt (home, orders, the web page at data, coupons).
 */
public class ScanReceiveBean {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
