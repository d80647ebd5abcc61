/*
 * Wraps a single string payload that is fixed in the constructor.
 */
package com.solverel.common.entity.event;

public class ShopDataEvent {
    private String data;

    public ShopDataEvent(String data) {
        this.data = data;
    }
}
