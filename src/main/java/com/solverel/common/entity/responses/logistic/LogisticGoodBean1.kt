/*
 * Pairs content with a creation time; both are strings defaulting to empty.
 */
package com.solverel.common.entity.responses.logistic

data class LogisticGoodBean1(
        var content: String = "",
        var createtime: String = ""
)
