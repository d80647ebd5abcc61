/*
 * Shows one paged list of second-kill items. The kind of list comes from the "type" argument;
 * pages are loaded through SecondKillPresenter and go into SecondKillAdapter. onActivityCreated
 * reads the type, builds the adapter, wires up the list and asks for page 1. Pull-to-refresh
 * resets to page 1, and scrolling past the end asks for the next page while pageNumber is below
 * pageCount. Each response also stores the login flag, which remind checks before sending a
 * reminder toggle and passing the returned item back to the adapter.
 */
package com.solverel.ui.homepage.secondkill

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.okhttp.formvp.presenter.SecondKillPresenter
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.persistence.FastData
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView
import com.solverel.ui.registerlogin.LoginActivity
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_second_kill.*

class SecondKillFragment : BasePresenterFragment(),SecondKillEventListener  {
    fun newInstance(type: Int):Fragment {
        val fragment=SecondKillFragment()
        val bundle=Bundle()
        bundle.putInt("type",type)
        fragment.setArguments(bundle)
        return fragment

    }

    // Created in onActivityCreated before initView, which attaches it to the list.
    lateinit var  secondKillAdapter:SecondKillAdapter
    var secondKillPresenter :SecondKillPresenter= SecondKillPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view=inflater.inflate(R.layout.fragment_second_kill,null)
        return view
    }

    // 1-based number of the page most recently requested.
    var pageNumber =1

    // Upper bound for pageNumber, taken from result.size of each response. It starts at 1, so no
    // next page is asked for before the first reply arrives.
    var pageCount =1

    var type=-1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires a bundle holding "type", as newInstance sets it; without one this line throws.
        type=arguments!!.getInt("type")
        secondKillAdapter= SecondKillAdapter(type,this)
        pageNumber=1
        initView()
        loadData()
        swipe_recycler_view.showLoading()
    }

    fun initView() {
        val layoutManager= LinearLayoutManager(getCurrentActivity())
        swipe_recycler_view.layoutManager=layoutManager
        swipe_recycler_view.adapter=secondKillAdapter
        swipe_recycler_view.setNextPageListener(object :OnListLoadNextPageListener{
            override fun onLoadNextPage(view:View?) {
                // For example, pageNumber 2 with pageCount 3 loads page 3; at page 3 of 3 the
                // load-more spinner just stops.
                if (pageNumber < pageCount) {
                    pageNumber++
                    loadData()
                }else{
                    swipe_recycler_view.finishLoadmore()
                }
            }

        })
        swipe_recycler_view.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })

    }
    fun loadData() {
        secondKillPresenter!!.loadSecondKill(pageNumber,type,Consumer { baseResponse->
            swipe_recycler_view.finishRefresh()
            // Saved on every reply so that remind can tell whether to call the server or open the
            // login screen.
            FastData.setIsLogin(baseResponse.isLogin())
            if (baseResponse.isSuccess) {
                if (baseResponse.result.list!=null){
                        pageCount=Integer.valueOf(baseResponse.result.size)
                     // An empty first page shows the empty state. An empty later page falls
                     // through to the else branch and appends nothing.
                     if (baseResponse.result.list.isEmpty()&&pageNumber==1){
                        view_lin.visibility=View.GONE
                        swipe_recycler_view.showEmpty("空空如也，请返回重试")
                    }else{
                        view_lin.visibility=View.VISIBLE
                        swipe_recycler_view.finishLoading()
                        // Page 1 replaces the list, so a refresh does not duplicate rows.
                        if (pageNumber == 1) {
                            secondKillAdapter?.clear()
                        }
                        secondKillAdapter?.addDto(baseResponse.result.list!!)
                        secondKillAdapter.notifyDataSetChanged()
                    }
                }else{
                    view_lin.visibility=View.GONE
                    swipe_recycler_view.showEmpty("空空如也，请返回重试")
                }
            } else {
                view_lin.visibility=View.GONE
                swipe_recycler_view.showEmpty(baseResponse.msg)
            }
        }, Consumer { throwable ->
            if (pageNumber > 1) {
                // Steps back so that the failed page is requested again on the next load-more.
                pageNumber--
            }
            showError(throwable)
        })
    }

    private fun showError(throwable: Throwable) {
        swipe_recycler_view.showError(throwable)
        Log.e(TAG, "error", throwable)
    }

    fun refresh(){
       pageNumber=1
       loadData()
    }

    override fun remind(target: SecondKillItem) {
        if (FastData.isLogin()){
            secondKillPresenter!!.remindSecondKill(target.actId, Consumer {
                if (it.isSuccess) {
                    // The server returns the updated item, and update swaps its row by actId so
                    // the button shows the new remind state.
                    secondKillAdapter?.update(it.result)
                    if (it.result.remind){
                        ToastUtil.showT("设置成功\n\n将在开抢3分钟前提醒您")
                    }else{
                        ToastUtil.showT("提醒已取消\n\n您可能会抢不到哦")
                    }
                }else{
                    ToastUtil.show(it.msg)
                }
            }, Consumer {
                Log.e(TAG, "error", it)
                ToastUtil.show("网络异常，请稍后重试")
            })
        }else{
            LoginActivity.open(context)
        }
    }

}
