/*
 * Shows a paged, refreshable list of coupons, reading its query parameters from the host
 * activity's intent when created. Once the activity exists, the list gets its adapter and the
 * first page is requested. Scrolling to the end loads the next page while pages remain, and
 * pull-to-refresh starts again at page one. The coupon flag picks which presenter query runs. Each
 * non-empty result fills or extends the adapter's list and posts the available and unavailable
 * counts on the default EventBus.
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
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.ui.mine.coupon.adapter.UserCouponAdapter
import com.solverel.ui.mine.coupon.events.UserCouponEvents
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_shop_coupon_used.*
import org.greenrobot.eventbus.EventBus

class UserCouponFragment : BasePresenterFragment(), IEventBus {
    var couponId: Long = 0
    var couponCheckGoodsIds: String = ""
    /**
     * One-based page cursor shared by the scroll listener, the refresh listener and isDate;
     * refresh resets it to 1, which also makes the next response clear the list.
     */
    var pageIndex = 1
    /**
     * Starting at 1 means no further page is requested until a response sets the real count.
     */
    var pageCount = 1
    var coupon: Boolean = false
    var sellStoreIds:String = ""
    var sellStoreMoneys:String = ""
    var type = ""
    val couponPresenter = CouponPresenter(this)
    val noCouponAdapter: UserCouponAdapter = UserCouponAdapter("1")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null for a missing key, and assigning null to these non-null
        // String fields throws; the catch swallows that, so any field after the failing line keeps
        // its default.
        try {
            couponId = activity!!.intent.getLongExtra("couponId", 0L)
            coupon = activity!!.intent.getBooleanExtra("coupon",false)
            couponCheckGoodsIds = activity!!.intent.getStringExtra("couponCheckGoodsIds")
            type = activity!!.intent.getStringExtra("type")
            sellStoreIds = activity!!.intent.getStringExtra("sellStoreIds")
            sellStoreMoneys = activity!!.intent.getStringExtra("sellStoreMoneys")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop_coupon_used, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter receives the context before it is attached to the list.
        noCouponAdapter.mContext = activity
        noCouponRecy.layoutManager = LinearLayoutManager(activity!!)
        noCouponRecy.adapter = noCouponAdapter
        noCouponRecy.setBackgroundColor(resources.getColor(R.color.Background))
        isDate()
        noCouponRecy.setNextPageListener {
            // Example: with pageCount 3, two scrolls load pages 2 and 3; at pageIndex 3 the
            // load-more indicator is simply finished.
            if (pageIndex < pageCount) {
                pageIndex++
                isDate()
            } else {
                noCouponRecy.finishLoadmore()
            }
        }
        noCouponRecy.setOnRefreshListener {
            pageIndex = 1
            isDate()
        }
        noCouponRecy.showLoading()
    }

    // Loads the current page of coupons, either the free-use list or the user's own list.
    fun isDate() {
        if (coupon) {
            // Asks for 100 items per page; the other arguments come from the intent extras read in
            // onCreate.
            couponPresenter.useCouponFree(couponId, pageIndex, 100, sellStoreIds, sellStoreMoneys, couponCheckGoodsIds,0, Consumer {
                if (it.isSuccess) {
                    // Only an empty first page shows the empty state; an empty later page falls
                    // through and appends nothing.
                    if (it.result.pageList.list.isEmpty() && pageIndex == 1) {
                        noCouponRecy.showEmpty("好穷啊,什么都没有!", "coupon")
                    } else {
                        noCouponRecy.finishLoading()
                        noCouponRecy.finishRefresh()
                        // The next-page listener compares this value with pageIndex to decide
                        // whether more pages exist.
                        pageCount = it.result.pageList.size
                        // Page one replaces the list so a refresh does not duplicate entries;
                        // later pages append.
                        if (pageIndex == 1) {
                            noCouponAdapter.list.clear()
                        }
                        noCouponAdapter.list.addAll(it.result.pageList.list)
                        noCouponAdapter.notifyDataSetChanged()
                        // Posts the counts on every loaded page so subscribers stay current.
                        EventBus.getDefault().post(UserCouponEvents(it.result.abledNum,it.result.disabledNum))
                    }
                } else {
                    // A server-side failure shows its message in the empty view rather than the
                    // error view.
                    noCouponRecy.showEmpty(it.msg, "coupon")
                }
            }, Consumer {
                // Request or stream errors go to the error view and are logged.
                noCouponRecy.showError(it)
                Log.d("TAG", "", it)
            })
        } else {
            // Uses the same result handling as the branch above; only the presenter query differs.
            couponPresenter.userCoupon(couponId, pageIndex, 100, sellStoreIds, sellStoreMoneys, couponCheckGoodsIds,0, Consumer {
                if (it.isSuccess) {
                    if (it.result.pageList.list.isEmpty() && pageIndex == 1) {
                        noCouponRecy.showEmpty("好穷啊,什么都没有!", "coupon")
                    } else {
                        noCouponRecy.finishLoading()
                        noCouponRecy.finishRefresh()
                        pageCount = it.result.pageList.size
                        if (pageIndex == 1) {
                            noCouponAdapter.list.clear()
                        }
                        noCouponAdapter.list.addAll(it.result.pageList.list)
                        noCouponAdapter.notifyDataSetChanged()
                        EventBus.getDefault().post(UserCouponEvents(it.result.abledNum,it.result.disabledNum))
                    }
                } else {
                    noCouponRecy.showEmpty(it.msg, "coupon")
                }
            }, Consumer {
                noCouponRecy.showError(it)
                Log.d("TAG", "", it)
            })
        }
    }
}
