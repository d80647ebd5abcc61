package com.calnora.mvp

/**
 * Base of the car-service presenters: keeps the view that takes their disposables.
 */
open class CBasePresenter(val view: CBasePresenterView)
