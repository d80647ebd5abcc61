/*
 * Shows a paged, refreshable list of the user's coupons, fetching each page through
 * CouponPresenter. onActivityCreated wires the adapter, the refresh listener and the next-page
 * listener, then shows a loading state and requests the first page. Each later request goes
 * through loadData with the current pageIndex. On success, page 1 replaces the adapter's list and
 * later pages append to it, and each non-empty success posts the expired, unused and used counts
 * as a TitleCouponEvents on the EventBus.
 */
package com.solverel.activity.Coupon.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.ui.mine.coupon.adapter.NoCouponAdapter
import com.solverel.ui.mine.coupon.events.TitleCouponEvents

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_my_coupon_overdue.*

import org.greenrobot.eventbus.EventBus

class MyCouponOverdueFragment : BasePresenterFragment() {

    val couponPresenter: CouponPresenter = CouponPresenter(this)
    val noCouponAdapter = NoCouponAdapter("2")
    /**
     * pageIndex is the page the next loadData call requests; refresh resets it to 1, and load-more
     * advances it only while it is below pageCount.
     */
    var pageIndex: Int = 1
    var pageCount = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_coupon_overdue, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        noCouponAdapter.mContext = activity
        noCouponRecy.layoutManager = LinearLayoutManager(activity!!)
        noCouponRecy.adapter = noCouponAdapter

        noCouponRecy.setNextPageListener(object : OnListLoadNextPageListener {
            override fun onLoadNextPage(view: View) {
                // Example: with pageCount 3 and pageIndex 3, no request is made and the load-more
                // indicator is simply closed.
                if (pageIndex < pageCount) {
                    ++pageIndex
                    loadData()
                } else {
                    noCouponRecy.finishLoadmore()
                }
            }
        })

        noCouponRecy.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                // Resetting to 1 makes the success handler clear the list before adding, so a
                // refresh replaces rows instead of appending them.
                pageIndex = 1
                loadData()
            }
        })
        noCouponRecy.showLoading()
        loadData()
    }


    fun loadData() {
        couponPresenter.MyQueryCoupon(pageIndex, "1", Consumer<BaseResponse<MyCoupon>> {
            if (it.isSuccess) {
                // pageCount is overwritten from pageList.size on every success, so the load-more
                // bound follows the latest response.
                pageCount = Integer.valueOf(it.result.pageList.size)
                // The empty view is shown only when the first page has no items; an empty later
                // page falls through and appends nothing.
                if (it.result.pageList.list.isEmpty() && pageIndex == 1) {
                    noCouponRecy.showEmpty("好穷啊,什么都没有!", "coupon")
                } else {
                    noCouponRecy.finishLoading()
                    noCouponRecy.finishRefresh()
                    if (pageIndex == 1) {
                        noCouponAdapter.list.clear()
                    }
                    noCouponAdapter.list.addAll(it.result.pageList.list)
                    noCouponAdapter.notifyDataSetChanged()
                    EventBus.getDefault().post(
                            TitleCouponEvents(it.result.expireNum.toString(),
                                    it.result.unUseNum.toString(),
                                    it.result.usedNum.toString()))
                }
            } else {
                // A response that is not a success shows its msg in the empty view.
                noCouponRecy.showEmpty(it.msg, "coupon")
            }
        }, Consumer<Throwable> {
            // Errors from the request show the error view and are logged.
            noCouponRecy.showError(it)
            Log.d("TAG", "", it)
        })
    }

}
