/*
 * Event carrying the chosen brands for a product filter as one string, kept exactly as passed in
 * and not split or checked here.
 */
package com.solverel.common.entity.event;

/**
 * 核心产品筛选
 */
public class ProductFilterEvent {
    //品牌（多选）
    private String brandIds;

    public ProductFilterEvent(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }
}
