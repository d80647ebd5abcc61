/*
 * Shows the shipment details for a scanned QR code passed in through the launching intent.
 * onCreate wires the views and adapter, shows a loading state, then calls loadData when the extra
 * is present and non-empty. loadData asks the presenter for the record and either fills the list
 * through notifyDataSetChanged or puts a message in the status view according to the response
 * code. A thrown error goes to showError instead.
 */
package com.solverel.ui.order.logistic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.entity.responses.logistic.LogisticResponse
import com.solverel.common.okhttp.formvp.presenter.LogisticPresenter
import com.solverel.common.views.swipe.TStatusView
import com.solverel.fragment.shopcart.LogisticAdapter
import com.solverel.ui.order.myorder.activity.MyOrderActivity

import io.reactivex.functions.Consumer

import java.util.ArrayList

import push.jerry.cn.scan.permisson.ToastUtil

class LogisticListActivity : BasePresenterActivity() {
    val topBack by lazy { findViewById(R.id.top_back) as RelativeLayout }
    val topTitle by lazy { findViewById(R.id.top_title) as TextView }
    val logisticListView by lazy { findViewById(R.id.logisticListView) as RecyclerView }
    val logisticLayout by lazy { findViewById(R.id.logistic_list_layout) as LinearLayout }
    val statusLayout by lazy { findViewById(R.id.statusLayout) as TStatusView }

    /**
     * Property initializers run in declaration order, so this must stay above logisticAdapter,
     * which receives the presenter when it is built.
     */
    var logisticPresenter = LogisticPresenter(this)
    /**
     * The activity's own copy of the results; notifyDataSetChanged copies it into the adapter's
     * list.
     */
    var list: ArrayList<LogisticResponse> = ArrayList()
    var logisticAdapter = LogisticAdapter(logisticPresenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logistic_list)
        topTitle.text = getResources().getString(R.string.logistic_list)
        topBack.setOnClickListener { finish() }
        logisticAdapter.context = getCurrentActivity() as Activity
        logisticListView.layoutManager = LinearLayoutManager(getCurrentActivity() as Context?)
        logisticListView.adapter = logisticAdapter
        // The list layout stays hidden until a successful response, while the status view shows
        // the loading state.
        logisticLayout.visibility = View.GONE
        statusLayout.visibility = View.VISIBLE
        statusLayout.showLoading()
        // TextUtils.isEmpty treats null as empty, so a missing or blank extra shows the error text
        // and sends no request.
        if (intent != null) {
            var qrcode = intent.getStringExtra(qrcodeString)
            if (!TextUtils.isEmpty(qrcode))
                loadData(qrcode)
            else
                statusLayout.showEmpty(getResources().getString(R.string.logistic_error))
        } else
            statusLayout.showEmpty(getResources().getString(R.string.logistic_error))

    }

    /**
     * Replaces the adapter's contents with list. An empty list shows the error text in the status
     * view instead of refreshing the adapter.
     */
    fun notifyDataSetChanged() {
        logisticAdapter.list.clear()
        logisticAdapter.list.addAll(list)
        if (!list.isEmpty()) {
            logisticListView.visibility = View.VISIBLE
            logisticAdapter.notifyDataSetChanged()
        } else {
            statusLayout.showEmpty(getResources().getString(R.string.logistic_error))
        }

    }


    /**
     * The first Consumer handles any response from the server, successful or not. The second
     * receives a Throwable when the request itself fails.
     */
    fun loadData(qrcode: String) {
        logisticPresenter.loadLogistic(qrcode, Consumer {
            if (it.isSuccess) {
                statusLayout.finish()
                logisticLayout.visibility = View.VISIBLE
                list.clear()
                // Each successful response carries one result, so the list ends up with exactly
                // one entry.
                list.add(it.result)
                notifyDataSetChanged()
            } else {
                // Server error codes: R04022 leaves for the order list, the others show the server message
                when (it.code) {
                    "R04022" -> {
                        ToastUtil.show(this, it.msg)
                        // The toast is shown before finish() so the message stays visible, and the
                        // order list opens on "tab0".
                        MyOrderActivity.open(this, "tab0")
                        finish()
                    }
                    "R04023" -> {
                        // Only R04023, R04025 and R04026 show the server's message. Any other code
                        // falls through to the local logistic_error string.
                        statusLayout.showEmpty(it.msg)
                    }
                    "R04025" -> {
                        statusLayout.showEmpty(it.msg)
                    }
                    "R04026" -> {
                        statusLayout.showEmpty(it.msg)
                    }
                    else -> statusLayout.showEmpty(getResources().getString(R.string.logistic_error))
                }
            }
        }, Consumer {
            showError(it)
        })
    }

    /**
     * Logs the throwable under TAG and hands it to the status view's error state.
     */
    private fun showError(throwable: Throwable) {
        Log.e(TAG, "error", throwable)
        statusLayout.showError(throwable)
    }

    companion object {
        /**
         * Stores the QR code under qrcodeString, the same key onCreate reads back.
         */
        fun open(context: Context, qrcode: String) {
            val intent = Intent(context, LogisticListActivity::class.java)
            intent.putExtra(qrcodeString, qrcode)
            context.startActivity(intent)
        }

        // Intent extra key for the scanned QR code
        val qrcodeString = "qrcode_string"

    }
}
