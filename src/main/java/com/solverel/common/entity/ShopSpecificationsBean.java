/*
 * Holds the specification values of one goods item and of the store that sells it. Each value has
 * a getter and none has a setter. Every field is a String, stock included, so callers that need a
 * number must parse inventory themselves, and an absent value reads as null.
 */
package com.solverel.common.entity;

/**
 * Result of ApiService.getShopSpecifications: the rows of the specification dialog.
 */
public class ShopSpecificationsBean {

    private String name;
    private String categoryName;
    private String goodNo;
    private String uptime;
    private String brandName;
    private String inventory;
    private String placeOrigin;
    private String storeAddr;
    private String storeName;
    private String storeTel;

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public String getUptime() {
        return uptime;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTel() {
        return storeTel;
    }
}
