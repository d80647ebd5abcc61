/*
 * Pairs a ShopProDuctBean.ResultBean with an isShow flag; both stay mutable.
 */
package com.solverel.ui.productdetail.event

import com.solverel.common.entity.ShopProDuctBean

class VipPriceEvent(var shopData: ShopProDuctBean.ResultBean,
                    var isShow : Boolean) {


}
