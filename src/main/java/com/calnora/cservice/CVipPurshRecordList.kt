/*
 * Holds a nullable member id, license plate, page number and page size.
 */
package com.calnora.cservice

class CVipPurshRecordList {
    var licensePlate: String? = null
    var memberId: String? = null
    var pageNum: Int? = null
    var pageSize: Int? = null
}
