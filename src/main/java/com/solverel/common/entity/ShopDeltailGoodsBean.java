/*
 * Read-only group of storeGoodsCategoryId and storeGoodsCategoryName with the list of GoodBean
 * entries under them.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.goods.GoodBean;
import java.util.List;

public class ShopDeltailGoodsBean {
    private String storeGoodsCategoryId;
    private String storeGoodsCategoryName;
    /**
     * Null when absent, so callers must check before iterating.
     */
    private List<GoodBean> goodsViews;

    public String getStoreGoodsCategoryId() {
        return storeGoodsCategoryId;
    }

    public String getStoreGoodsCategoryName() {
        return storeGoodsCategoryName;
    }

    public List<GoodBean> getGoodsViews() {
        return goodsViews;
    }
}
