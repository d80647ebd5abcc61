/*
 * Holds one member's detail record, where nine string fields are nullable and default to null.
 */
package com.calnora.cservice

import android.support.annotation.Nullable

data class VipDetailInfoItem(
    @Nullable var address: String? = null,
    var birthday: String? = null,
    var gender: String? = null,
    var memberId: String? = null,
    var memberType: String? = null,
    var memberTypeId: String? = null,
    var mobilePhone: String? = null,
    var name: String? = null,
    var remark: String? = null,
    var vehicles: List<VipDetailCars>
)
