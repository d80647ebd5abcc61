/*
 * Builds one Epoxy model per SecondKillItem, passing along the adapter's type and listener. The
 * fragment appends pages with addDto and then refreshes the list itself; remove, update and clear
 * refresh the whole list after they change it.
 */
package com.solverel.ui.homepage.secondkill

import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.views.recyleview.adapter.BaseEpoxyAdapter

class SecondKillAdapter(val type: Int, val secondKillEventListener: SecondKillEventListener):BaseEpoxyAdapter() {

    fun addDto(secondKillList: List<SecondKillItem>) {
        secondKillList?.forEach {
            models.add(SecondKillModel(it,type,secondKillEventListener))
        }
    }

    fun remove(dto: SecondKillItem) {
        // This matches the model by equality on the item. first() throws if no current model holds
        // dto.
        models?.toMutableList()?.filter {
            it is SecondKillModel && it.dataObject == dto
        }?.first()?.apply {
            if (this@SecondKillAdapter.models.contains(this)) {
                this@SecondKillAdapter.models.remove(this)
            }
        }
        notifyDataSetChanged()
    }

    fun update(dto: SecondKillItem) {
        // This matches by actId rather than equality, because dto is a fresh copy from the server.
        // A new model replaces the old one at the same index, so row order is kept.
        models?.toMutableList()?.filter {
            it is SecondKillModel && it.dataObject.actId == dto.actId
        }?.firstOrNull()?.apply {
            if (this@SecondKillAdapter.models.contains(this)) {
                var index = this@SecondKillAdapter.models.indexOf(this)
                var model = SecondKillModel(dto,type,secondKillEventListener)
                this@SecondKillAdapter.models[index] = model
            }
        }
        notifyDataSetChanged()
    }

    fun clear() {
        models.clear()
        notifyDataSetChanged()
    }
}
