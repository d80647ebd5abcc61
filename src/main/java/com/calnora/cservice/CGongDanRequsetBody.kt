/*
 * Mutable query body with paging, status, key and start/end time filters; every field starts null.
 */
package com.calnora.cservice

class CGongDanRequsetBody{
    var pageNum: Int? = null
    var pageSize: Int? = null
    var status: String? = null//工单状态
    var key: String? = null
    var startTime:String? = null
    var endTime:String? = null
}
