/*
 * Holds one page of CVipTypeBean entries with paging counters and first/last flags; every field is
 * required, since none has a default.
 */
package com.calnora.cservice

import java.util.ArrayList

data class CVipTypeItem(
        var content: ArrayList<CVipTypeBean>,
        var totalPages: Int,
        var totalElements: Int,
        var pageNumber: Int,
        var pageSize: Int,
        var pageOfElements: Int,
        var hasContent: Boolean,
        var isFirst: Boolean,
        var isLast: Boolean
)
