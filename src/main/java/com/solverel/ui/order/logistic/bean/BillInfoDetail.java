package com.solverel.ui.order.logistic.bean;

/**
 * Result of ApiService.getBillInfoDetail: the additional delivery message of a bill; imgs is comma-separated.
 */
public class BillInfoDetail {

    private String deliveryName;
    private String deliveryCode;
    private String remark;
    private String imgs;
    private String infoTime;

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgs() {
        return imgs;
    }

    public String getInfoTime() {
        return infoTime;
    }
}
