package com.calnora.cservice

/**
 * An employee of the shop, as a page of CHomeEmployeeList lists it; every field may be null.
 */
data class EmployeeItem(
    var employeeId: String? = null,
    var name: String? = null,//姓名
    var mobilePhone: String? = null
)
