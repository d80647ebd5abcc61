/*
 * Sends storeEmployShopSet with the clicked row's id and "cstore", observed on the main thread;
 * ShopStatusResponseConsumer and ShopStatusErrorConsumer then read this listener's adapter,
 * position and holder to update or revert that row.
 */
package com.solverel.ui.mine.account

import android.view.View

import com.solverel.Api

import io.reactivex.android.schedulers.AndroidSchedulers

class ShopStatusClickListener(
        val adapter: SubAccountAdapter,
        val position: Int,
        val holder: SubAccountAdapter.MyViewHolder?): View.OnClickListener {

    override fun onClick(it: View?) {

        Api.getApiServiceInstance().storeEmployShopSet(adapter.list[position].id, "cstore")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShopStatusResponseConsumer(this), ShopStatusErrorConsumer(this))
    }
}
