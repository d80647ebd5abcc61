/*
 * Shows a user's coupons in a RecyclerView and reports the chosen coupon through EventBus. The
 * caller sets mContext and fills list, and type fixes the look: "1" shows a check icon with the
 * text_ff434e and main_color text colours, while any other value shows the status text with the _f
 * backgrounds and grey colours. Selection lives only in each item's isIsChoose flag. A tap on any
 * row, in any mode, rewrites those flags, posts CouponIDorMoney and redraws every row, and the
 * rebind of the chosen row posts its event again.
 */
package com.solverel.ui.mine.coupon.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.responses.coupon.ShopUserCoupon
import com.solverel.ui.mine.coupon.CouponCount
import com.solverel.ui.mine.coupon.CouponIDorMoney

import org.greenrobot.eventbus.EventBus

/**
 * The type string is compared only against "1" and "2", and "2" renders the same as every other
 * value.
 */
class UserCouponAdapter(var type:String) :
    RecyclerView.Adapter<UserCouponAdapter.MyViewHolder>() {
    /**
     * This must be set before the first row is created, because the inflater uses it and every
     * colour lookup in onBindViewHolder unwraps it with !!, which throws when it is null.
     */
    var mContext: Context? = null
    /**
     * This is the backing data, and its isIsChoose flags are the selection state read by binding
     * and written by clicks; callers that replace items need to notify the adapter themselves.
     */
    var list: ArrayList<ShopUserCoupon.PageListBean.ListBean> =
        ArrayList()
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row is inflated with no parent, so its root layout attributes are not applied; the
        // next statement sets full width and wrapped height in their place.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_coupon, null, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return MyViewHolder(view)
    }

    /**
     * Each view is looked up on first access and then cached in the holder, so findViewById runs
     * once per holder rather than on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_type_name by lazy {  itemView.findViewById(R.id.text_type_name) as TextView }
        val image_type by lazy {   itemView.findViewById(R.id.image_type) as ImageView }
        val cl_rel by lazy {   itemView.findViewById(R.id.cl_rel) as RelativeLayout }
        val text_money by lazy {   itemView.findViewById(R.id.text_money) as TextView }
        val text_money_type by lazy {   itemView.findViewById(R.id.text_money_type) as TextView }
        val text_name by lazy {   itemView.findViewById(R.id.text_name) as TextView }
        val text_timer by lazy {   itemView.findViewById(R.id.text_timer) as TextView }
        val lin_moeny_tv by lazy {   itemView.findViewById(R.id.lin_moeny_tv) as TextView }
        val lin_money_flag by lazy {   itemView.findViewById(R.id.lin_money_flag) as TextView }
        val lin_b_type by lazy {   itemView.findViewById(R.id.lin_b_type) as LinearLayout }
        val lin_coupon_no_free by lazy {   itemView.findViewById(R.id.lin_coupon_no_free) as LinearLayout }
        val lin_moeny by lazy {   itemView.findViewById(R.id.lin_moeny) as LinearLayout }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.text_type_name?.text=list[position].statusDesc
        // Every bind of a chosen item posts its couponUseId, money as a Double and couponStoreId,
        // so listeners get the current choice again after each redraw, and again when the row
        // scrolls back into view.
        if (list[position].isIsChoose ){
            EventBus.getDefault().post(CouponIDorMoney(list[position].couponUseId, list[position].money.toDouble(),list[position].couponStoreId))
            holder.image_type?.setBackgroundResource(R.mipmap.ic_check);//选中图标
        }else {
            holder.image_type?.setBackgroundResource(R.mipmap.ic_uncheck);
        }
        //使用按钮
        holder.cl_rel?.setOnClickListener {
            if (list[position].isIsChoose ){
                list[position].isIsChoose = false
                EventBus.getDefault().post(CouponIDorMoney(0,0.00,""))
            }else {
                for (i in 0 until list.size){
                    list[i].isIsChoose = false
                }
                EventBus.getDefault().post(CouponIDorMoney(list[position].couponUseId, list[position].money.toDouble(),list[position].couponStoreId))
                list[position].isIsChoose = true
            }
            // All rows are redrawn so the previously checked row gets its unchecked icon back.
            notifyDataSetChanged()
        }
        holder.text_money?.text=list[position].money.toString()//金额
        holder.text_money_type?.text=list[position].useCondition//使用条件
        holder.text_name?.text=list[position].name//名字
        holder.text_timer?.text=list[position].grabTime//时间
        // These two lines reset the visibility that only couponType "10" changes. Without the
        // reset, a recycled holder that last showed a "10" coupon would keep the money block
        // hidden for the next coupon.
        holder.lin_moeny_tv?.visibility=(View.GONE)
        holder.lin_moeny?.visibility=(View.VISIBLE)
        when(type){
                "1"-> {
                    holder.text_type_name?.visibility=(View.GONE)
                    holder.image_type?.visibility=(View.VISIBLE)
                    // This posts the list size on every bind in this mode, so it fires once for
                    // each row shown rather than once per list.
                    EventBus.getDefault().post(CouponCount(list.size))
                    // A couponType outside "0" to "4" and "10" sets no background, so the row
                    // keeps whatever background its recycled holder had.
                    when (list[position].couponType) {
                        "0" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_store_uer)
                        }
                        "1" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_shop_uer)
                        }
                        "2" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_subject_uer)
                        }
                        "3" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_flag_uer)
                        }
                        "4" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_solverel_uer)
                        }
                        "10" -> {
                            holder.lin_moeny_tv?.visibility=(View.VISIBLE)
                            holder.lin_moeny?.visibility=(View.GONE)
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_free_uer)

                        }
                    }
                }
                "2"-> {
                    holder.text_type_name?.visibility=(View.VISIBLE)
                    holder.image_type?.visibility=(View.GONE)
                    when (list[position].couponType) {
                        "0" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_store_uer_f)
                        }
                        "1" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_shop_uer_f)
                        }
                        "2" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_subject_uer_f)
                        }
                        "3" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_flag_uer_f)
                        }
                        "4" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_solverel_uer_f)
                        }
                        "10" -> {
                            holder.lin_moeny_tv?.visibility=(View.VISIBLE)
                            holder.lin_moeny?.visibility=(View.GONE)
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_free_uer_f)

                        }
                    }
                }
                else->{
                    holder.text_type_name?.visibility=(View.VISIBLE)
                    holder.image_type?.visibility=(View.GONE)
                    when (list[position].couponType) {
                        "0" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_store_uer_f)
                        }
                        "1" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_shop_uer_f)
                        }
                        "2" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_subject_uer_f)
                        }
                        "3" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_flag_uer_f)
                        }
                        "4" -> {
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_solverel_uer_f)
                        }
                        "10" -> {
                            holder.lin_moeny_tv?.visibility=(View.VISIBLE)
                            holder.lin_moeny?.visibility=(View.GONE)
                            holder.lin_b_type?.setBackgroundResource(R.mipmap.coupon_free_uer_f)

                        }
                    }
                }


        }
        // The colours are set on every bind in both branches, so a recycled holder never keeps the
        // colours of the other mode.
        if (type != "1"){
            holder.text_money?.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
            holder.lin_moeny_tv?.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
            holder.lin_money_flag?.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
            holder.text_name?.setTextColor(mContext!!.resources.getColor(R.color.c_theme_gray))
        }else{
            holder.text_money?.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
            holder.lin_moeny_tv?.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
            holder.lin_money_flag?.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
            holder.text_name?.setTextColor(mContext!!.resources.getColor(R.color.main_color))
        }

    }

}
