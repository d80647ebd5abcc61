/*
 * Holds nullable keywords with a page number and page size.
 */
package com.calnora.cservice

class CVipSearRequsetBody {
    var keywords: String? = null
    var pageNum: Int? = null
    var pageSize: Int? = null
}
