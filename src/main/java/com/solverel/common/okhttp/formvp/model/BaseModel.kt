package com.solverel.common.okhttp.formvp.model

import com.solverel.Api
import com.solverel.ApiService

/**
 * Base of the models: gives them the shared Rx ApiService.
 */
open class BaseModel {
    @JvmField
    val apiService: ApiService = Api.getApiServiceInstance()
}
