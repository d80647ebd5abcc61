/*
 * Shows a store's VIP-price progress panel on a product detail screen, driven by VipPriceEvent
 * posts received through EventBus. onEvent either hides the panel or passes the event's shop data
 * to the one-argument vipPriceType on the main thread. That method fills the threshold labels and
 * sets the ElasticProgressBar from orders or money spent against the configured threshold. Only
 * once progress reaches 100% does it call the three-argument vipPriceType, which fills and reveals
 * the apply-status line under the bar.
 */
package com.solverel.ui.productdetail.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solverel.R
import com.solverel.common.base.BasePresenterFragment
import com.solverel.common.base.eventbus.IEventBus
import com.solverel.common.entity.ShopProDuctBean
import com.solverel.common.utils.HandlerUtil
import com.solverel.common.views.ElasticProgressBar
import com.solverel.ui.productdetail.activity.VIPActivity
import com.solverel.ui.productdetail.event.VipPriceEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe

/**
 * vip价格
 */
class ViP_PriceFragment : BasePresenterFragment(), IEventBus {
    /**
     * Formats money to two decimals with at least one integer digit, e.g. 5.0 becomes "5.00" and
     * 1234.5 becomes "1234.50"; only the money branch uses it.
     */
    internal var df = DecimalFormat("######0.00")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragemnt_vip_price, null)
    }


    /**
     * isShow true only hides the panel; false rebuilds it from event.shopData.
     */
    @Subscribe
    fun onEvent(event: VipPriceEvent) {
        if (event.isShow) {
            requireView()!!.findViewById<LinearLayout>(R.id.lin_vip_shop).visibility = View.GONE
        } else {
            // Observable.just hands the event to the main thread, so view updates run there
            // whichever thread posted it; errors are only logged.
            Observable.just(event).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ event ->
                vipPriceType(event.shopData)
                // This must run after vipPriceType, which may have set the panel VISIBLE; hiding
                // it afterwards keeps it hidden for guests or unaudited users.
                if (!event.shopData.isLogin || !event.shopData.isAudit) {//如果没有显示 必须要隐藏
                    requireView()!!.findViewById<LinearLayout>(R.id.lin_vip_shop).visibility = View.GONE
                }
            }, { throwable ->
                Log.d("TAG", "", throwable)
            })
        }

    }


    /**
     * Picks the progress source from getVipConfigType(): "1" compares totalOrderNum with
     * vipConfigVlaue, "2" compares totalOrderMoney with it, and any other value hides the panel.
     */
    fun vipPriceType(result: ShopProDuctBean.ResultBean) {
        if (result.isVip) {
            requireView()!!.findViewById<LinearLayout>(R.id.lin_vip_shop).visibility = View.GONE
        } else {
            requireView()!!.findViewById<LinearLayout>(R.id.lin_vip_shop).visibility = View.VISIBLE
        }
        // The status line stays hidden unless progress reaches 100%, where the three-argument
        // overload sets its text and makes it visible again.
        requireView()!!.findViewById<TextView>(R.id.text_vip_btn).visibility = View.GONE
        // Order-count threshold: the labels read the threshold as a number of orders ("单").
        if (result.getVipConfigType() == "1") {
            requireView()!!.findViewById<TextView>(R.id.text_vip_name).setText("满" + result.vipConfigVlaue + "单即可申请店铺V1会员价")
            requireView()!!.findViewById<TextView>(R.id.vip_num_shop_add).setText(result.vipConfigVlaue + "单")
            // Left end of the bar is always labelled zero; the right end holds the threshold.
            requireView()!!.findViewById<TextView>(R.id.vip_num_shop_).setText("0单")
            // Percentage of the threshold reached, e.g. 3 orders against "10" gives 30f, which the
            // last branch below passes straight to setProgress.
            val percentage = result.totalOrderNum.toFloat() / result.vipConfigVlaue.toFloat() * 100
            // The runnable reads the captured percentage rather than its args.
            HandlerUtil.post(object : HandlerUtil.ArgsRunnable(percentage) {
                override fun run(vararg args: Any) {
                    // At or above 100% the bar is set to 100, and the status line reports the
                    // order count and store name.
                    if (percentage >= 100) {
                        //如果大于一百
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(100f)
                        }
                        vipPriceType("您已消费满" + result.totalOrderNum + "单，可以申请" + result.storeName + "的会员价了！", result.vipStatus, result)
                    } else if (percentage == 0f) {
                        //显示0
                        try {
                            if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                                // Zero progress calls start() instead of setProgress, inside a try
                                // whose exceptions are dropped.
                                requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).start()
                            }
                        } catch (e: Exception) {
                        }

                    } else if (percentage < 0.1) {
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(0.1f)
                        }

                    } else {
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(percentage)
                        }
                    }
                }
            })
        } else if (result.getVipConfigType() == "2") {
            // Money threshold: the same steps as the order branch, with labels in yuan ("元").
            requireView()!!.findViewById<TextView>(R.id.text_vip_name).setText("满" + result.vipConfigVlaue + "元即可申请店铺V1会员价")
            requireView()!!.findViewById<TextView>(R.id.vip_num_shop_add).setText(result.vipConfigVlaue + "元")
            requireView()!!.findViewById<TextView>(R.id.vip_num_shop_).setText("0元")
            // e.g. 250.5 spent against "200" gives 125.25, which takes the 100% branch.
            val percentage = result.totalOrderMoney.toFloat() / result.vipConfigVlaue.toFloat() * 100
            HandlerUtil.post(object : HandlerUtil.ArgsRunnable(percentage) {
                override fun run(vararg args: Any) {
                    if (percentage >= 100) {
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(100f)
                        }
                        // The amount goes through df, so 250.5 is shown as "250.50".
                        vipPriceType("您已消费满" + df.format(result.totalOrderMoney.toDouble()) + "元，可以申请" + result.storeName + "的会员价了! ", result.vipStatus, result)
                    } else if (percentage == 0f) {
                        try {
                            if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                                requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).start()
                            }
                        } catch (e: Exception) {
                        }

                    } else if (percentage < 0.1) {
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(0.1f)
                        }

                    } else {
                        if (requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar) != null) {
                            requireView()!!.findViewById<ElasticProgressBar>(R.id.elastic_progress_bar).setProgress(percentage)
                        }

                    }
                }
            })
        } else {
            // Any config type other than "1" or "2" hides the whole panel.
            requireView()!!.findViewById<LinearLayout>(R.id.lin_vip_shop).visibility = View.GONE
        }
    }

    /**
     * "0" 可以申请
     * "1" 审核中
     * "3" 再次申请
     * "4" 24小时后可以再次申请
     */
    fun vipPriceType(text: String, type: String, resultShop: ShopProDuctBean.ResultBean) {

        // Appends a status suffix picked by vipStatus to the message, then underlines and colours
        // only that suffix. The span starts at content.length minus the suffix's character count:
        // 4 for "立即申请" and "再次申请", 3 for "申请中", 11 for "24小时后可以再次申请". Changing a suffix needs the
        // matching count.
        if (type == "0") {
            val htmlString = text + "立即申请"
            val content = htmlString
            val spannableString = SpannableString(content)
            spannableString.setSpan(UnderlineSpan(), content.length - 4, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.RED), content.length - 4, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).text = spannableString
            // "0": the red suffix opens VIPActivity for this store and goods id.
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).setOnClickListener { view -> VIPActivity.open(activity, resultShop.storeId, resultShop.goodsId) }
        } else if (type == "1") {
            val htmlString = text + "申请中"
            val content = htmlString
            val spannableString = SpannableString(content)
            spannableString.setSpan(UnderlineSpan(), content.length - 3, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.GRAY), content.length - 3, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).text = spannableString
            // "1": an application is under review, so the suffix is grey and the line is marked
            // not clickable.
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).isClickable = false
        } else if (type == "3") {
            val htmlString = text + "再次申请"
            val content = htmlString
            val spannableString = SpannableString(content)
            spannableString.setSpan(UnderlineSpan(), content.length - 4, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.RED), content.length - 4, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).text = spannableString
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).isClickable = true
            // "3": like "0", the line is clickable again and opens VIPActivity.
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).setOnClickListener { view -> VIPActivity.open(activity, resultShop.storeId, resultShop.goodsId) }
        } else if (type == "4") {
            // "4": the grey suffix says a new application is possible after 24 hours, and the line
            // is marked not clickable.
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).isClickable = false
            val htmlString = text + "24小时后可以再次申请"
            val content = htmlString
            val spannableString = SpannableString(content)
            spannableString.setSpan(UnderlineSpan(), content.length - 11, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.GRAY), content.length - 11, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView()!!.findViewById<TextView>(R.id.text_vip_btn).text = spannableString
        }
        // The line is shown for every type; for a value matching none of the branches, it keeps
        // whatever text it already had.
        requireView()!!.findViewById<TextView>(R.id.text_vip_btn).visibility = View.VISIBLE
    }


}
