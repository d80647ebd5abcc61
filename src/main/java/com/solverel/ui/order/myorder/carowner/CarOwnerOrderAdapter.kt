/*
 * Turns order responses into `CarOwnerOrderModel` rows in an Epoxy model list, and gives every row
 * the same click listener. The listener must be set before `addDto`, because an unset `lateinit`
 * throws when read.
 */
package com.solverel.ui.order.myorder.carowner

import com.solverel.common.entity.responses.logistic.CarOwnerOrderItemResponse
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter

class CarOwnerOrderAdapter : BaseEpoxyAdapter() {

    lateinit var carOwnerOrderOnClickLisenter: CarOwnerOrderOnClickLisenter

    fun setcarOwnerOrderOnClickLisenter(carOwnerOrderOnClickLisenter: CarOwnerOrderOnClickLisenter) {
        this.carOwnerOrderOnClickLisenter = carOwnerOrderOnClickLisenter
    }

    //添加的数据
    fun addDto(carOwnerOrderList: List<CarOwnerOrderItemResponse>) {
        for (dto in carOwnerOrderList) {
            val model = CarOwnerOrderModel(dto, carOwnerOrderOnClickLisenter)
            models.add(model)
        }
    }

    fun remove(dto: CarOwnerOrderItemResponse) {
        // Matches rows by `==` on their data object, and only the first match is removed, so
        // duplicate rows for the same order stay in the list.
        val collection = models.filter { it is CarOwnerOrderModel && it.dataObject == dto }
        val model = collection.firstOrNull()
        if (model != null && models.contains(model)) {
            models.remove(model)
        }
        // Notifies the adapter even when no row matched.
        notifyDataSetChanged()
    }

    /**
     * 清空所有的数据
     */
    fun clear() {
        models.clear()
        notifyDataSetChanged()
    }

    interface CarOwnerOrderOnClickLisenter {
        /**
         * Receives the order number of the row that was clicked.
         */
        fun addCarOwnerOrderOnClickLisenter(orderNo: String)
    }
}
