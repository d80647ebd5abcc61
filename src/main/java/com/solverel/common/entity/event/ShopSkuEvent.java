package com.solverel.common.entity.event;

/**
 * The outcome of a SKU-dialog action ("0" to "6"), with a message for the types that carry one.
 */
public class ShopSkuEvent {
    private String type;
    private String msg;

    public ShopSkuEvent(String type) {
        this.type = type;
    }

    public ShopSkuEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
