package com.solverel.common.entity.responses.logistic

/**
 * 秒杀产品
 */
data class SecondKillItem(
    var actId: String,
    var actPrice: String, //实际价格
    var audit: Boolean,
    var date: String,
    var goodsId: String,
    var name: String = "", //商品名字
    var path: String = "", //商品图片
    var pfPrice: String = "", //原价
    var remind: Boolean,
    var reserveNum: String,
    var salesNum: String,
    var salesPercent: String,
    var goodsNew: Boolean,
    var storeType: String,
    var goodsTagsTop: ArrayList<String> = arrayListOf(),
    var goodsTagsBottom: ArrayList<String> = arrayListOf()
)
