/*
 * A recommendId plus a list of Product_RecommendEntity.Result items, both read-only and null until
 * filled.
 */
package com.solverel.common.entity;

import java.util.List;

public class ShopRecommendBean {
    private String recommendId;
    private List<Product_RecommendEntity.Result> list;

    public String getRecommendId() {
        return recommendId;
    }

    public List<Product_RecommendEntity.Result> getList() {
        return list;
    }
}
