/*
 * Mutable model of one address record, holding contact name and tel, province, city and area ids
 * with names, street, postcode and an isdefault value.
 */
package com.solverel.common.entity.responses.user

/**
 * isdefault is an Int, not a Boolean, and ids are kept as Strings.
 */
data class AddressEntity(
        var storeid: String = "",
        var isdefault: Int = 0,
        var tel: String = "",
        var cityName: String = "",
        var areaid: String = "",
        var provinceid: String = "",
        var addr: String = "",
        var provinceName: String = "",
        var postcode: String = "",
        var cityid: String = "",
        var id: String = "",
        var areaName: String = "",
        var name: String = "")
