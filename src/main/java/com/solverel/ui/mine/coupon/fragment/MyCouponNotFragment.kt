/*
 * Shows a paged, pull-to-refresh list of coupons in which the user can check items and delete them
 * in bulk. loadData fills the shared adapter list page by page and posts the three coupon counts
 * as a TitleCouponEvents. A CouponEvents turns on edit mode and shows the delete bar. The per-item
 * checkboxes, the select-all box (tracked by clock) and the ids string are kept in step by
 * Selected, clicks and the delete button. isDel sends ids to the server and then removes the
 * checked items locally.
 */
package com.solverel.ui.mine.coupon.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView
import com.solverel.ui.mine.coupon.ClickInterface
import com.solverel.ui.mine.coupon.adapter.NoCouponAdapter
import com.solverel.ui.mine.coupon.events.CouponEvents
import com.solverel.ui.mine.coupon.events.TitleCouponEvents
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyCouponNotFragment : BasePresenterFragment(), IEventBus {
    /**
     * Select-all state; it must match the chock_image icon, so every change here is paired with a
     * setBackgroundResource call.
     */
    var clock = false
    /**
     * Mirrors the three server counts so isDel can re-post the title event after a local delete
     * without reloading.
     */
    var expireNum = 0
    var unUseNum = 0
    var userNum = 0
    val couponPresenter = CouponPresenter(this)
    val noCouponAdapter = NoCouponAdapter("1")
    /**
     * pageIndex is the page being requested; pageCount is the bound it is compared against before
     * the next page is loaded.
     */
    var pageIndex = 1
    var pageCount = 1
    /**
     * Comma-separated couponUseId values; the delete button builds it and isDel reads it, so the
     * button must run first.
     */
    var ids = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_coupon_not, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view!!
        noCouponAdapter.mContext = activity
        // Leaves edit mode: hides the delete bar, sets the adapter's tag to false, and clears
        // every item's check and the select-all box.
        view.findViewById<TextView>(R.id.coupon_btn_hide).setOnClickListener {
            view.findViewById<RelativeLayout>(R.id.rel_del_coupon).visibility = View.GONE
            noCouponAdapter.tag = false
            view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_uncheck)
            clock = false
            Selected(false)
        }
        view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).layoutManager = LinearLayoutManager(activity!!)
        view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).setAdapter(noCouponAdapter)
        with(view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy)) {
            // Example: with pageIndex 2 and pageCount 3, page 3 is loaded; at 3 of 3, only the
            // load-more spinner is stopped.
            setNextPageListener {
                if (pageIndex < pageCount) {
                    pageIndex = pageIndex.inc()
                    loadData()
                } else view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).finishLoadmore()
            }
        }
        // A refresh resets to page 1, so loadData clears the list before adding the new rows.
        view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).showLoading()
        loadData()
        // Toggles select-all and pushes the new state onto every item through Selected.
        view.findViewById<RelativeLayout>(R.id.chock_rel).setOnClickListener {
            if (clock) {
                view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_uncheck)
                clock = false
                Selected(clock)
            } else {
                view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_check)
                clock = true
                Selected(clock)
            }
        }
        // Each time an item's checkbox changes, clicks recomputes whether all items are now
        // checked.
        noCouponAdapter.clickdel(object : ClickInterface {
            override fun click() {
                clicks()
            }
        })
        view.findViewById<TextView>(R.id.coupon_btn_del).setOnClickListener {
            MobclickAgent.onEvent(activity, "coupon_click_del")
            // ids is reset before it is rebuilt, which discards anything clicks appended. Example:
            // checked ids 12 and 15 give "12,15,".
            ids = ""
            for (i in 0..(noCouponAdapter.list.size - 1)) {
                if (noCouponAdapter.list[i].click) ids += "${noCouponAdapter.list[i].couponUseId},"
            }
            if (!TextUtils.isEmpty(ids)) {
                // Nothing is deleted until the dialog calls onUpdateItem, which runs isDel.
                AlertDialogUtil.showCartFalse(activity, "确认删除此优惠券", object : ShopCartUpdateInterface {
                    override fun onUpdateItem(strCount: String) {
                        isDel()
                    }
                })
            } else ToastUtil.show("请选择要删除的优惠券")
        }
    }

    /**删除选中的优惠券*/
    fun isDel() {
        // On success, the checked rows are removed from a copy rather than from the list being
        // iterated, and the copy then replaces the adapter's list.
        couponPresenter.MyDelCoupon(ids.substring(0, ids.length), Consumer {
            if (it.isSuccess) {
                var list = ArrayList<MyCoupon.PageListBean.ListBean>()
                noCouponAdapter.list.forEach {
                    list.add(it)
                }
                noCouponAdapter.list.forEach {
                    if (it.click) {
                        // unUseNum is decremented once per removed item. Example: with a count of
                        // 5 and 2 items checked, 3 is posted.
                        unUseNum = unUseNum.dec()
                        list.remove(it)
                    }
                }
                noCouponAdapter.list.clear()
                noCouponAdapter.list.addAll(list)
                EventBus.getDefault().post(TitleCouponEvents(expireNum.toString(), unUseNum.toString(), userNum.toString()))
                noCouponAdapter.notifyDataSetChanged()
            } else ToastUtil.show(it.msg)
        }, Consumer {
            Log.d("TAG", "", it)
            ToastUtil.show("删除失败,请稍后重试")
        })
    }

    /**加载优惠券列表*/
    fun loadData() {
        // The first callback handles a parsed response, and the second handles a request error by
        // showing the error state.
        couponPresenter.MyQueryCoupon(pageIndex, "0", Consumer {
            val view = view!!
            if (it.isSuccess) {
                // The page bound comes from result.pageList.size and is compared with pageIndex by
                // the next-page listener.
                pageCount = Integer.valueOf(it.result.pageList.size)
                // The empty view is shown only for an empty first page; an empty later page falls
                // to the else branch and appends nothing.
                if (it.result.pageList.list.isEmpty() && pageIndex == 1)
                    view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).showEmpty("好穷啊,什么都没有!", "coupon")
                else {
                    view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).finishLoading()
                    view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).finishRefresh()
                    if (pageIndex == 1) noCouponAdapter.list.clear()
                    noCouponAdapter.list.addAll(it.result.pageList.list)
                    // New rows arrive unchecked, so the select-all box is reset to match.
                    view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_uncheck)
                    clock = false
                    noCouponAdapter.notifyDataSetChanged()
                    expireNum = it.result.expireNum
                    unUseNum = it.result.unUseNum
                    userNum = it.result.usedNum
                    EventBus.getDefault().post(TitleCouponEvents(it.result.expireNum.toString(), it.result.unUseNum.toString(), it.result.usedNum.toString()))
                }
            } else view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).showEmpty(it.msg, "coupon")
        }, Consumer {
            val view = view!!
            view.findViewById<PullRecyclerViewWithStatusView>(R.id.noCouponRecy).showError(it)
            Log.d("TAG", "", it)
        })
    }

    @Subscribe
    fun onEvent(event: CouponEvents) {
        // Edit mode is entered only when there are coupons; with an empty list the event is
        // ignored.
        if (noCouponAdapter.list.size > 0) {
            clock = false
            val view = view!!
            view.findViewById<RelativeLayout>(R.id.rel_del_coupon).visibility = View.VISIBLE
            noCouponAdapter.tag = true
            noCouponAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Counts the checked items. If every item is checked, select-all is turned on; otherwise it is
     * turned off. With an empty list, 0 equals 0, so select-all is turned on.
     */
    fun clicks() {
        val view = view!!
        var shops = 0
        for (i in 0..(noCouponAdapter.list.size - 1)) {
            if (noCouponAdapter.list[i].click) {
                shops += 1
                ids += noCouponAdapter.list[i].couponUseId
            }
        }
        if (shops == noCouponAdapter.list.size) {
            clock = true
            view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_check)
        } else {
            clock = false
            view.findViewById<ImageView>(R.id.chock_image).setBackgroundResource(R.mipmap.ic_uncheck)
        }
    }

    /**
     * Sets every item's check flag to b and redraws, which is used both for select-all and for
     * clearing checks on exit.
     */
    fun Selected(b: Boolean) {
        for (i in 0..(noCouponAdapter.list.size - 1)) noCouponAdapter.list[i].click = b
        noCouponAdapter.notifyDataSetChanged()
    }
}
