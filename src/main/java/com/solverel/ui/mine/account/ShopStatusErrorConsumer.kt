package com.solverel.ui.mine.account

import android.util.Log

import io.reactivex.functions.Consumer

object ShopStatusErrorConsumer : Consumer<Throwable> {

    /**
     * Only logs at debug level; no toast, and the switch keeps the click's toggle.
     */
    override fun accept(it: Throwable) {
        Log.d("TAG", "", it)
    }
}
