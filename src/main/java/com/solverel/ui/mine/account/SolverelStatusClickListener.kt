/*
 * Sends storeEmployShopSet with the clicked row's id and "solverel", observed on the main thread;
 * SolverelStatusResponseConsumer and SolverelStatusErrorConsumer then read this listener's
 * adapter, position and holder to update or revert that row.
 */
package com.solverel.ui.mine.account

import android.view.View

import com.solverel.Api

import io.reactivex.android.schedulers.AndroidSchedulers

class SolverelStatusClickListener(
        val adapter: SubAccountAdapter,
        val position: Int,
        val holder: SubAccountAdapter.MyViewHolder?): View.OnClickListener {

    override fun onClick(it: View?) {

        Api.getApiServiceInstance().storeEmployShopSet(adapter.list[position].id, "solverel")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SolverelStatusResponseConsumer(this), SolverelStatusErrorConsumer(this))
    }
}
