/*
 * Serializable record of one goods entry; every field is mutable and has a default, so it can be
 * built with no arguments and filled in later.
 */
package com.solverel.common.entity.responses.order

import java.io.Serializable

/**
 * Price is kept as text but fee as a Float; count starts at zero and both tag lists start empty.
 */
data class OrderBeanGoods(
    // 商品Id
    var goodsId: String = "",
    // 商品名称
    var name: String = "",
    // 商品摘要
    var memo: String = "",
    var path: String = "",
    var statusDoc: String = "",
    var status: String = "",
    var returnsId: String = "",
    // 商品规格
    var standardcfg: String = "",
    var skuCfg: String = "",
    var feeTypeDesc: String = "",
    // 商品售价
    var price: String = "",
    // 商品数量
    var count: Int = 0,
    var fee: Float = 0f,
    var isGoodsNew: Boolean = false,
    var storeType: String = "",
    var goodsTagsTop: ArrayList<String> = arrayListOf(),
    var goodsTagsBottom: ArrayList<String> = arrayListOf()
) : Serializable
