/*
 * Holds one page of CVipTaoCanObject entries with the same paging counters and flags as
 * CShiGongList.
 */
package com.calnora.cservice

import java.util.ArrayList

data class CVipTaoCanList(
    var content: ArrayList<CVipTaoCanObject>,
    var totalPages: Int,
    var totalElements: Int,
    var pageNumber: Int,
    var pageSize: Int,
    var pageOfElements: Int,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean
)
