/*
 * Holds a nullable member id, page number and page size.
 */
package com.calnora.cservice

class CVipRemainList {
    var memberId: String? = null
    var pageNum: Int? = null
    var pageSize: Int? = null
}
