/*
 * One page of member rows, with the page's position, size and overall totals.
 */
package com.calnora.cservice

data class VipListItem(
    var content: ArrayList<VipListChildItem>,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean,
    var pageNumber: Int,
    var pageOfElements: Int,
    var pageSize: Int,
    var totalElements: Int,
    var totalPages: Int
)
