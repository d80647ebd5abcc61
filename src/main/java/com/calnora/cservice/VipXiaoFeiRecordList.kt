/*
 * Holds one page of consumption records with paging counts and first, last and has-content flags.
 */
package com.calnora.cservice

import java.util.ArrayList

data class VipXiaoFeiRecordList(
    var content: ArrayList<VipXiaoFeiRecordItem>,
    var totalPages: Int,
    var totalElements: Int,
    var pageNumber: Int,
    var pageSize: Int,
    var pageOfElements: Int,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean
)
