package com.calnora.mvp

import io.reactivex.disposables.Disposable

/**
 * The view of a car-service presenter: it owns the disposal of the presenter's requests.
 */
interface CBasePresenterView {
    fun addDisposable(disposable: Disposable)
}
