package com.calnora.cservice

import com.calnora.CApiService
import com.solverel.Api

/**
 * Base of the car-service models: gives them the shared Rx CApiService.
 */
open class CBaseModel {
    val cApiService: CApiService = Api.getCApiServiceInstance()
}
