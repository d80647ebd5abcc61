/*
 * Event carrying a tyre filter selection: active type, price bounds, name ids, value ids and brand
 * ids, all held as strings. The constructor sets every field at once and each one can be replaced
 * later through its setter. Nothing here parses or compares the values, so a minPrice above
 * maxPrice is accepted as is.
 */
package com.solverel.common.entity.event;

/**
 * 轮胎相关筛选
 */
public class TyreFilterEvent {
    private String activeType;
    /**
     * Prices are strings, so they need parsing before any numeric comparison.
     */
    private String maxPrice;
    private String minPrice;
    private String nameIds;
    private String valueIds;
    private String brandIds;

    /**
     * maxPrice comes before minPrice in the parameter list, so swapping the two at a call site
     * still compiles and silently inverts the range.
     */
    public TyreFilterEvent(String activeType, String maxPrice, String minPrice, String nameIds, String valueIds, String brandIds) {
        this.activeType = activeType;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.nameIds = nameIds;
        this.valueIds = valueIds;
        this.brandIds = brandIds;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getNameIds() {
        return nameIds;
    }

    public void setNameIds(String nameIds) {
        this.nameIds = nameIds;
    }

    public String getValueIds() {
        return valueIds;
    }

    public void setValueIds(String valueIds) {
        this.valueIds = valueIds;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }
}
