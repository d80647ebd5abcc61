/*
 * Holds one shopping cart item: its goods, price, count, freight, stock, purchase limits, tags,
 * and the editing and selection flags.
 */
package com.solverel.common.entity.responses.shopcart

/**
 * Every property is mutable and has a default, so an instance can be built with no arguments and
 * filled in later. Each instance gets its own new empty tag lists, not shared ones.
 */
data class GoodsToBuyDto(
        var id: String = "",
        var goodsId: String = "",
        var standardCfg: String = "",
        var price: Double = 0.0,
        var memo: String = "",
        var count: Int = 0,
        var name: String = "", // 商品名称
        var path: String = "", // 图片url
        var fee: Double = 0.0, // 运费
        var inventory: Long = 0, // 库存
        var skuCfg: String = "", // 购物车项规格
        var isEditing: Boolean = false,//是否为编辑状态
        var isChildSelected: Boolean = false,//是否选中
        var status: Int = 0,
        var minBatch: String = "",
        var maxBatch: String = "",
        var selected: Boolean = false,
        var dValue: String = "",
        var isGoodsNew:Boolean=false,
        var storeType: String = "",
        var limitDesc: String = "",
        var upperLimit: Int = 0, // 最大购买数
        var goodsTagsTop: ArrayList<String> = arrayListOf(),
        var goodsTagsBottom: ArrayList<String> = arrayListOf(),
        var coverPic:String=""
)
