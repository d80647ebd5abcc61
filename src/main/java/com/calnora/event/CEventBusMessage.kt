/*
 * A mutable bundle of vehicle details and true/false flags passed around as one message; every
 * field starts as null or false, so a receiver cannot tell a flag left unset from one set to
 * false.
 */
package com.calnora.event

class CEventBusMessage {
    var weinXinCode :String ?=null
    var licensePlate: String? = null
    var fresh: Boolean = false
    var finsh: Boolean = false
    var finshMainActivity: Boolean = false
	var vehicleId: String? = null
	var lastMileage: Int? = null
	var insuranceDate: String? = null
	var licenseDate: String? = null
	var brandSeries: String? = null
	var priceRange: String? = null
	var color: String? = null
    var addCarNum: Boolean = false
    var vipEditCar: Boolean = false
    var carNum: String? = null   // 用户输入车牌
    var model: String? = null
    var engineNumber: String? = null   // 发动机号
    var frameNumber: String? = null   // 车架号
}
