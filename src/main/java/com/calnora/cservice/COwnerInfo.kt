package com.calnora.cservice

/**
 * @discription 拥有人的基本信息
 *人 + 车牌号
 */
data class COwnerInfo(var name :String? = null,var licensePlates :String?=null )
