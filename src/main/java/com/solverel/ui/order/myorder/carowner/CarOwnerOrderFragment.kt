/*
 * Shows one type of car-owner orders in a paged list that supports pull-to-refresh and shows
 * loading, empty and error states. onActivityCreated reads the order type, hooks the adapter's
 * click callback, wires the list in initView and requests page 0. Each response either fills the
 * adapter or switches the list to an empty or error state. The fields pageNumber and pageCount are
 * shared by scroll paging, refresh and the response handler. An item click asks the notify
 * presenter to send a reminder for that order and shows a toast when it succeeds.
 */
package com.solverel.ui.order.myorder.carowner

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.CarOwnerOrderResponse
import com.solverel.common.okhttp.formvp.presenter.CarOwnerOrderPresenter
import com.solverel.common.utils.ToastUtil
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView
import com.calnora.cservice.CBaseReponseBody
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.presenter.CCarOwnerNotifyPresenter

import io.reactivex.functions.Consumer

class CarOwnerOrderFragment : BasePresenterFragment(), CarOwnerOrderAdapter.CarOwnerOrderOnClickLisenter, CBasePresenterView {


    var carOwnerOrderAdapter: CarOwnerOrderAdapter = CarOwnerOrderAdapter()
    var carOwnerOrderPresenter: CarOwnerOrderPresenter = CarOwnerOrderPresenter(this)
    var cCarOwnerNotifyPresenter: CCarOwnerNotifyPresenter = CCarOwnerNotifyPresenter(this)
    /**
     * Holds -1 until onActivityCreated reads it from the "ordertype" argument.
     */
    var type: Int = -1
    var pageNumber: Int = 0
    var pageCount = 0

    /**
     * Builds a separate fragment carrying the type in its arguments. onActivityCreated uses
     * arguments!!, so a fragment created without this bundle throws there.
     */
    fun newInstance(type: Int): Fragment {
        val mfragment = CarOwnerOrderFragment()
        val bundle = Bundle()
        bundle.putInt("ordertype", type)
        mfragment.setArguments(bundle)
        return mfragment
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_car_owner_order, null)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        type = arguments!!.getInt("ordertype")
        carOwnerOrderAdapter.setcarOwnerOrderOnClickLisenter(this)
        initView()
        // The list is put into its loading state after the request is sent. The response handler
        // later replaces that state with finishLoading, showEmpty or showError.
        loadData(type)
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).showLoading()
    }


    fun initView() {
        val manager = LinearLayoutManager(getCurrentActivity())
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView)
                .setLayoutManager(manager)
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView)
                .setAdapter(carOwnerOrderAdapter)
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView)
                .setNextPageListener(OnListLoadNextPageListener {
                    // Paging goes on while the last page was non-empty. One empty page stops it,
                    // and the next scroll to the end shows the end marker instead of sending a
                    // request.
                    if (pageCount > 0) {
                        pageNumber++
                        carOwnerOrderAdapter.showLoadingMore()
                        loadData(type)
                    } else {
                        carOwnerOrderAdapter.showEndPage()
                    }
                })
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView)
                .setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { refresh() })
    }

    /**
     * Requests page pageNumber for the given type. Whether rows are appended or replaced depends
     * on pageNumber when the response arrives.
     */
    fun loadData(type: Int) {
        carOwnerOrderPresenter.loadCarOwnerOrder(
                pageNumber,
                type,
                Consumer<BaseResponse<CarOwnerOrderResponse>> { response ->
                    (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).finishRefresh()
                    if (response.isSuccess) {
                        if (response.result.pageList != null) {
                            // pageCount holds the size of the latest page's list, and paging goes
                            // on while it is above zero. For example, a first page of 10
                            // orders sets pageCount to 10, so scrolling to the end asks for page
                            // 1.
                            pageCount = response.result.pageList.list.size
                            // An empty list counts as "no orders" only on page 0. An empty later
                            // page takes the else branch, which appends nothing and sets pageCount
                            // to 0.
                            if (response.result.pageList.list.isEmpty() && pageNumber == 0) {
                                (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView)
                                        .showEmpty("空空如也，请返回重试")
                            } else {
                                (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).finishLoading()
                                // Page 0 clears the old rows first, so a refresh replaces the list
                                // instead of appending duplicates.
                                if (pageNumber == 0) {
                                    carOwnerOrderAdapter.clear()
                                }
                                carOwnerOrderAdapter.addDto(response.result.pageList.list)
                                carOwnerOrderAdapter.notifyDataSetChanged()
                            }
                        } else {
                            (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).showEmpty("空空如也，请返回重试")
                        }
                    } else {
                        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).showEmpty(response.msg)
                    }
                }, Consumer<Throwable> {
            // Request failures, such as network errors, go to the list's error state rather than
            // its empty state.
            it ->
            showError(it)
        })
    }

    /**
     * Shows the throwable in the list's error view and also logs it. Click-request failures use
     * this too, so a failed reminder replaces the whole list with the error state.
     */
    private fun showError(throwable: Throwable) {
        (view!!.findViewById(R.id.swipe_recycler_view) as SwipeRecyclerViewWithStatusView).showError(throwable)
        Log.e(TAG, "error", throwable)
    }

    fun refresh() {
        // Resetting to 0 makes the response handler clear the adapter before adding rows.
        // pageCount is left as is until the response sets it.
        pageNumber = 0
        loadData(type)
    }


    override fun addCarOwnerOrderOnClickLisenter(orderNo: String) {
        // The callback shows the toast only when the boolean result is true. A false result gives
        // no feedback at all.
        cCarOwnerNotifyPresenter.getVipTypeList(orderNo, object : Consumer<CBaseReponseBody<Boolean>> {
            override fun accept(t: CBaseReponseBody<Boolean>) {
                val result = t.result
                if (result)
                    ToastUtil.show("提示：到货提醒已成功发送！")
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                showError(t)
            }
        })
    }


}
