/*
 * Holds a mutable coupon id, money amount and coupon store id together.
 */
package com.solverel.ui.mine.coupon

class CouponIDorMoney (var id : Long, var money : Double, var couponStoreId : String)
