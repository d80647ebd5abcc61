package com.solverel.common.entity.responses.shop

import com.solverel.common.entity.responses.goods.GoodBean

class ShopDetailBean {
    /**
     * One page of a store's goods; size is the page count.
     */
    data class Cat1ListBean(
            var size: Int = 0,
            var list: List<GoodBean> = mutableListOf()
    )
}
