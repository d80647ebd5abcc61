package com.solverel.common.entity.responses.logistic

/**
 * 秒杀返回类
 */
data class SecondKillResponse(
    var list: List<SecondKillItem>,
    var size: String
)
