/*
 * Holds one page of CSaleGoodsItem entries, plus paging counters and first and last page flags.
 */
package com.calnora.cservice

data class CGoodsOrServiceList(
    var content: ArrayList<CSaleGoodsItem>,
    var totalPages: Int,
    var totalElements: Int,
    var pageNumber: Int,
    var pageSize: Int,
    var pageOfElements: Int,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean


)
