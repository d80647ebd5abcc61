/*
 * Lists after-sale and return entries page by page in a pull-to-refresh list. index holds the page
 * being asked for and pageCount the limit from the last non-empty response. A refresh resets index
 * to 1, and reaching the end of the list advances it while index < pageCount. getAfterGoodsList
 * then asks for ten items for the current index. Page 1 replaces the adapter's list and later
 * pages are appended. A failed request steps index back, so the same page is asked for again.
 */
package com.solverel.ui.order.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.solverel.R
import com.solverel.activity.RefundAndAfterSale.adapter.ApplyAfterSalAdapter
import com.solverel.common.base.BasePresenterActivity
import com.solverel.common.okhttp.formvp.presenter.CustomerDeatilsPresenter
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView
import io.reactivex.functions.Consumer

class ApplyAfterSaleActivity : BasePresenterActivity() {
    val topBack: RelativeLayout by lazy { findViewById<View>(R.id.top_back) as RelativeLayout }
    val swipe_recycler_view: PullRecyclerViewWithStatusView by lazy { findViewById<View>(R.id.swipe_recycler_view) as PullRecyclerViewWithStatusView }
    /**
     * index is the 1-based page number sent to the presenter as a string.
     */
    var index: Int = 1
    /**
     * pageCount stays 0 until a non-empty response arrives, so next-page requests only stop the
     * load-more indicator before then.
     */
    var pageCount: Int = 0
    var customerDeatilsPresenter: CustomerDeatilsPresenter = CustomerDeatilsPresenter(this)
    var applyAfterSalAdapter: ApplyAfterSalAdapter = ApplyAfterSalAdapter(this)

    companion object {
        @JvmStatic
        fun open(mContext: Context) {
            mContext.startActivity(Intent(mContext, ApplyAfterSaleActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_after_sale)
        WindowsUtil.setTitleCompat(this, "退货/售后")
        initView()
        topBack.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        swipe_recycler_view.layoutManager = LinearLayoutManager(this)
        swipe_recycler_view.adapter = applyAfterSalAdapter
        swipe_recycler_view.showLoading()
        getAfterGoodsList()

        // Pull-to-refresh stops the indicators, resets index and reloads the first page.
        swipe_recycler_view.setOnRefreshListener {
            swipe_recycler_view.finishLoading()
            swipe_recycler_view.finishRefresh()
            index = 1
            getAfterGoodsList()
        }
        // The listener does nothing while a refresh is running, so index is not advanced during a
        // refresh.
        swipe_recycler_view.setNextPageListener { _ ->
            if (!swipe_recycler_view.isSwipeLayoutRefreshing) {
                // Example: with pageCount 3, pages 2 and 3 load. Once index is 3, the listener
                // only stops the load-more indicator.
                if (index < pageCount) {
                    index++
                    getAfterGoodsList()

                } else {
                    swipe_recycler_view.finishLoadmore()
                }
            }
        }

    }

    fun getAfterGoodsList() {
        customerDeatilsPresenter
                .applyAfter(index.toString(), "10", Consumer {
                    if (it.isSuccess) {
                        if (!it.result.list.isEmpty()) {
                            // pageCount is taken from the response's size field and limits further
                            // next-page loads.
                            pageCount = it.result.size
                            // Page 1, from the first load or a refresh, replaces the old rows. Any
                            // later page is added after them.
                            if(index ==1)
                            {
                                applyAfterSalAdapter.list.clear()
                            }

                            applyAfterSalAdapter.list.addAll(it.result.list)
                            applyAfterSalAdapter.notifyDataSetChanged()
                            swipe_recycler_view.finishLoading()
                            swipe_recycler_view.finishRefresh()
                        } else {
                            // Any empty page, first or later, switches the view to the empty
                            // state. pageCount and the adapter list are left as they were.
                            swipe_recycler_view.showEmpty("真替你捉急，还不行动～", "order")
                        }

                    } else {
                        ToastUtil.show(this, it.msg)
                        swipe_recycler_view.finishLoading()
                        swipe_recycler_view.finishRefresh()
                    }
                }, Consumer { throwable ->
                    Log.d("TAG", "", throwable)
                    // This undoes the increment made by the next-page listener, so scrolling again
                    // asks for the same page. index never drops below 1.
                    if (index > 1) index--
                    ToastUtil.show(this, "加载失败，请稍后重试")
                    swipe_recycler_view.finishLoading()
                    swipe_recycler_view.finishRefresh()
                })
    }

}
