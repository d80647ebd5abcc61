package com.solverel.common.entity.responses.coupon

import java.util.ArrayList

/**
 * The coupons that can be used on the order being submitted, one page of them, and the counts of
 * usable and unusable ones.
 */
class ShopUserCoupon {
    var pageList: PageListBean = PageListBean()
    var abledNum: String = ""
    var disabledNum: String = ""

    class PageListBean {
        var size: Int = 0
        var list: ArrayList<ListBean> = arrayListOf()

        class ListBean {
            /**
             * Whether the user has ticked this coupon; set on the screen, not by the server.
             */
            var isIsChoose: Boolean = false
            var couponUseId: Long = 0
            var couponStoreId: String = ""
            var couponType: String = ""
            var name: String = ""
            var money: String = ""
            var useCondition: String = ""
            var grabTime: String = ""
            var statusDesc: String = ""
        }
    }
}
