package com.calnora.presenter

import android.app.Activity

import com.calnora.activity.CComWebViewActivity

/**
 * The renewal page of the car-service store (error code 40007): opens it in the store's web view
 * when open is true. isAlreadyOpen keeps it from opening again until the workbench resets it.
 */
class RenewPresenter(activity: Activity, url: String, open: Boolean) {

    init {
        if (open) {
            isAlreadyOpen = true
            CComWebViewActivity.open(activity, url)
        }
    }

    companion object {
        var isAlreadyOpen = false
    }
}
