/*
 * Shows a paged list of the user's coupons fetched with query type "2" through CouponPresenter,
 * and lets the user select and delete them. loadData fills NoCouponAdapter's list, stores three
 * counters and posts them in a TitleCouponEvents. Refresh resets to page 1, and next-page loads
 * advance pageIndex while it is below pageCount. A UCouponEvents received over EventBus turns on
 * delete mode, in which the per-item click flags, the select-all toggle and clicks() are kept in
 * step. The delete button collects the selected ids and asks for confirmation, then isDel sends
 * them, trims the local list and reloads page 1.
 */
package com.solverel.ui.mine.coupon.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.common.views.recyleview.OnListLoadNextPageListener
import com.solverel.ui.mine.coupon.ClickInterface
import com.solverel.ui.mine.coupon.adapter.NoCouponAdapter
import com.solverel.ui.mine.coupon.events.TitleCouponEvents
import com.solverel.ui.mine.coupon.events.UCouponEvents
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_my_coupon_used.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.umeng.analytics.MobclickAgent

class MyCouponUsedFragment : BasePresenterFragment(),IEventBus{
    /**
     * Mirrors the select-all image: true only while chock_image shows ic_check, and every path
     * that swaps that image also sets this.
     */
    var clock=false
    /**
     * Counters from the last successful query, re-posted in TitleCouponEvents; isDel lowers
     * expireNum locally by one per deleted item.
     */
    var expireNum=0
    var unUseNum=0
    var userNum=0
    val noCouponAdapter= NoCouponAdapter("3")
    /**
     * pageIndex is the page to request, starting at 1; pageCount is set from result.pageList.size
     * on each successful load and caps next-page loading.
     */
    var pageIndex=1
    var pageCount=1
    /**
     * Comma-joined couponUseId values of selected items, rebuilt from empty on each delete tap,
     * e.g. "7,9," for two selections.
     */
    var ids=""
    val couponPresenter = CouponPresenter(this)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_coupon_used, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        noCouponAdapter.mContext = activity
        // Leaving delete mode also clears every item's click flag, so returning starts with
        // nothing selected.
        coupon_btn_hide.setOnClickListener {
            rel_del_coupon.visibility= View.GONE
            noCouponAdapter.tag = false
            chock_image.setBackgroundResource(R.mipmap.ic_uncheck)
            clock=false
            Selected(false)
        }
        noCouponRecy.setLayoutManager(LinearLayoutManager(activity!!))
        noCouponRecy.setAdapter(noCouponAdapter)
        // With pageCount 3, pageIndex 2 becomes 3 and loads; once pageIndex is 3, the footer is
        // only closed.
        noCouponRecy.setNextPageListener(object : OnListLoadNextPageListener {
            override fun onLoadNextPage(view: View?) {
                if(pageIndex<pageCount){
                    pageIndex++
                    loadData()
                }else{
                    noCouponRecy.finishLoadmore()
                }
            }
        })
        noCouponRecy.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Page 1 makes loadData clear the list before adding, so a refresh replaces rather
                // than appends.
                pageIndex=1
                loadData()
            }
        })
        noCouponRecy.showLoading()
        loadData()
        chock_rel.setOnClickListener{
            if (clock){
                chock_image.setBackgroundResource(R.mipmap.ic_uncheck)
                clock=false
                Selected(false)
            }else{
                chock_image.setBackgroundResource(R.mipmap.ic_check)
                clock=true
                Selected(true)
            }
        }
        // The adapter calls this when an item is tapped, so the select-all image follows the
        // individual flags.
        noCouponAdapter.clickdel(object : ClickInterface {
            override fun click() {
                clicks()
            }

        })
        coupon_btn_del.setOnClickListener {
            MobclickAgent.onEvent(activity,"coupon_click_del")
            ids=""
            var position = 0
            // Selection lives only in each bean's click flag, so the whole list is scanned.
            while (position < noCouponAdapter.list.size) {
                if (noCouponAdapter.list[position].click){
                    ids = ids  + noCouponAdapter.list[position].couponUseId + ","
                }
                position++
            }
            if(!TextUtils.isEmpty(ids)){
                // Deletion runs only from the dialog's confirm callback; the count string it
                // passes is ignored.
                AlertDialogUtil.showCartFalse(activity,"确认删除此优惠券",object:ShopCartUpdateInterface{
                    override fun onUpdateItem(strCount: String) {
                        isDel()
                    }
                })
            }else{
                ToastUtil.show("请选择要删除的优惠券")
            }

        }

    }
    /**
     * Reached only after ids was checked non-empty, so trimming one character still leaves at
     * least one id.
     */
    fun isDel(){
        // ids ends with a separator comma; drop it before sending
        couponPresenter.MyDelCoupon(ids.substring(0,ids.length-1), Consumer {
            if (it.isSuccess()) {
                // Selected beans are removed from a copy so the adapter list isn't changed while
                // it is being iterated.
                var arr = ArrayList<MyCoupon.PageListBean.ListBean>()
                for (bean in noCouponAdapter.list) {
                    arr.add(bean)
                }
                for (bean in noCouponAdapter.list) {
                    if (bean.click) {
                        expireNum--
                        arr.remove(bean)
                    }
                }
                noCouponAdapter.list.clear()
                noCouponAdapter.list.addAll(arr)
                EventBus.getDefault().post(TitleCouponEvents(expireNum.toString(), unUseNum.toString(), userNum.toString()))
                noCouponAdapter.notifyDataSetChanged()
                ToastUtil.show(it.msg)
                // The local removal gives immediate feedback; reloading page 1 then replaces the
                // list and counters with server values.
                pageIndex=1
                loadData()
            } else {
                ToastUtil.show(it.msg)
            }
        }, Consumer {
            Log.d("TAG","",it)
            ToastUtil.show("删除失败")
        })
    }
    fun loadData(){
        couponPresenter.MyQueryCoupon(pageIndex,"2", Consumer {
            if(it.isSuccess()){
                pageCount=Integer.valueOf(it.result.pageList.size)
                // Only an empty first page shows the empty state; an empty later page appends
                // nothing.
                if(it.result.pageList.list.isEmpty()&&pageIndex==1){
                    noCouponRecy.showEmpty("好穷啊,什么都没有!","coupon")
                }else{
                    noCouponRecy.finishLoading()
                    noCouponRecy.finishRefresh()
                    if(pageIndex==1)
                        noCouponAdapter.list.clear()
                    noCouponAdapter.list.addAll(it.result.pageList.list)
                    // New rows arrive unselected, so the select-all toggle is reset to match.
                    chock_image.setBackgroundResource(R.mipmap.ic_uncheck)
                    clock=false
                    noCouponAdapter.notifyDataSetChanged()
                    expireNum=it.result.expireNum
                    unUseNum=it.result.unUseNum
                    userNum=it.result.usedNum
                    EventBus.getDefault().post(TitleCouponEvents(it.result.expireNum.toString(),it.result.unUseNum.toString(),it.result.usedNum.toString()))
                }
            }else{
                // A non-success response shows the server message in the empty view, while
                // transport errors go to showError.
                noCouponRecy.showEmpty(it.msg,"coupon")
            }
        }, Consumer {
            noCouponRecy.showError(it)
            Log.d("TAG","",it)
        })
    }

    @Subscribe
    fun onEvent(event: UCouponEvents) {
        // Delete mode is entered only when there is something to delete; the adapter's tag is set
        // and the list redrawn.
        if(noCouponAdapter.list.size!=0){
            clock=false
            rel_del_coupon.visibility= View.VISIBLE
            noCouponAdapter.tag = true
            noCouponAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Select-all turns on only when every item is selected, e.g. 3 of 3 but not 2 of 3, and an
     * empty list counts as all selected.
     */
    fun clicks(){
        var falseint=0
        var position = 0
        while (position < noCouponAdapter.list.size) {
            if (noCouponAdapter.list[position].click){
                falseint++
                ids=ids+noCouponAdapter.list[position].couponUseId
            }
            position++
        }
        if(falseint==noCouponAdapter.list.size){
            clock=true
            chock_image.setBackgroundResource(R.mipmap.ic_check)
        }else{
            clock=false
            chock_image.setBackgroundResource(R.mipmap.ic_uncheck)
        }
    }
    /**
     * Sets every item's flag and redraws, leaving clock and the image to the caller.
     */
    fun Selected(istrue:Boolean){
        var position = 0
        while (position < noCouponAdapter.list.size) {
            noCouponAdapter.list[position].click=istrue
            position++
        }
        noCouponAdapter.notifyDataSetChanged()
    }

}
