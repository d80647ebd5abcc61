/*
 * Binds a list of coupon entries to the rows of a RecyclerView. Each row's colours, backgrounds
 * and visible parts come from two keys: the adapter-wide type string and each entry's couponType.
 * The hosting code sets mContext and list, and may set tag and install a ClickInterface through
 * clickdel before rows are bound. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * resets the views a recycled row may still carry, styles them, fills in the text and wires two
 * click areas. Tapping a row's check area flips the entry's click flag, redraws all rows and then
 * calls the ClickInterface; tapping the button area opens a screen chosen by referType, but only
 * when type is "1".
 */
package com.solverel.ui.mine.coupon.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.responses.coupon.MyCoupon
import com.solverel.common.utils.DensityUtil
import com.solverel.ui.homepage.search.activity.Search_ProductActivity
import com.solverel.ui.mine.coupon.ClickInterface
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2
import com.solverel.ui.shopdetail.activity.ShopDetailActivity
import com.umeng.analytics.MobclickAgent

/**
 * type sets the look of the whole list. "1" gives coloured buttons that can open target screens.
 * "2" shows image_type in place of the button. Any other value, including "3", hides both and uses
 * gray text, and "3" also centers the title block.
 */
class NoCouponAdapter(
        var type: String) : RecyclerView.Adapter<NoCouponAdapter.MyViewHolder>() {
    /**
     * Must be assigned before any row is created or bound, because it feeds LayoutInflater.from
     * and every mContext!! colour lookup, and those throw if it is still null.
     */
    var mContext: Context? = null
    /**
     * Entries are shown in list order. The adapter changes the click flag of entries in place but
     * never replaces the list, so after changing it the host must call a notify method.
     */
    var list = arrayListOf<MyCoupon.PageListBean.ListBean>()
    /**
     * When true, every bound row shows its checkbox image. It is read only while binding, so a
     * change shows only after the host refreshes the rows.
     */
    var tag: Boolean = false
    /**
     * The default listener does nothing, so a checkbox tap still completes when clickdel was never
     * called.
     */
    var clickInterface: ClickInterface = object : ClickInterface {
        override fun click() {

        }
    }

    /**
     * Replaces the listener called after each checkbox toggle. Only one listener is held, so the
     * last one set is the one called.
     */
    fun clickdel(clickInterface: ClickInterface) {
        this.clickInterface = clickInterface
    }

    /**
     * The row count follows list directly, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with a null parent drops the XML root's layout params, so full-width,
        // wrap-height params are set by hand on the next line. viewType is ignored because every
        // row uses the same layout.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_nousercoupon, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Checkbox visibility follows the adapter-wide tag, not the entry.
        if (tag) {
            if (holder.chock_image != null) {
                holder.chock_image!!.visibility = View.VISIBLE
            }
        } else {
            if (holder.chock_image != null) {
                holder.chock_image!!.visibility = View.GONE
            }
        }
        // A recycled row may still carry the couponType "10" state, with lin_moeny hidden and
        // lin_moeny_tv shown, so the normal amount display is restored before the branches below
        // switch it again.
        if (holder.lin_moeny != null) {
            holder.lin_moeny!!.visibility = View.VISIBLE
        }
        if (holder.lin_moeny_tv != null) {
            holder.lin_moeny_tv!!.visibility = View.GONE
        }
        // This first pass picks the button and background per type, and inside each type the
        // couponType values "0" to "4" and "10" choose the drawables. For example, type "1" with
        // couponType "2" gives fa506e button text and the coupon_subject_uer background.
        when (type) {
            "1" -> {
                if (holder.btn_text != null) {
                    holder.btn_text!!.visibility = View.VISIBLE
                }
                if (holder.image_type != null) {
                    holder.image_type!!.visibility = View.GONE
                }
                // Each case pairs a button drawable with a text colour of the same hex suffix and
                // picks a background image for lin_b_type.
                when (list.get(position).couponType) {
                    "0" -> {
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_3970e8)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_3970e8))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_store_uer)
                        }
                    }
                    "1" -> {
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_9f6df8)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_9f6df8))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_shop_uer)
                        }
                    }
                    "2" -> {
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_fa506e)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_fa506e))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_subject_uer)
                        }
                    }
                    "3" -> {
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_fe8418)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_fe8418))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_flag_uer)
                        }
                    }
                    "4" -> {
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_daae6c)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_daae6c))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_solverel_uer)
                        }
                    }
                    "10" -> {
                        // Free coupon case: swaps the amount row for its text form, lin_moeny_tv,
                        // undoing the defaults set before this when.
                        if (holder.lin_moeny_tv != null) {
                            holder.lin_moeny_tv!!.visibility = View.VISIBLE
                        }
                        if (holder.lin_moeny != null) {
                            holder.lin_moeny!!.visibility = View.GONE
                        }
                        holder.btn_text.setBackgroundResource(R.drawable.text_coupon_btn_user_2188fa)
                        holder.btn_text.setTextColor(mContext!!.resources.getColor(R.color.c_2188fa))
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_free_uer)
                        }
                    }
                }
            }
            "2" -> {
                // Type "2" hides the button, shows image_type and uses the _f background variants.
                if (holder.btn_text != null) {
                    holder.btn_text!!.visibility = View.GONE
                }
                if (holder.image_type != null) {
                    holder.image_type!!.visibility = View.VISIBLE
                }
                when (list.get(position).couponType) {
                    "0" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_store_uer_f)
                        }
                    }
                    "1" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_shop_uer_f)
                        }
                    }
                    "2" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_subject_uer_f)
                        }
                    }
                    "3" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_flag_uer_f)
                        }
                    }
                    "4" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_solverel_uer_f)
                        }
                    }
                    "10" -> {
                        if (holder.lin_moeny_tv != null) {
                            holder.lin_moeny_tv!!.visibility = View.VISIBLE
                        }
                        if (holder.lin_moeny != null) {
                            holder.lin_moeny!!.visibility = View.GONE
                        }
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_free_uer_f)
                        }
                    }

                }
            }
            else -> {
                // Any other type, including "3", hides both the button and image_type and uses the
                // same _f backgrounds as type "2".
                if (holder.btn_text != null) {
                    holder.btn_text!!.visibility = View.GONE
                }
                if (holder.image_type != null) {
                    holder.image_type!!.visibility = View.GONE
                }
                when (list.get(position).couponType) {
                    "0" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_store_uer_f)
                        }
                    }
                    "1" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_shop_uer_f)
                        }
                    }
                    "2" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_subject_uer_f)
                        }
                    }
                    "3" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_flag_uer_f)
                        }
                    }
                    "4" -> {
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_solverel_uer_f)
                        }
                    }
                    "10" -> {
                        if (holder.lin_moeny_tv != null) {
                            holder.lin_moeny_tv!!.visibility = View.VISIBLE
                        }
                        if (holder.lin_moeny != null) {
                            holder.lin_moeny!!.visibility = View.GONE
                        }
                        if (holder.lin_b_type != null) {
                            holder.lin_b_type!!.setBackgroundResource(R.mipmap.coupon_free_uer_f)
                        }
                    }

                }
            }

        }
        // Title layout defaults are top gravity and a 15dp top margin, which DensityUtil converts
        // to pixels through mContext; only type "3" overrides them below. A fresh LayoutParams is
        // built on each bind, so every recycled row starts from the same values.
        holder.lin_coupon_name_cen.setGravity(Gravity.TOP)
        var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, DensityUtil.dip2px(mContext, 15), 0, 0)
        if (holder.title != null) {
            holder.title!!.setLayoutParams(params)
        }

        // This second pass sets text colours: red amounts and a main_color title for type "1", and
        // gray for every other type.
        when (type) {
            "1" -> {
                if (holder.text_money != null) {
                    holder.text_money!!.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
                }
                if (holder.lin_moeny_tv != null) {
                    holder.lin_moeny_tv!!.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
                }
                if (holder.lin_money_flag != null) {
                    holder.lin_money_flag!!.setTextColor(mContext!!.resources.getColor(R.color.text_ff434e))
                }
                if (holder.title != null) {
                    holder.title!!.setTextColor(mContext!!.resources.getColor(R.color.main_color))
                }

                // The overdue mark can appear only in type "1", and only when couponTimeType is
                // exactly "1"; any other value, including null, hides it.
                if ("1" == list.get(position).couponTimeType) {
                    if (holder.image_coupon_uer_overdue != null) {
                        holder.image_coupon_uer_overdue!!.visibility = View.VISIBLE
                    }

                } else {
                    if (holder.image_coupon_uer_overdue != null) {
                        holder.image_coupon_uer_overdue!!.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Other types never show the overdue mark, whatever the entry's couponTimeType.
                if (holder.image_coupon_uer_overdue != null) {
                    holder.image_coupon_uer_overdue!!.visibility = View.GONE
                }
                if (holder.text_money != null) {
                    holder.text_money!!.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
                }

                if (holder.lin_moeny_tv != null) {
                    holder.lin_moeny_tv!!.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
                }
                if (holder.lin_money_flag != null) {
                    holder.lin_money_flag!!.setTextColor(mContext!!.resources.getColor(R.color.text_color_break))
                }
                if (holder.title != null) {
                    holder.title!!.setTextColor(mContext!!.resources.getColor(R.color.c_theme_gray))
                }

                // Type "3" sets the top margin to 0 and centers the title block vertically,
                // undoing the defaults set before the when.
                if ("3" == type) {
                    params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, DensityUtil.dip2px(mContext, 0f), 0, 0)
                    if (holder.title != null) {
                        holder.title!!.setLayoutParams(params)
                    }
                    holder.lin_coupon_name_cen.setGravity(Gravity.CENTER_VERTICAL)
                }

            }

        }

        // Text fields are filled after styling, and money, useCondition, name and grabTime are
        // shown exactly as given, with no formatting here.
        if (holder.text_money != null) {
            holder.text_money!!.setText(list.get(position).money)
        }
        if (holder.text_money_type != null) {
            holder.text_money_type!!.setText(list.get(position).useCondition)
        }
        if (holder.title != null) {
            holder.title!!.setText(list.get(position).name)
        }
        if (holder.title_timer != null) {
            holder.title_timer!!.setText(list.get(position).grabTime)
        }
        if (holder.rel_btn != null) {
            // The listener keeps the position from this bind and reads the entry from list only
            // when tapped.
            holder.rel_btn!!.setOnClickListener({
                // The button acts only for type "1"; in other types the tap is taken and nothing
                // opens.
                if ("1" != type) {
                    return@setOnClickListener
                }
                // referType "0" logs an analytics event and opens the shop with referId, and "1"
                // opens the product with referId. Any other value, including null, opens a product
                // search filtered by couponId.
                when (list.get(position).referType) {
                   "0"->{
                       MobclickAgent.onEvent(mContext, "coupon_click_user")
                       ShopDetailActivity.open(mContext, list.get(position).referId,"","","")
                   }
                    "1"->{
                        ProductDetailsActivity2.open(mContext, "", list.get(position).referId, "", "")
                    }
                       else-> {
                         Search_ProductActivity.open(mContext,  "", "", "",
                                 "1","", "",list.get(position).couponId)
                       }
                }

            })

        }
        // On every bind the checkbox image follows the entry's click flag.
        if (list.get(position).click) {
            if (holder.chock_image != null) {
                holder.chock_image!!.setBackgroundResource(R.mipmap.ic_check)
            }
        } else {
            if (holder.chock_image != null) {
                holder.chock_image!!.setBackgroundResource(R.mipmap.ic_uncheck)
            }
        }
        if (holder.chock_rel != null) {
            holder.chock_rel!!.setOnClickListener({
                // The flag is flipped on the entry in list, so the selection lives in the data and
                // survives view recycling.
                if (list.get(position).click) {
                    list.get(position).click = false
                    if (holder.chock_image != null) {
                        holder.chock_image!!.setBackgroundResource(R.mipmap.ic_check)
                    }
                } else {
                    list.get(position).click = true
                    if (holder.chock_image != null) {
                        holder.chock_image!!.setBackgroundResource(R.mipmap.ic_uncheck)
                    }
                }
                // notifyDataSetChanged rebinds every row, so the image a row finally shows comes
                // from the flag check before this listener, not from the resource set in the
                // branch above. clickInterface.click() comes after the flag change, so the
                // listener sees the new selection state in list.
                notifyDataSetChanged()
                clickInterface.click()
            })
        }

    }

    /**
     * Finds each child view on first access and keeps it for the life of the holder. A cast throws
     * if the inflated layout lacks that id or holds a different view type under it.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val chock_image by lazy { itemView.findViewById<View>(R.id.chock_image) as ImageView }
        val lin_b_type by lazy { itemView.findViewById<View>(R.id.lin_b_type) as LinearLayout }
        val chock_rel by lazy { itemView.findViewById<View>(R.id.chock_rel) as RelativeLayout }
        val btn_lin by lazy { itemView.findViewById<View>(R.id.btn_lin) as LinearLayout }
        val lin_moeny by lazy { itemView.findViewById<View>(R.id.lin_moeny) as LinearLayout }
        val lin_coupon_name_cen by lazy { itemView.findViewById<View>(R.id.lin_coupon_name_cen) as LinearLayout }
        val rel_btn by lazy { itemView.findViewById<View>(R.id.rel_btn) as RelativeLayout }
        val btn_text by lazy { itemView.findViewById<View>(R.id.btn_text) as TextView }
        val image_type by lazy { itemView.findViewById<View>(R.id.image_type) as ImageView }
        val image_coupon_uer_overdue by lazy { itemView.findViewById<View>(R.id.image_coupon_uer_overdue) as ImageView }
        val text_money by lazy { itemView.findViewById<View>(R.id.text_money) as TextView }
        val text_money_type by lazy { itemView.findViewById<View>(R.id.text_money_type) as TextView }
        val title by lazy { itemView.findViewById<View>(R.id.title) as TextView }
        val title_timer by lazy { itemView.findViewById<View>(R.id.title_timer) as TextView }
        val lin_moeny_tv by lazy { itemView.findViewById<View>(R.id.lin_moeny_tv) as TextView }
        val lin_money_flag by lazy { itemView.findViewById<View>(R.id.lin_money_flag) as TextView }
    }
}
