/*
 * Holds one page of EmployeeItem entries, plus paging counters and first and last page flags.
 */
package com.calnora.cservice

data class CHomeEmployeeList(
    var content: ArrayList<EmployeeItem>,
    var hasContent: Boolean,
    var isFirst: Boolean,
    var isLast: Boolean,
    var pageNumber: Int,
    var pageOfElements: Int,
    var pageSize: Int,
    var totalElements: Int,
    var totalPages: Int
)
