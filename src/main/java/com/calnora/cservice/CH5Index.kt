/*
 * Pairs a nullable name with a nullable url, both defaulting to null.
 */
package com.calnora.cservice

data class CH5Index(
    var name: String? = null,
    var url: String? = null
)
