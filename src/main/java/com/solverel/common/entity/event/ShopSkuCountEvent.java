/*
 * Carries one string event payload, set once by the constructor.
 */
package com.solverel.common.entity.event;

public class ShopSkuCountEvent {
    private String data;

    public ShopSkuCountEvent(String data) {
        this.data = data;
    }
}
