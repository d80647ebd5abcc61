/*
 * Pairs a coupon count with a list of CouponListBean rows.
 */
package com.solverel.common.entity.responses.coupon

data class QueryCoupon(var size: Int = 0,
                       var list: List<CouponListBean> = arrayListOf())
