package com.solverel.ui.mine.account

import android.util.Log

import com.solverel.common.utils.ToastUtil

import io.reactivex.functions.Consumer

class ShopStatusErrorConsumer(private val clickListener: ShopStatusClickListener) : Consumer<Throwable> {

    /**
     * Logs at debug level, undoes the toggle the click already made, as a refused request does,
     * and tells the user.
     */
    override fun accept(it: Throwable) {
        Log.d("TAG", "", it)
        clickListener.holder!!.tb_manager.isChecked = !clickListener.holder!!.tb_manager.isChecked
        ToastUtil.show("网络异常，请稍后重试")
    }
}
