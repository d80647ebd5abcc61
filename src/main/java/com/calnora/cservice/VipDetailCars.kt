package com.calnora.cservice

/**
 * A vehicle of a member in VipDetailInfoItem, with the fields that editing a member's car carries;
 * every field may be null.
 */
data class VipDetailCars(
    var vehicleId: String? = null,
    var licensePlate: String? = null,//车牌号
    var brandSeries: String? = null,
    var model: String? = null,
    var color: String? = null,
    var lastMileage: Int? = null,
    var insuranceDate: String? = null,
    var licenseDate: String? = null,
    var engineNumber: String? = null,//发动机号
    var frameNumber: String? = null//车架号
)
