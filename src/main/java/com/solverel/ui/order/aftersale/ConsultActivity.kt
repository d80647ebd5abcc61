/*
 * Shows the negotiation history for one return, named by the returnsId extra that open puts in the
 * Intent. onCreate loads it once through CustomerDeatilsPresenter.consult. The success callback
 * replaces the adapter's list with the result and redraws it, and the error callback shows the
 * Throwable in the status view. There is no paging or pull-to-refresh handling here.
 */
package com.solverel.ui.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.solverel.R
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.okhttp.formvp.presenter.CustomerDeatilsPresenter
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView
import com.solverel.ui.order.aftersale.adapter.ConsultAdapter
import io.reactivex.functions.Consumer

class ConsultActivity : BasePresenterActivity() {
    var consultAdapter: ConsultAdapter = ConsultAdapter(this, fragmentManager)
    var customerDeatilsPresenter: CustomerDeatilsPresenter = CustomerDeatilsPresenter(this)

    val top_title: TextView by lazy { findViewById<View>(R.id.top_title) as TextView }
    val top_back: RelativeLayout by lazy { findViewById<View>(R.id.top_back) as RelativeLayout }
    val swipeRecyclerViewWithStatusView: SwipeRecyclerViewWithStatusView by lazy { findViewById<View>(R.id.swipeRecyclerViewWithStatusView) as SwipeRecyclerViewWithStatusView }

    companion object {
        @JvmStatic
        fun open(mContext: Context, returnsId: String) {
            // The extra key must match the one read in onCreate.
            val intent = Intent(mContext, ConsultActivity::class.java);
            intent.putExtra("returnsId", returnsId);
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consult);

        top_title.setText("协商历史")
        top_back.setOnClickListener {
            finish()
        }
        val manager = LinearLayoutManager(this);
        swipeRecyclerViewWithStatusView.layoutManager = manager
        swipeRecyclerViewWithStatusView.adapter = consultAdapter
        swipeRecyclerViewWithStatusView.showLoading()
        // The extra is read into a non-null String, so starting this screen without the returnsId
        // extra throws here.
        var returnsId:String =intent.getStringExtra("returnsId")
        customerDeatilsPresenter
                .consult(returnsId, Consumer {
                    swipeRecyclerViewWithStatusView.finishLoading()
                    // The adapter's list is replaced by the result, not appended to.
                    consultAdapter.list = it.result
                    consultAdapter.notifyDataSetChanged()
                }, Consumer {
                    // The error state is shown before the loading indicator is stopped, and the
                    // failure is also written to the error log.
                    swipeRecyclerViewWithStatusView.showError(it)
                    swipeRecyclerViewWithStatusView.finishLoading()
                    Log.e(TAG, "error", it)
                })

    }

}
