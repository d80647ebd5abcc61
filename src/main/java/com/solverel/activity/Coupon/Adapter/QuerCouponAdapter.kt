/*
 * Binds a list of coupon beans to item_coupon rows. Each bean's useStatus picks the row's look,
 * and couponType picks its corner image. On click, the same status picks the action: toggle a
 * reminder, receive the coupon, or open where it can be used. Reminder and receive requests go
 * through CouponPresenter. Their callbacks write the new state back into the bean and then call
 * notifyDataSetChanged, so every visible row is rebound from the beans. A countdown in status "1"
 * also writes back: it stores each remaining time in the bean and switches the bean to status "2"
 * when it ends.
 */
package com.solverel.activity.Coupon.Adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.CouponTi
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.coupon.CouponListBean
import com.solverel.common.okhttp.formvp.presenter.CouponPresenter
import com.solverel.common.utils.ToastUtil
import com.solverel.common.utils.persistence.FastData
import com.solverel.ui.homepage.search.activity.Search_ProductActivity
import com.solverel.ui.mine.coupon.CouponDownTextView
import com.solverel.ui.mine.coupon.QuerCouponViewLayout
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2
import com.solverel.ui.registerlogin.LoginActivity
import com.solverel.ui.shopdetail.activity.ShopDetailActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

/**
 * The presenter is only used from click handlers, to send the reminder toggle and the receive
 * request for a row's couponId.
 */
class QuerCouponAdapter(var couponPresenter: CouponPresenter) : RecyclerView.Adapter<QuerCouponAdapter.MyViewHolder>() {

    /**
     * Used to inflate rows, log analytics events and open other screens, so it must be assigned
     * before the first row is created.
     */
    var mContext: Context? = null

    /**
     * Beans here are also written by the adapter itself (useStatus, isRemind, distanceTime), so
     * they hold the current row state rather than just the loaded data.
     */
    var list: ArrayList<CouponListBean> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with no parent drops the root layout params from the XML, which is why full
        // width and wrap height are set by hand below.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title_name?.text = list.get(position).name
        // The grab time is wrapped in brackets followed by a fixed suffix, e.g. a grabTime of
        // "10:00" shows as "【10:00开抢】".
        holder.title_timer?.text = "【" + list.get(position).grabTime + "开抢】"
        holder.text_money?.text = list.get(position).money
        holder.text_type?.text = list.get(position).useCondition
        // Reset on every bind because a recycled holder may still be INVISIBLE from an earlier row
        // with an unknown coupon type.
        holder.re_image?.visibility = View.VISIBLE
        // Status "0" uses the image set ending in _b (or coupon_free_f), and every other status
        // uses the set ending in _t; couponType picks one of six images within the set. For
        // example, useStatus "2" with couponType "3" shows coupon_qlp_fenlei_t. An unknown type
        // hides the image but keeps its space.
        if ("0" == list.get(position).useStatus) {
            when (list.get(position).couponType) {
                "0" -> {//店铺券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_store_b)
                }
                "1" -> {//shop适用券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_shop_b)
                }
                "2" -> {//主题适用用券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_subject_b)
                }
                "3" -> {//分类券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_fenlei_b)
                }
                "4" -> {//全平台
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_b)
                }
                "10" -> {//免费券
                    holder.re_image?.setImageResource(R.mipmap.coupon_free_f)
                }
                else -> {
                    //错误数据
                    holder.re_image?.visibility = View.INVISIBLE
                }
            }
        } else {
            when (list.get(position).couponType) {
                "0" -> {//店铺券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_store_t)
                }
                "1" -> {//shop适用券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_shop_t)
                }
                "2" -> {//主题适用用券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_subject_t)
                }
                "3" -> {//分类券
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_fenlei_t)
                }
                "4" -> {//全平台
                    holder.re_image?.setImageResource(R.mipmap.coupon_qlp_t)
                }
                "10" -> {//免费券
                    holder.re_image?.setImageResource(R.mipmap.coupon_free_t)
                }
                else -> {
                    //错误数据
                    holder.re_image?.visibility = View.INVISIBLE
                }
            }
        }

        // Each branch sets every view it toggles, since holders are reused and would otherwise
        // keep the previous row's colours and visibility.
        when (list.get(position).useStatus) {
            "0" -> {
                // The tag given to the custom layout is "3" for status "0", "2" for status "1" and
                // "1" for both "2" and "3".
                holder.queryLayout?.setTAG("3")
                holder.text_money?.setTextColor(Color.parseColor("#b7b7b7"))
                holder.text_type?.setTextColor(Color.parseColor("#b7b7b7"))
                holder.text_type?.setBackgroundResource(R.drawable.coupon_text_f)
                holder.lin_red_yuan?.setVisibility(View.GONE)
                holder.lin_image_type?.setVisibility(View.VISIBLE)
                holder.lin_timer_type?.setVisibility(View.GONE)
                holder.text_btn?.text = "查看详情"
                holder.text_btn?.setVisibility(View.GONE)
                holder.lin_image_type_V?.setVisibility(View.VISIBLE)
                // This overrides the VISIBLE set a few lines above, so in status "0" only
                // lin_image_type_V shows, with the coupon_qg background, and the button stays
                // hidden.
                holder.lin_image_type?.setVisibility(View.GONE)
                holder.lin_image_type_V?.setBackgroundResource(R.drawable.coupon_qg)
            }
            "1" -> {//1 未开抢，倒计时
                holder.queryLayout?.setTAG("2")
                holder.text_money?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setBackgroundResource(R.drawable.coupon_text_b)
                holder.lin_red_yuan?.setVisibility(View.GONE)
                holder.lin_timer_type?.setVisibility(View.VISIBLE)
                holder.lin_image_type?.setVisibility(View.GONE)
                holder.text_btn?.setVisibility(View.VISIBLE)
                val item = list.get(position)
                // The callback captures the bean itself, not the position. When the timer ends,
                // that bean moves to status "2" and the full redraw shows it as claimable.
                holder.couponDown?.init(item.distanceTime, object : CouponDownTextView.CouponDownInterface {
                    override fun runDown() {
                        item.useStatus = "2";
                        notifyDataSetChanged()
                    }

                    // Each tick writes the remaining time back to the item, so a later rebind
                    // restarts the countdown from the current value, not the value first loaded.
                    // Any exception here is ignored.
                    override fun runText(timer: Long) {
                        try {
                            item.distanceTime = timer
                        } catch (e: Exception) {
                        }

                    }
                })
                // A set reminder shows the filled button style with white text and a cancel label.
                // Otherwise the outlined style with red text asks to be reminded.
                if (list.get(position).isRemind) {
                    holder.text_btn?.setBackgroundResource(R.drawable.text_coupon_btn_tou)
                    holder.text_btn?.setTextColor(Color.parseColor("#ffffff"))
                    holder.text_btn?.text = "取消提醒"
                } else {
                    holder.text_btn?.setBackgroundResource(R.drawable.text_coupon_btn)
                    holder.text_btn?.setTextColor(Color.parseColor("#ff434e"))
                    holder.text_btn?.text = "提醒我"
                }
                holder.lin_image_type_V?.setVisibility(View.GONE)

            }
            "2" -> {//2 未领取
                holder.queryLayout?.setTAG("1")
                holder.text_money?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setBackgroundResource(R.drawable.coupon_text_b)
                holder.lin_timer_type?.setVisibility(View.GONE)
                holder.lin_image_type?.setVisibility(View.GONE)
                holder.lin_red_yuan?.setVisibility(View.VISIBLE)
                holder.text_btn?.text = "立即领取"
                holder.text_btn?.setVisibility(View.VISIBLE)
                holder.text_btn?.setBackgroundResource(R.drawable.text_coupon_btn)
                holder.text_btn?.setTextColor(Color.parseColor("#ff434e"))
                // proRate is only written in this status; it sits in lin_red_yuan, which is hidden
                // in the other statuses.
                holder.proRate?.text = list.get(position).proRate
                holder.lin_image_type_V?.setVisibility(View.GONE)

            }
            "3" -> { //3 已领取
                holder.queryLayout?.setTAG("1")
                holder.text_money?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setTextColor(Color.parseColor("#ff434e"))
                holder.text_type?.setBackgroundResource(R.drawable.coupon_text_b)
                holder.lin_timer_type?.setVisibility(View.GONE)
                holder.lin_image_type?.setVisibility(View.VISIBLE)
                holder.lin_red_yuan?.setVisibility(View.GONE)
                holder.lin_image_type?.setBackgroundResource(R.drawable.coupon_ylq)
                holder.text_btn?.text = "去使用"
                holder.text_btn?.setBackgroundResource(R.drawable.text_coupon_btn)
                holder.text_btn?.setTextColor(Color.parseColor("#ff434e"))
                holder.lin_image_type_V?.setVisibility(View.GONE)
                holder.text_btn?.setVisibility(View.VISIBLE)
            }
        }

        // The listener is replaced on each bind and keeps this bind's position. Both the click and
        // the later network callbacks index list by that position.
        holder.id_lin_btn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event is logged on every click, before the login check, even for status "0"
                // where nothing else happens.
                MobclickAgent.onEvent(mContext, "coupon_click_lingqu")
                // When not logged in, the click only opens the login screen and no coupon action
                // runs.
                if (FastData.getLogin()) {
                    when (list.get(position).useStatus) {
                        "0" -> {


                        }
                        "1" -> {//1 提醒我
                            // On success the reminder flag is flipped, with a matching toast.
                            // distanceTime is taken from the response, so the rebind restarts the
                            // countdown from the server's value. A failed response shows the
                            // server message, while an error is only logged and leaves the bean
                            // unchanged.
                            couponPresenter.TiCoupon(list.get(position).couponId, Consumer<BaseResponse<CouponTi>> {
                                if (it.isSuccess) {
                                    if (list.get(position).isRemind) {
                                        list.get(position).isRemind = false
                                        ToastUtil.showT("设置成功\n\n提醒已取消，您可能会抢不到哦")
                                    } else {
                                        list.get(position).isRemind = true
                                        ToastUtil.showT("设置成功\n\n将在开抢3分钟前提醒您")
                                    }
                                    list.get(position).distanceTime = it.result.distanceTime
                                    notifyDataSetChanged()
                                } else {

                                    ToastUtil.show(it.msg)
                                }
                            }, Consumer {
                                Log.d("TAG", "", it)
                            })
                        }
                        "2" -> {//2 未领取   领取
                            // A successful receive moves the row to status "3" (use it); a failed
                            // response moves it to "0". A request error is only logged and the row
                            // stays claimable.
                            couponPresenter.ReceiveCoupon(list.get(position).couponId, Consumer<BaseResponse<String>> {
                                if (it.isSuccess) {
                                    list.get(position).useStatus = "3"
                                    notifyDataSetChanged()
                                } else {
                                    list.get(position).useStatus = "0"
                                    notifyDataSetChanged()
                                }
                            }, Consumer {
                                Log.d("TAG", "", it)
                            })
                        }
                        "3" -> {//去使用
                            // referType "0" opens the shop and "1" opens the product, both by
                            // referId. Any other value, including null, opens product search
                            // filtered by this couponId.
                            when (list.get(position).referType) {
                                "0" -> {//店铺
                                    // The use event is only logged on the shop route.
                                    MobclickAgent.onEvent(mContext, "coupon_click_user")
                                    ShopDetailActivity.open(mContext, list.get(position).referId, "", "", "")
                                }
                                "1" -> {//商品
                                    ProductDetailsActivity2.open(mContext, "", list.get(position).referId, "", "")
                                }
                                else -> {
                                    Search_ProductActivity.open(mContext, "", "", "", "1", "", "", list.get(position).couponId)
                                }
                            }
                        }
                    }

                } else {
                    LoginActivity.open(mContext)
                }
            }
        })

    }


    /**
     * Each view is looked up on first access and then cached for the life of the holder. The
     * properties are non-null types, so a missing or differently typed id fails at the cast when
     * first touched.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val queryLayout: QuerCouponViewLayout by lazy {
            itemView.findViewById<View>(R.id.queryLayout) as QuerCouponViewLayout
        }
        val couponDown: CouponDownTextView by lazy {
            itemView.findViewById<View>(R.id.couponDown) as CouponDownTextView
        }
        val re_image: ImageView by lazy {
            itemView.findViewById<View>(R.id.re_image) as ImageView
        }
        val lin_image_type_V: ImageView by lazy {
            itemView.findViewById<View>(R.id.lin_image_type_V) as ImageView
        }

        val title_name: TextView by lazy {
            itemView.findViewById<View>(R.id.title_name) as TextView
        }
        val title_timer: TextView by lazy {
            itemView.findViewById<View>(R.id.title_timer) as TextView
        }
        val text_money: TextView by lazy {
            itemView.findViewById<View>(R.id.text_money) as TextView
        }
        val text_type: TextView by lazy {
            itemView.findViewById<View>(R.id.text_type) as TextView
        }


        val lin_red_yuan: LinearLayout by lazy {
            itemView.findViewById<View>(R.id.lin_red_yuan) as LinearLayout
        }
        val lin_image_type: ImageView by lazy {
            itemView.findViewById<View>(R.id.lin_image_type) as ImageView
        }
        val lin_timer_type: LinearLayout by lazy {
            itemView.findViewById<View>(R.id.lin_timer_type) as LinearLayout
        }
        val id_lin_btn: RelativeLayout by lazy {
            itemView.findViewById<View>(R.id.id_lin_btn) as RelativeLayout
        }
        val lin_text_type_title: TextView by lazy {
            itemView.findViewById<View>(R.id.lin_text_type_title) as TextView
        }
        val text_btn: TextView by lazy {
            itemView.findViewById<View>(R.id.text_btn) as TextView
        }
        val proRate: TextView by lazy {
            itemView.findViewById<View>(R.id.proRate) as TextView
        }

    }

}
