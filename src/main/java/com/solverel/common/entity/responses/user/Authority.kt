package com.solverel.common.entity.responses.user

/**
 * 权限
 */
data class Authority(
        var employ: Boolean = false,//代表了有权限选择车品店铺
        var defaultCStoreIndex: Boolean = false,//代表了登录进去之后有权限到全国车品店铺
        var noBack: Boolean = false//代表不能退货
)
