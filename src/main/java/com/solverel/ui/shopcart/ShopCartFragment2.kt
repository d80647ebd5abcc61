/*
 * Shows the shopping cart as shop groups of goods and keeps the totals, the select-all state and
 * the checkout payload in step with those groups. shopCart2 fetches through the presenter into
 * list, and notifyDataSetChanged copies list into the adapter on the UI thread, then runs money
 * and shopCartBuy. Those two rebuild the price total, the counts, the selected-id and invalid-id
 * strings and the order bundle. Select-all, per-item selection and delete all call the presenter,
 * and their success callbacks end in notifyDataSetChanged. onResume and onHiddenChanged share
 * hidenFlag and resumeFlag, so when one of them refetches, the next call of the other only resets
 * its flag.
 */
package com.solverel.ui.shopcart

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.entity.SerializableMap
import com.solverel.common.entity.responses.shopcart.GoodsToBuyDto
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse
import com.solverel.common.okhttp.formvp.presenter.ShopCartPresenter
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.DataStatisticsUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.views.menu.ActionDialogContentView
import com.solverel.ui.MainActivity
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity
import com.solverel.ui.order.listen.ShoppingCartBiz
import com.solverel.ui.shopcart.interfaces.ShopCartDeleteInterface
import com.solverel.ui.shopcart.interfaces.ShopCartEvent
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface
import com.solverel.ui.submit.activity.SubmitActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.fragment_shop_cartv2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import solverel.statusbar.StatusBarHelper

/**
 * 购物车
 */
class ShopCartFragment2 : BasePresenterFragment(), IEventBus, ShopCartDeleteInterface {

    /**
     * The adapter below is built with this presenter, so this property must stay declared before
     * shopCartAdpater; Kotlin runs property initializers in declaration order.
     */
    var shopCartPresenter = ShopCartPresenter(this)
    /**
     * The fragment's own copy of the cart groups; each change to it is followed by
     * notifyDataSetChanged, which copies it into the adapter.
     */
    var list = ArrayList<ShoppingCartResponse>()
    var shopCartAdpater = ShopCartAdapter(shopCartPresenter)
    /**
     * Set by shopCartBuy: true when at least one goods item is selected; the delete and settle
     * clicks check it.
     */
    var buyCount = false
    /**
     * True when money counted every shop group as selected; the select-all click then deselects
     * everything instead of selecting.
     */
    var shopChock = false
    /**
     * True when money found every goods item with a non-zero status; select-all is refused in that
     * case.
     */
    var buyFalse = false
    var shopEditAll = false
    /**
     * Comma-terminated ids of the selected goods, e.g. "12,15,", rebuilt by money and sent by the
     * delete button.
     */
    var ids_delete = ""
    /**
     * Always two decimals: 3.5 formats as "3.50" and 0 as "0.00".
     */
    var df = DecimalFormat("######0.00")
    /**
     * Invalid-item count (this one) and total-item count (next line), accumulated in money and
     * reset to zero at its end.
     */
    var ichockFalse1 = 0
    var ichockFalse2 = 0
    /**
     * Holds "orderinfo", rewritten by each shopCartBuy and attached to the SubmitActivity intent
     * by the settle button.
     */
    var bundle = Bundle()
    var hidenFlag = true
    var resumeFlag = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop_cartv2, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // In full-screen mode the root gets top padding from WindowsUtil.getWindowStateHeight so
        // the header is not drawn under the status bar.
        if(StatusBarHelper.isFullScreen(currentActivity)){
            fragment_shop_cart_rel.setPadding(0, WindowsUtil.getWindowStateHeight(activity), 0, 0)
        }
        // The loading state stays until a success or failure callback in shopCart2 calls finish.
        t_status_view.showLoading()
        shopCartAdpater.context = currentActivity
        expandableListView.layoutManager = LinearLayoutManager(currentActivity)
        expandableListView.adapter = shopCartAdpater
        shopCart2()

        // 编辑
        tvEditAll.setOnClickListener {
            // The flag is mirrored into the adapter's vrEditAll, and the bottom bar swaps the
            // totals row for the edit row.
            if (!shopEditAll) {
                shopEditAll = true
                shopCartAdpater.vrEditAll = shopEditAll
                ll_count.visibility = View.GONE
                ll_edit.visibility = View.VISIBLE
            } else {
                ll_count.visibility = View.VISIBLE
                ll_edit.visibility = View.GONE
                shopEditAll = false
                shopCartAdpater.vrEditAll = shopEditAll
            }
            // 设置文字显示内容
            if (tvEditAll.text == "编辑") {
                tvEditAll.text = "完成"
            } else {
                tvEditAll.text = "编辑"
            }
        }

        // 选中删除
        tv_delete.setOnClickListener {
            // buyCount and ids_delete both come from the last recompute, so the dialog deletes
            // exactly what is currently selected.
            if (buyCount) {
                AlertDialogUtil.showCartFalse(activity, "是否确认删除？", object : ShopCartUpdateInterface {
                    override fun onUpdateItem(strCount: String) {
                        delShopCart(ids_delete)
                    }
                })
            } else {
                ToastUtil.show("请选择商品")
            }
        }

        // 全选
        ivSelectAll.setOnClickListener {
            // Three cases: all goods invalid shows a notice only; everything selected sends "0" to
            // clear; otherwise it sends "1" to select.
            if (buyFalse) {
                AlertDialogUtil.showCartFalse(activity, "失效商品不可全选")
            } else if (shopChock) {
                shopCartPresenter.getShopCartClock("0", "", Consumer { t ->
                    if (t.isSuccess) {
                        // After the server accepts, the flags are cleared locally instead of
                        // refetching; money then recomputes the totals from them.
                        for (i in 0 until list.size) {
                            for (j in 0 until list[i].goodsToBuyDtos.size) {
                                list[i].goodsToBuyDtos[j].selected = false
                                list[i].selected = false
                            }
                        }
                        notifyDataSetChanged()
                    }
                }, Consumer { t ->
                    Log.d("TAG", "", t)
                })

            } else {
                shopCartPresenter.getShopCartClock("1", "", Consumer { t ->
                    if (t.isSuccess) {
                        for (i in 0 until list.size) {
                            for (j in 0 until list[i].goodsToBuyDtos.size) {
                                // Only status-0 goods are selected. Groups are flagged regardless,
                                // but money recomputes each group flag from its goods counts.
                                if (list[i].goodsToBuyDtos[j].status == 0) {
                                    list[i].goodsToBuyDtos[j].selected = true
                                }
                                list[i].selected = true
                            }
                        }
                        notifyDataSetChanged()
                    }
                }, Consumer { t ->
                    Log.d("TAG", "", t)
                })
            }
        }

        // 删除商品listener
        shopCartAdpater.itemsDelete = this

        // 结算
        btnSettle.setOnClickListener {
            // The bundle is the one shopCartBuy built at the last recompute.
            if (buyCount) {
                val intent = Intent(activity, SubmitActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                ToastUtil.show("请选择商品")
            }
        }

        // 去逛逛
        bt_go_shopping.setOnClickListener {
            // Brings MainActivity to the front and posts a tab-change event with index 0 on the
            // default bus.
            MainActivity.openSingleTop(activity)
            EventBus.getDefault().post(ActionDialogContentView.HomePageChangeTabEvent(0))
        }

        // 有arguments时，tag不为"0"显示返回按钮，否则隐藏
        if (arguments != null) {
            // The "" default means a missing tag counts as not "0", so the back button is shown.
            if (arguments!!.getString("tag", "") != "0") {
                imageView_break.visibility = View.VISIBLE
                imageView_break.setOnClickListener {
                    activity!!.onBackPressed()
                }
            } else {
                imageView_break.visibility = View.GONE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: onResume refetches and clears hidenFlag; the next onHiddenChanged only sets it
        // back to true, so one visibility change triggers a single fetch.
        if (hidenFlag) {
            resumeFlag = false
            if (!hidden) {
                DataStatisticsUtil.saveData(javaClass.name, "")
                shopCart2()
            }
        } else {
            hidenFlag = true
        }
    }

    override fun onResume() {
        super.onResume()

        // Mirror of onHiddenChanged: after a hide/show refetch, resumeFlag is false, so this call
        // just re-arms it.
        if (resumeFlag) {
            hidenFlag = false
            DataStatisticsUtil.saveData(javaClass.name, "")
            shopCart2()
        } else {
            resumeFlag = true
        }
    }

    override fun onClockCouponItem(ids: String, goodsIdStr: String) {
        // context!! throws if the fragment is no longer attached.
        QueryCouponActivity.openGoodsIdStr(context!!, ids, goodsIdStr)
    }


    // 购物车查询
    fun shopCart2() {
        // On success the screen returns to non-editing mode first; the success and failure paths
        // both finish the loading view.
        shopCartPresenter.getShopCart(Consumer { t ->
            if (t.isSuccess) {

                // 界面恢复为非编辑模式，显示“编辑”
                ll_count.visibility = View.VISIBLE
                ll_edit.visibility = View.GONE
                tvEditAll.text = "编辑"
                tvEditAll.visibility = View.VISIBLE
                shopEditAll = false
                shopCartAdpater.vrEditAll = shopEditAll

                // A null or empty result clears list and shows the empty-cart layout with the
                // plain title.
                if (t.result != null && t.result.size > 0) {
                    //更新商品UI布局
                    expandableListView.visibility = View.VISIBLE
                    rlShoppingCartEmpty.visibility = View.GONE
                    rlBottomBar.visibility = View.VISIBLE

                    list.clear()
                    list.addAll(t.result)
                    notifyDataSetChanged()
                } else {
                    list.clear()
                    notifyDataSetChanged()
                    tvEditAll.visibility = View.GONE
                    expandableListView.visibility = View.GONE
                    rlShoppingCartEmpty.visibility = View.VISIBLE
                    rlBottomBar.visibility = View.GONE
                    tvTitle.text = "购物车"
                }
            }

            // Checked because the synthetic view lookup may return null, for example after the
            // view is gone.
            if (t_status_view != null) {
                t_status_view.finish()
            }
        }, Consumer { t ->
            if (t_status_view != null) {
                t_status_view.finish()
            }
            Log.d("TAG", "", t)
        })

        if (t_status_view != null) {
            // The refresh listener is set again on each query; pulling down reruns shopCart2.
            t_status_view.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    try {
                        shopCart2()
                    } catch (e: Exception) {
                        Log.e(TAG, "error", e)
                    }
                }
            })
        }
    }

    // 删除
    fun delShopCart(ids: String) {

        // 多个的ids
        shopCartPresenter.getShopCartDelete(ids, Consumer { t ->
            if (t.isSuccess) {

                // Comma-terminated input drops its last character before splitting: "3,7," becomes
                // ["3","7"]. Input without a comma, such as "5", becomes ["5"].
                var idList = if (ids.toCharArray().contains(',')) ids.subSequence(0, ids.length - 1).split(",") else listOf(ids)

                // Matches are collected first and removed afterwards, so no goods list is changed
                // while it is being iterated.
                val deleteList = ArrayList<GoodsToBuyDto>()

                idList.forEach {
                    for (shoppingCartResponse in list) {
                        for (goodsToBuyDtoTemp in shoppingCartResponse.goodsToBuyDtos) {
                            if (goodsToBuyDtoTemp.id == it) {
                                deleteList.add(goodsToBuyDtoTemp)
                            }
                        }
                    }
                }

                // Each matched item is removed from every group by equality; groups left empty are
                // dropped next.
                deleteList.forEach {
                    list.forEach{ shoppingCartResponse ->
                        shoppingCartResponse.goodsToBuyDtos.remove(it)
                    }
                }

                val remainList = list.filter { shoppingCartResponse ->
                    shoppingCartResponse.goodsToBuyDtos.isNotEmpty()
                }
                list.clear()
                list.addAll(remainList)

                notifyDataSetChanged()

            } else {
                // When the delete fails, the invalid-id string on the presenter is cleared.
                shopCartPresenter.shopCartCount = ""
            }

            // The server message is shown whether or not the delete succeeded.
            ToastUtil.show(t.msg)
        }, Consumer { t ->
            Log.d("TAG", "", t)
        })
    }

    @Subscribe
    fun onEvent(event: ShopCartEvent) {
        // Redraws from the current list without fetching.
        notifyDataSetChanged()
    }

    override fun onDeleteItem(ids: String) {
        //使用set先去重，再重新拼接
        val t1 = HashSet<String>()
        for (sid in ids.split(",")) {
            t1.add(sid)
        }
        var tids: String = ""
        for (sid in t1) {
            if (!TextUtils.isEmpty(sid)) {
                tids = "$tids$sid,"
            }
        }

        delShopCart(tids )
    }

    // 清空失效商品：确认后删除shopCartPresenter.shopCartCount中的失效商品
    override fun onClearAllItem() {
        // Runs the clear-invalid-goods click directly on the adapter's behalf, with the list view
        // as the clicked view.
        ClearInvalidGoodsListener(shopCartAdpater).onClick(expandableListView)
    }

    // 价格，删除时用
    @SuppressLint("SetTextI18n")
    fun money(result: List<ShoppingCartResponse>) {
        // These accumulators are rebuilt from scratch on each call; nothing carries over from the
        // previous selection.
        shopCartPresenter.shopCartCount = ""
        ids_delete = ""
        var countMoney = 0.00
        var selectGoodsCount = 0
        var allClockCount = 0
        var selectClockCount = 0

        // 多层循环
        for (n in result.indices) {
            var selectGoodsClockCount = 0
            var goodsClockCount = 0
            for (m in 0 until result[n].goodsToBuyDtos.size) {

                // status为0计入可选商品数，否则id记入shopCartPresenter.shopCartCount
                if (result[n].goodsToBuyDtos[m].status == 0) {
                    goodsClockCount++
                } else {
                    shopCartPresenter.shopCartCount += result[n].goodsToBuyDtos[m].id + ","
                    ichockFalse1++
                }

                // 计算选中商品数
                if (result[n].goodsToBuyDtos[m].selected) {
                    selectGoodsClockCount++   //局部计算
                    selectClockCount++ //全部计算
                    countMoney += result[n].goodsToBuyDtos[m].price * result[n].goodsToBuyDtos[m].count.toDouble()
                    ids_delete += result[n].goodsToBuyDtos[m].id + ","
                }

                allClockCount++  //全部计算
                ichockFalse2++

                //  判断店铺全选
                result[n].selected = selectGoodsClockCount == goodsClockCount
            }

            // 判断全选店铺
            if (result[n].selected) {
                selectGoodsCount++
            }
        }

        // 全部商品为失效时不可全选
        buyFalse = ichockFalse1 == ichockFalse2
        if (buyFalse) {
            ShoppingCartBiz.checkItem(false, ivSelectAll)
        } else {
            // Select-all shows as checked only when every group counted as selected.
            if (selectGoodsCount == result.size) {
                shopChock = true
                ShoppingCartBiz.checkItem(shopChock, ivSelectAll)
            } else {
                shopChock = false
                ShoppingCartBiz.checkItem(shopChock, ivSelectAll)
            }
        }

        ichockFalse2 = 0
        ichockFalse1 = 0
        if (selectClockCount > 0) {
            btnSettle.text = "结算(" + selectClockCount + ")"

        } else {
            btnSettle.text = "结算(" + selectClockCount + ")"
        }

        if (allClockCount > 0) {
            tvTitle.text = "购物车($allClockCount)"
        } else {
            tvTitle.text = "购物车($allClockCount)"
        }
        // The total goes through a String and back to Double before df gives it two decimals.
        tvCountMoney.setPrice(df.format(countMoney.toString().toDouble()).toString())
        tvCountMoney.setAllTextColor(R.color.BackgroudRed)
        tvCountMoney.setTextSize(10, 18, 10)
    }

    /**
     * Builds {"orderList": [{"orderGoodsList": [item, ...]}, ...]}, where each item carries
     * toBuyId, goodsId, count as a String, skuId from standardCfg, and price. If nothing is
     * selected, the map stays empty and buyCount stays false.
     */
    fun shopCartBuy(result: List<ShoppingCartResponse>) {

        MobclickAgent.onEvent(activity, "c_click_js")

        buyCount = false

        val orderInfoMap: MutableMap<String, Any?> = HashMap()

        val shopOrderListList: MutableList<Any> = ArrayList()

        for (i in result.indices) {
            val shopOrderListMap: MutableMap<String, Any?> = HashMap()

            val orderGoodsListList: MutableList<Any> = ArrayList()

            for (t in 0 until result[i].goodsToBuyDtos.size) {
                if (result[i].goodsToBuyDtos[t].selected) {

                    val orderGoodsTemp = HashMap<String, Any?>()
                    orderGoodsTemp["toBuyId"] = result[i].goodsToBuyDtos[t].id
                    orderGoodsTemp["goodsId"] = result[i].goodsToBuyDtos[t].goodsId
                    orderGoodsTemp["count"] = result[i].goodsToBuyDtos[t].count.toString()
                    orderGoodsTemp["skuId"] = result[i].goodsToBuyDtos[t].standardCfg
                    orderGoodsTemp["price"] = result[i].goodsToBuyDtos[t].price


                    orderGoodsListList.add(orderGoodsTemp)
                    buyCount = true
                }
            }

            // Only groups with at least one selected item are added to orderList.
            if (!TextUtils.isEmpty(orderGoodsListList.toString()) && orderGoodsListList.size > 0) {
                shopOrderListMap["orderGoodsList"] = orderGoodsListList
                shopOrderListList.add(shopOrderListMap)

                orderInfoMap["orderList"] = shopOrderListList
            }
        }

        // The map is wrapped in SerializableMap so it fits putSerializable, and it replaces any
        // earlier "orderinfo".
        val map = SerializableMap()
        map.map = orderInfoMap
        bundle.putSerializable("orderinfo", map)
    }

    override fun onClockItem(tag: String, ids: String) {
        // Unlike select-all, this success path changes no selected flags in list before redrawing.
        shopCartPresenter.getShopCartClock(tag, ids, Consumer { t ->
            if (t.isSuccess) {
                notifyDataSetChanged()
            }
        }, Consumer { t ->
            Log.d("TAG", "", t)
        })
    }

    /**
     * Copies the fragment's list into the adapter and recomputes totals on the UI thread. money()
     * must run before shopCartCount is set, because it rebuilds shopCartPresenter.shopCartCount from
     * scratch. shopCartBuy() refreshes the bundle the settle button sends.
     */
    fun notifyDataSetChanged() {
        // activity!! throws if the fragment has been detached when this runs.
        activity!!.runOnUiThread {
            shopCartAdpater.list.clear()
            shopCartAdpater.list.addAll(list)
            // The empty branch skips money and shopCartBuy, so buyCount, the totals and the bundle
            // keep their last values.
            if (list.size > 0) {
                expandableListView.visibility = View.VISIBLE
                rlShoppingCartEmpty.visibility = View.GONE
                rlBottomBar.visibility = View.VISIBLE
                money(list)
                shopCartBuy(list)
                shopCartAdpater.shopCartCount = shopCartPresenter.shopCartCount
                shopCartAdpater.notifyDataSetChanged()
            } else {
                tvEditAll.visibility = View.GONE
                expandableListView.visibility = View.GONE
                rlShoppingCartEmpty.visibility = View.VISIBLE
                rlBottomBar.visibility = View.GONE
                tvTitle.text = "购物车"
            }
        }
    }
}
