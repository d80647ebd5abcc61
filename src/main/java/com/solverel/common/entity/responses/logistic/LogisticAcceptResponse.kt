package com.solverel.common.entity.responses.logistic

/**
 * @description 接单
 */
data class LogisticAcceptResponse(
        var data: String = "",
        var type: Int = 0
)
