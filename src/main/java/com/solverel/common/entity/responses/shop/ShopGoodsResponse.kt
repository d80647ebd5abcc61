/*
 * Carries a list of goods with a separately stored size; both default to zero or empty.
 */
package com.solverel.common.entity.responses.shop

import com.solverel.common.entity.responses.goods.GoodBean

data class ShopGoodsResponse(var size: Int = 0,
                             var list: List<GoodBean> = mutableListOf())
