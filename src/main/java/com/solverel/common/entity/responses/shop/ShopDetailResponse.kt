/*
 * Holds one shop's details as a mutable data class in which every property has a default, so an
 * instance can be built with no arguments and unset text stays empty rather than null.
 */
package com.solverel.common.entity.responses.shop

import com.solverel.common.entity.responses.share.ShareBean

/**
 * Latitude and longitude are kept as strings, so any numeric use must parse them first.
 */
data class ShopDetailResponse(
        var im: String = "",
        var latitude: String = "",
        var longitude: String = "",
        var memo: String = "",
        var mgrscope: String = "",
        var path: String = "",
        var cityName: String = "",
        var areaName: String = "",
        var isShare: Boolean = false,
        var name: String = "",
        var tel: String = "",
        var id: String = "",
        var provinceName: String = "",
        var addr: String = "",
        var showCategory: Boolean = false,
        var collect: Boolean = false,
        var isAudit: Boolean = false,
        var worktel: MutableList<String> = mutableListOf(),
        var goodsCategories: MutableList<GoodsCategoryBean> = mutableListOf(),
        var share: ShareBean = ShareBean(),
        var storeGoodsActivityList: MutableList<StoreGoodsActivityListBean> = mutableListOf()
)
