/*
 * Wraps a mutable list of CVipTypeItem pages, which must be passed since it has no default.
 */
package com.calnora.cservice

import java.util.ArrayList

data class CVipTypeList(
        var list: ArrayList<CVipTypeItem>
)
