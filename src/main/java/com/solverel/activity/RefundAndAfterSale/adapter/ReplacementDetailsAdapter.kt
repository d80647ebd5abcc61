/*
 * Binds goods from a replacement order to RecyclerView rows, inflating one shop_replacemnt layout
 * per item. Each row shows the picture, SKU name, price with a yen prefix, quantity with an x
 * prefix, and a new-goods marker. When storeType is "1", the title also gets an inline badge image
 * before the name.
 */
package com.solverel.activity.RefundAndAfterSale.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solverel.R
import com.solverel.common.entity.DetailsBean
import com.solverel.common.utils.DensityUtil
import com.solverel.common.utils.ImageUtil
import com.solverel.common.views.CenteredImageSpan

/*
*  换货详情适配器
* */
class ReplacementDetailsAdapter(context: Context) : RecyclerView.Adapter<ReplacementDetailsAdapter.MyHolder>() {
    var context: Context
    var tag = false // true 时只显示两项
    var list: ArrayList<DetailsBean.GoodsListBean> = ArrayList()

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflating with a null parent drops the layout's root params, so the next line sets full
        // width and wrap-content height explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.shop_replacemnt, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val refundDetailsViewHolder = MyHolder(view)
        return refundDetailsViewHolder
    }

    override fun getItemCount(): Int {
        return if (tag) {
            2
        } else {
            list.size
        }

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        ImageUtil.displayImage(list.get(position).pic, holder.image)
        holder.sku_name.text = list[position].skuName
        holder.price.text = "¥" + list[position].price
        holder.num.text = "x" + list[position].num
        // Visibility is set in both branches because holders are recycled, so a marker shown on
        // one row must be hidden again when the holder is reused for another.
        if (list[position].isGoodsNew) {
            holder.ivRight!!.visibility = View.VISIBLE
        } else {
            holder.ivRight!!.visibility = View.GONE
        }
        var reCharSequence : CharSequence? = null
        if(list[position].storeType != null){
            if(list[position].storeType.equals("1")){
                // The two leading spaces give the span something to replace: the image covers
                // index 0 to 1, and the second space separates the badge from the name.
                reCharSequence = "  " + list[position].name
                var retxtspan = SpannableString(reCharSequence)
                var drawableLeft = context.resources.getDrawable(R.mipmap.bt_wait_operate)
                // The bounds are 34 by 13 dp converted to pixels, so the badge keeps the same
                // physical size at any screen density.
                drawableLeft.setBounds(0, 0, DensityUtil.dip2px(context, 34F), DensityUtil.dip2px(context, 13F))
                retxtspan.setSpan(CenteredImageSpan(drawableLeft), 0, 1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.title?.text = retxtspan
                // Returning early stops the plain-name assignment below from overwriting the
                // spanned title.
                return
            }
        }

        // Rows whose storeType is null or anything other than "1" show the name as plain text.
        holder.title?.text = list.get(position).name
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached, so findViewById runs at most
         * once per field per holder.
         */
        val image: ImageView by lazy { itemView.findViewById(R.id.image) as ImageView }
        val title: TextView by lazy { itemView.findViewById(R.id.title) as TextView }
        val sku_name: TextView by lazy { itemView.findViewById(R.id.sku_name) as TextView }
        val price: TextView by lazy { itemView.findViewById(R.id.price) as TextView }
        val num: TextView by lazy { itemView.findViewById(R.id.num) as TextView }
        val ivRight: ImageView by lazy { itemView.findViewById(R.id.iv_cover_new_right) as ImageView }
    }

}
