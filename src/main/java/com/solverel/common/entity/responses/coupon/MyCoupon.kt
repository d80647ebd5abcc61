/*
 * Models a paged coupon response: three counters plus a page holding the coupon rows, nested as
 * inner classes so each row object belongs to its enclosing page, which belongs to its MyCoupon.
 */
package com.solverel.common.entity.responses.coupon

import java.util.ArrayList

class MyCoupon {
    var pageList: PageListBean = PageListBean()
    var expireNum: Int = 0
    var unUseNum: Int = 0
    var usedNum: Int=0

    inner class PageListBean {
        var size: String = ""
        var list: ArrayList<ListBean> = arrayListOf()

        /**
         * Being inner, a ListBean must be created through a PageListBean instance, for example
         * pageList.ListBean().
         */
        inner class ListBean {
            /**
             * 是否勾选
             */
            var click = false
            var couponUseId: String = ""
            var couponStoreId: String = ""
            var grabTime: String = ""
            var money: String = ""
            var name: String = ""
            var useCondition: String = ""
            var referId: String = ""
            var couponId: String = ""
            var title: String = ""
            var referType: String = ""
            var parentId: String = ""
            var couponType: String = ""
            var couponTimeType: String = ""
        }
    }
}
