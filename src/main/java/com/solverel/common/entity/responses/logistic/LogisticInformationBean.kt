/*
 * Holds seven string fields defaulting to empty; description and mobile are read-only vals, the
 * others var.
 */
package com.solverel.common.entity.responses.logistic

data class LogisticInformationBean(
        var path: String = "",
        var name: String = "",
        var type: String = "",
        var number: String = "",
        var tel: String = "",
        val description: String = "",
        val mobile: String = ""
)
