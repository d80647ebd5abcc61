/*
 * Loads a paged list of coupons into a RecyclerView, using selection parameters that the host
 * activity passed in its intent. onCreateView reads those extras into fields and then inflates the
 * layout. onActivityCreated wires the adapter and listeners and starts the first load. isDate
 * requests the page in pageIndex with one of two presenter calls, chosen by the coupon flag. Both
 * callbacks handle responses the same way: they fill or extend the adapter's list, set pageCount,
 * and post the abled/disabled counts as a UserCouponEvents on the default EventBus.
 */
package com.solverel.ui.mine.coupon.fragment.forsubmit

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.ui.mine.coupon.adapter.UserCouponAdapter
import com.solverel.ui.mine.coupon.events.UserCouponEvents
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_shop_coupon_used.*
import org.greenrobot.eventbus.EventBus

class NoUserCouponFragment : BasePresenterFragment() {
    var couponId: Long = 0
    var coupon = false
    var couponCheckGoodsIds: String = ""
    var type: String = ""
    var sellStoreIds: String = ""
    var sellStoreMoneys: String = ""

    val noCouponAdapter = UserCouponAdapter("2")
    val couponPresenter: CouponPresenter = CouponPresenter(this)
    /**
     * pageIndex is the page to request next; pageCount comes from the last response, and both
     * starting at 1 blocks load-more until a response arrives.
     */
    var pageIndex = 1
    var pageCount = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The catch swallows any failure, so every field after the read that failed keeps its
        // default.
        try {
            couponId = activity!!.intent.getLongExtra("couponId", 0)//优惠券ID

            coupon = activity!!.intent.getBooleanExtra("coupon", false)
            couponCheckGoodsIds = activity!!.intent.getStringExtra("couponCheckGoodsIds")
            type = activity!!.intent.getStringExtra("type")
            sellStoreIds = activity!!.intent.getStringExtra("sellStoreIds")
            sellStoreMoneys = activity!!.intent.getStringExtra("sellStoreMoneys")
        } catch (e: Exception) {

        }

        return inflater.inflate(R.layout.fragment_shop_coupon_used, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        noCouponAdapter.mContext = activity
        noCouponRecy.layoutManager = LinearLayoutManager(activity!!)
        noCouponRecy.setAdapter(noCouponAdapter)
        noCouponRecy.setBackgroundColor(resources.getColor(R.color.Background))
        isDate()
        // Load-more only advances while pages remain: with pageCount 3, pageIndex goes 1→2→3, and
        // at 3 the listener just ends the load-more animation.
        noCouponRecy.setNextPageListener {
            if (pageIndex < pageCount) {
                pageIndex += 1
                isDate()
            } else
                noCouponRecy.finishLoadmore()
        }
        // Resetting to page 1 makes the callback clear the adapter list before adding, so a
        // refresh replaces the list rather than appending to it.
        noCouponRecy.setOnRefreshListener { refreshLayout ->
            pageIndex = 1
            isDate()
        }
        noCouponRecy.showLoading()
    }

    fun isDate() {
        if (coupon) {
            // Both branches send the same arguments, with page size 100 and the literal 1, and
            // differ only in the presenter method called.
            couponPresenter.useCouponFree(couponId, pageIndex, 100, sellStoreIds, sellStoreMoneys,
                    couponCheckGoodsIds, 1, Consumer { response ->
                if (response.isSuccess) {
                    // The empty view appears only for an empty first page; an empty later page
                    // falls through, adds nothing and still updates pageCount.
                    if (response.result.pageList.list.isEmpty() && pageIndex == 1) {
                        noCouponRecy.showEmpty("好穷啊,什么都没有!","coupon")
                    } else {
                        noCouponRecy.finishLoading()
                        noCouponRecy.finishRefresh()
                        // The next-page listener compares pageIndex with this value.
                        pageCount = response.result.pageList.size
                        if (pageIndex == 1)
                            noCouponAdapter.list.clear()
                        noCouponAdapter.list.addAll(response.result.pageList.list)
                        noCouponAdapter.notifyDataSetChanged()
                        EventBus.getDefault().post(UserCouponEvents(response.result.abledNum,response.result.disabledNum))
                    }
                } else {
                    // A non-success response shows the server message in the empty view and leaves
                    // the adapter list unchanged.
                    noCouponRecy.showEmpty(response.msg,"coupon")
                }
            }, Consumer { e ->
                noCouponRecy.showError(e)
                // Transport errors show the error view and are logged at debug level.
                Log.d("TAG", "", e)
            })
        } else {
            // This handler repeats the coupon branch, so a change to the response handling must be
            // made in both.
            couponPresenter.userCoupon(couponId, pageIndex, 100, sellStoreIds, sellStoreMoneys,
                    couponCheckGoodsIds, 1, Consumer { response ->
                if (response.isSuccess) {
                    if (response.result.pageList.list.isEmpty() && pageIndex == 1) {
                        noCouponRecy.showEmpty("好穷啊,什么都没有!","coupon")
                    } else {
                        noCouponRecy.finishLoading()
                        noCouponRecy.finishRefresh()
                        pageCount = response.result.pageList.size
                        if (pageIndex == 1)
                            noCouponAdapter.list.clear()
                        noCouponAdapter.list.addAll(response.result.pageList.list)
                        noCouponAdapter.notifyDataSetChanged()
                        EventBus.getDefault().post(UserCouponEvents(response.result.abledNum,response.result.disabledNum))
                    }
                } else {
                    noCouponRecy.showEmpty(response.msg,"coupon")
                }
            }, Consumer { e ->
                noCouponRecy.showError(e)
                Log.d("TAG", "", e)
            })
        }
    }
}
