/*
 * Inflates view_car_owner_order into this FrameLayout and gives its binder typed handles to the
 * children. Each handle runs findViewById on first read and caches the result, so each child is
 * looked up once per card. The card gives itself RecyclerView.LayoutParams, full width and wrapped
 * height, so it can be used directly as a RecyclerView row.
 */
package com.solverel.ui.order.myorder.carowner

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solverel.R

/**
 * The card that CarOwnerOrderModel binds: view_car_owner_order, each child looked up on first use.
 */
class CarOwnerOrderView(context: Context) : FrameLayout(context) {
    /**
     * The lazy handles are read only after init has inflated the layout. An id missing from the
     * layout fails on first read, because the handle's type is non-null.
     */
    val orderTime: TextView by lazy { findViewById<TextView>(R.id.orderTime) }
    val stateText: TextView by lazy { findViewById<TextView>(R.id.stateText) }
    val receiverName: TextView by lazy { findViewById<TextView>(R.id.receiverName) }
    val telephone: TextView by lazy { findViewById<TextView>(R.id.telephone) }
    val orderLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.orderLayout) }
    val totalCount: TextView by lazy { findViewById<TextView>(R.id.totalCount) }
    val totalFee: TextView by lazy { findViewById<TextView>(R.id.totalFee) }
    val bottomBtnLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.bottomBtnLayout) }
    val notifyBtn: Button by lazy { findViewById<Button>(R.id.notifyBtn) }
    val operateBtn: Button by lazy { findViewById<Button>(R.id.operateBtn) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_car_owner_order, this, true)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
