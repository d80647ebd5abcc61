package com.solverel.common.entity.responses.shop;

import com.solverel.common.entity.ShopDeltailGoodsBean;

import java.util.List;

/**
 * Result of ApiService.loadShopAllGoods: a shop's goods grouped by its categories.
 */
public class ShopDeletailBean {

    private List<ShopDeltailGoodsBean> goods;

    public List<ShopDeltailGoodsBean> getGoods() {
        return goods;
    }
}
