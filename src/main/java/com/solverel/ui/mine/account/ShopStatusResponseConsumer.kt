/*
 * Handles the reply to a "cstore" request: success stores tb_manager's current state in the row's
 * shopStatus, failure flips tb_manager back, and the reply's msg is shown either way.
 */
package com.solverel.ui.mine.account

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.utils.ToastUtil

import io.reactivex.functions.Consumer

class ShopStatusResponseConsumer(private val clickListener: ShopStatusClickListener): Consumer<BaseResponse<Any>>{

    override fun accept(it: BaseResponse<Any>) {

        if (it.isSuccess) {
            // The click has already toggled tb_manager, so checked is written as shopStatus 0 and
            // unchecked as 1.
            if (clickListener.holder!!.tb_manager.isChecked) {
                clickListener.adapter.list[clickListener.position]!!.shopStatus = 0
            } else {
                clickListener.adapter.list[clickListener.position]!!.shopStatus = 1
            }
            ToastUtil.show(it.msg)
        } else {
            // The request failed, so undo the toggle the click already made
            clickListener.holder!!.tb_manager.isChecked = !clickListener.holder!!.tb_manager.isChecked
            ToastUtil.show(it.msg)
        }
    }
}
