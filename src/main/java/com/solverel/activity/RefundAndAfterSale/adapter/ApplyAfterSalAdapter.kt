/*
 * Shows a list of after-sale applications as cards, each with a store name, a status text, an icon
 * for the application type and a nested list of goods. The outer adapter binds one
 * ApplyAfterBean.ListBean per row and, on every bind, builds a fresh ApplyAfterSalAdapterItem over
 * that row's goodsList for the card's inner RecyclerView. Tapping the detail button or the store
 * area records an analytics event, then opens the replacement details screen or the store screen
 * with the row's ids. Both holders look up each view on first access and reuse it afterwards.
 */
package com.solverel.activity.RefundAndAfterSale.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.ApplyAfterBean
import com.solverel.common.utils.DensityUtil
import com.solverel.common.utils.ImageUtil
import com.solverel.common.utils.WindowsUtil
import com.solverel.common.views.CenteredImageSpan
import com.solverel.common.views.recyleview.FullyLinearLayoutManager
import com.solverel.ui.order.aftersale.ReplacementDetailsActivity
import com.solverel.ui.shopdetail.activity.ShopDetailActivity
import com.umeng.analytics.MobclickAgent

/**
 * The adapter reads the public list on every count and bind, so whoever replaces or edits it must
 * notify the adapter before the next layout pass.
 */
class ApplyAfterSalAdapter : RecyclerView.Adapter<ApplyAfterSalAdapter.MyHolder> {
    lateinit var context: Context
    var list: ArrayList<ApplyAfterBean.ListBean> = ArrayList()
    constructor(context: Context) : super() {
        this.context = context
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyAfterSalAdapter.MyHolder {
        // Inflated against the parent so the layout params declared on the item layout's root are applied.
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.applyaftersal, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ApplyAfterSalAdapter.MyHolder, position: Int) {
        // The lambda captures the position from bind time and reads list[position] when tapped, so
        // the list must not be reordered between binding and the tap.
        holder.btn_chakan?.setOnClickListener {
            //友盟统计
            MobclickAgent.onEvent(context, "after_sale_to_look_detail")

            ReplacementDetailsActivity.open(context, list[position].applyType, list[position].returnsId)
        }

        // This runs on every bind, so a recycled holder never keeps a status view shown by other
        // code.
        holder.tv_statu?.visibility = View.GONE

        holder.tvShopNameGroup?.text = list[position].sellStoreName

        holder.statusDesc?.text = list[position].statusDesc


        //申请类型:1退款,2换货,3维修
        when (list[position].applyType) {
            "1" -> {

                holder.refundMoney?.visibility=View.VISIBLE
                //退款金额
                holder.refundMoney?.text = "退款总金额 ¥" + list[position].refundMoney
                holder.image_view?.setBackgroundResource(R.mipmap.icon_refund)
            }
            "2" -> {
                holder.refundMoney?.visibility=View.GONE
                holder.image_view?.setBackgroundResource(R.mipmap.icon_exchange_goods)
            }
            "3" -> {
                holder.refundMoney?.visibility=View.GONE
                holder.image_view?.setBackgroundResource(R.mipmap.icon_repair)
            }
        }


        // A new layout manager is built on every bind. Turning off vertical scrolling means the
        // inner list does not take vertical drags, so the outer list handles scrolling.
        val layoutManager = object : FullyLinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        holder.recyclerview?.layoutManager = layoutManager
        // The child adapter holds the same goodsList reference as the row, so changes to that list
        // show up only after this row is bound again.
        holder.recyclerview?.adapter = ApplyAfterSalAdapterItem(context, list[position].goodsList)
        holder.rel_btn?.setOnClickListener {
            //友盟统计
            MobclickAgent.onEvent(context, "after_sale_to_shop_detail")

            ShopDetailActivity.open(context, list[position].sellStoreId, "", "", "")
        }

    }

    /**
     * Each lazy property runs findViewById once and casts the result, so a view id that is missing
     * from applyaftersal fails on first access rather than when the holder is created.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val btn_chakan: TextView by lazy { itemView.findViewById<View>(R.id.btn_chakan) as TextView }
        val recyclerview: RecyclerView by lazy { itemView.findViewById<View>(R.id.recyclerview) as RecyclerView }
        val tv_statu: TextView by lazy { itemView.findViewById<View>(R.id.tv_statu) as TextView }
        val tvShopNameGroup: TextView by lazy { itemView.findViewById<View>(R.id.tvShopNameGroup) as TextView }
        val statusDesc: TextView by lazy { itemView.findViewById<View>(R.id.statusDesc) as TextView }
        //退款金额
        val refundMoney: TextView by lazy { itemView.findViewById<View>(R.id.refundMoney) as TextView }
        val image_view: ImageView by lazy { itemView.findViewById<View>(R.id.image_view) as ImageView }
        val rel_btn: RelativeLayout by lazy { itemView.findViewById<View>(R.id.rel_btn) as RelativeLayout }
        val tvNum: TextView by lazy { itemView.findViewById<View>(R.id.tvNum) as TextView }

    }

    /**
     * Binds one goods entry per row of the card's inner list, using the context passed in by the
     * outer adapter for inflation and resources.
     */
    class ApplyAfterSalAdapterItem : RecyclerView.Adapter<MyViewHolder> {
        var goodsList: ArrayList<ApplyAfterBean.ListBean.GoodsListBean>
        var context: Context

        constructor(context: Context, goodsList: ArrayList<ApplyAfterBean.ListBean.GoodsListBean>) : super() {
            this.goodsList = goodsList
            this.context = context
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            ImageUtil.displayImageWithHolder(goodsList[position].pic, holder.ivGoods, R.mipmap.aaaaa_r)
            holder.tvGoodsParam?.text = goodsList[position].skuName
            holder.tv_price?.text = WindowsUtil.concatString("¥", goodsList[position].price)
            //运费
            holder.tv_transport_price?.text = WindowsUtil.concatString("运费¥", goodsList[position].fee)
            //数量
            holder.tvNum?.text = WindowsUtil.concatString("X", goodsList[position].num)


            // Both branches set a visibility, so a recycled row never keeps the "new" marker from
            // an earlier item.
            if (goodsList[position].isGoodsNew) {
                holder.ivRight?:throw NullPointerException()
                holder.ivRight.visibility = View.VISIBLE

            } else {
                holder.ivRight?:throw NullPointerException()
                holder.ivRight.visibility = View.GONE

            }

            //storeType 为 1 时在名称前显示待处理标签
            if (goodsList?.get(position)?.storeType!=null&&goodsList?.get(position)?.storeType=="1") {
                //增加标签
                var  spannableString = SpannableString("  "+goodsList[position].name)
                // The name is prefixed with two spaces. The image span replaces only the first
                // character, and the second space keeps the tag apart from the name. For example,
                // "Shirt" becomes "  Shirt" with the tag drawn over index 0.
                var anchor_state=context.getResources().getDrawable(R.mipmap.bt_wait_operate) as Drawable
                // The drawable is sized to 34dp × 13dp and converted to pixels for this device.
                // The span draws at these bounds, not at the image's own size.
                anchor_state.setBounds(0, 0, DensityUtil.dip2px(context, 34f), DensityUtil.dip2px(context, 13f))
                // SPAN_INCLUSIVE_EXCLUSIVE attaches text inserted at index 0 to the span, but not
                // text inserted at its end.
                spannableString?.setSpan(CenteredImageSpan(anchor_state), 0, 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvItemChild?.setText(spannableString)
            } else {
                // Setting plain text here also clears any tag span left by an earlier bind of this
                // holder.
                holder.tvItemChild?.text = goodsList[position].name
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflation uses the adapter's stored context, not the parent's. The layout params set
            // next replace those produced by inflation with full width and content height.
            var itemView = LayoutInflater.from(context).inflate(R.layout.applyaftersalitem, parent, false)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MyViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }

    }

    class MyViewHolder : RecyclerView.ViewHolder {
        val ivGoods: ImageView by lazy { itemView.findViewById<View>(R.id.ivGoods) as ImageView }
        val tvItemChild: TextView by lazy { itemView.findViewById<View>(R.id.tvItemChild) as TextView }
        val tvGoodsParam: TextView by lazy { itemView.findViewById<View>(R.id.tvGoodsParam) as TextView }
        //价格
        val tv_price: TextView by lazy { itemView.findViewById<View>(R.id.tv_price) as TextView }
        //运费
        val tv_transport_price: TextView by lazy { itemView.findViewById<View>(R.id.tv_transport_price) as TextView }
        //数量
        val tvNum: TextView by lazy { itemView.findViewById<View>(R.id.tvNum) as TextView }

        //最前角 显示new 的标签
        val ivRight: ImageView by lazy { itemView.findViewById<View>(R.id.iv_cover_new_right) as ImageView }
        constructor(itemView: View) : super(itemView)

    }
}
