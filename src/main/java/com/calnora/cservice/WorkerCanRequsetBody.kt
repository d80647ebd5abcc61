/*
 * Paging request body; page number and size default to null.
 */
package com.calnora.cservice

class WorkerCanRequsetBody  {
    var pageNum: Int? = null
    var pageSize: Int? = null
}
