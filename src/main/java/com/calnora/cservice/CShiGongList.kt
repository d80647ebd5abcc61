/*
 * Holds one page of CShiGongListItem records with its paging counters and its first, last and
 * has-content flags.
 */
package com.calnora.cservice

import java.util.ArrayList

data class CShiGongList(
    var totalPages: Int,
    var totalElements: Int,
    var pageNumber: Int,
    var pageSize: Int,
    var pageOfElements: Int,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean,
    var content: ArrayList<CShiGongListItem>
)
