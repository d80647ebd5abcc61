/*
 * Shows a paged coupon list for the store and goods named in the arguments. Pages are fetched
 * through the coupon presenter into a pull-to-refresh list that has loading, empty and error
 * states. onCreate reads the arguments, then onActivityCreated wires up the list and requests page
 * 1. The refresh and load-more listeners and the response callback all share pageNumber and
 * pageCount: refresh resets to page 1, load-more advances only while pageNumber is below
 * pageCount, and the callback clears the adapter list on page 1 and appends on later pages.
 */
package com.solverel.ui.mine.coupon.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solverel.R
import com.solverel.activity.Coupon.Adapter.QuerCouponAdapter
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.QueryCoupon
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView

import io.reactivex.functions.Consumer

/**
 * 店铺优惠券
 */
class QueryCouponFragment : BasePresenterFragment() {

    val couponPresenter = CouponPresenter(this)
    /**
     * The adapter is given the same presenter instance that the fragment uses for loading.
     */
    val querCouponAdapter: QuerCouponAdapter = QuerCouponAdapter(couponPresenter)

    var pageNumber = 1
    /**
     * Set from the response's result size after each successful load. Load-more compares
     * pageNumber against it, so the starting value of 1 blocks load-more until a response arrives.
     */
    var pageCount = 1//总页数
    var storeId: String? = ""
    var goodId: String? = ""

    var goodsIdStr :String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any key missing from the arguments leaves its field null rather than the empty default.
        arguments?.let {
            storeId = arguments!!.getString("storeId")
            goodId = arguments!!.getString("goodId")
            goodsIdStr = arguments!!.getString("goodsIdStr")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_query_coupon, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        loadData()

    }

    /**
     * Must run after onCreateView, because every step looks up the list through view!!, which is
     * null before the view exists.
     */
    fun initViews() {
        querCouponAdapter.mContext = currentActivity
        val linearLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).layoutManager = linearLayoutManager
        view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).adapter = querCouponAdapter
        view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).setNextPageListener(object : OnListLoadNextPageListener {
            override fun onLoadNextPage(view: View) {
                // Example: with pageCount 3, pages 2 and 3 are requested; once on page 3, further
                // scrolling only ends the load-more indicator.
                if (pageNumber < pageCount) {
                    pageNumber += 1
                    loadData()
                } else {
                    this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).finishLoadmore()
                }
            }
        })
        view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                // Resetting to 1 makes the response callback clear the adapter list before adding
                // the fresh page.
                pageNumber = 1
                loadData()
            }
        })
        view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).showLoading()
    }

    /**
     * 优惠券列表
     */
    fun loadData() {
        // Only storeId is turned into an empty string; goodId and goodsIdStr are passed as they
        // are, null included.
        if (storeId == null) {
            storeId = ""
        }
        couponPresenter.loadQueryCoupon(storeId, goodId, goodsIdStr, pageNumber, Consumer<BaseResponse<QueryCoupon>> { response ->
            if (response.isSuccess) {
                pageCount = response.result.size
                // An empty first page switches to the empty view, while an empty later page falls
                // through and appends nothing.
                if (response.result.list.isEmpty() && pageNumber == 1) {
                    this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).showEmpty("好穷啊,什么都没有!","coupon")
                } else {
                    if (pageNumber == 1) {
                        querCouponAdapter.list.clear()
                    }
                    querCouponAdapter.list.addAll(response.result.list)
                    querCouponAdapter.notifyDataSetChanged()
                    // Both the initial loading state and any pull-to-refresh indicator are ended
                    // here, whichever one started the load.
                    this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).finishLoading()
                    this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).finishRefresh()
                }

            } else {
                // An unsuccessful response shows its message in the empty view, whatever the page
                // number.
                this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).showEmpty(response.msg,"coupon")
            }

        }, Consumer<Throwable> { this@QueryCouponFragment.showError(it) })
    }
    /**
     * A failed request shows the throwable in the list's error state and also logs it under TAG.
     */
    private fun showError(throwable: Throwable) {
        this@QueryCouponFragment.view!!.findViewById<PullRecyclerViewWithStatusView>(R.id.swipe_recycler_view_coupon).showError(throwable)
        Log.e(TAG, "error", throwable)
    }

}
