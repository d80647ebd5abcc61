/*
 * Pairs a member type id with its name; both are nullable and default to null.
 */
package com.calnora.cservice

data class CVipTypeBean(
    var memberTypeId: String? = null,
    var memberTypeName: String? = null
)
