/*
 * Describes one good; all fields default to empty strings, count to zero.
 */
package com.solverel.common.entity.responses.logistic

data class LogisticGoodBean(

        var path: String = "",
        var name: String = "",
        var skuCfg: String = "",
        var count: Int = 0
)
