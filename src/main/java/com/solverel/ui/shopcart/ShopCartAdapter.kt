/*
 * Shows a shopping cart as a list of store groups followed by one footer row. Each store row holds
 * a nested, non-scrolling list of goods that ShopCartAdapterItem binds. Selection, delete, coupon
 * and clear-all actions go to the ShopCartDeleteInterface in itemsDelete, while quantity changes
 * go straight to ShopCartPresenter.updateNums. Selection flags are written onto the response
 * objects in list, so the group rows and the goods rows share that state. context must be assigned
 * before any row is bound, because binding passes context!! to the nested adapter.
 */
package com.solverel.ui.shopcart

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.view.RxView
import com.solverel.R
import com.solverel.common.entity.responses.shopcart.GoodsToBuyDto
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse
import com.solverel.common.okhttp.formvp.presenter.ShopCartPresenter
import com.solverel.common.photo.HtmlHttpImageGetter
import com.solverel.common.utils.DensityUtil
import com.solverel.common.utils.ImageUtil
import com.solverel.common.views.money.MoneyText
import com.solverel.ui.order.listen.ShoppingCartBiz
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2
import com.solverel.ui.shopcart.interfaces.ShopCartDeleteInterface
import com.solverel.ui.shopdetail.activity.ShopDetailActivity
import com.umeng.analytics.MobclickAgent

import java.util.concurrent.TimeUnit

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * shopPresenter is not used by the group rows themselves; it is handed to every nested goods
 * adapter so that quantity steppers can call updateNums.
 */
class ShopCartAdapter(var shopPresenter: ShopCartPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before binding a store row, or the context!! passed to the nested adapter
     * throws.
     */
    var context: Context? = null
    var vrEditAll: Boolean = false
    /**
     * Holds one entry per store group; the index equal to list.size is the footer row and has no
     * entry here.
     */
    var list = ArrayList<ShoppingCartResponse>()

    /**
     * Only its emptiness is read: a non-empty value shows the footer's clear-all button, and an
     * empty one hides it.
     */
    var shopCartCount = ""

    // No-op listener until a real one is set
    var itemsDelete: ShopCartDeleteInterface = object : ShopCartDeleteInterface {
        override fun onDeleteItem(id: String) {
        }

        override fun onClockItem(isSelect: String, ids: String) {
        }

        override fun onClockCouponItem(storeId: String, goodsIds: String) {
        }

        override fun onClearAllItem() {
        }
    }

    /**
     * View type 1 is the footer and any other type is a store group. Inflating with a null parent
     * gives the view no layout params, so full width and wrap-content height are set explicitly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.shopcart_recy_item_btn, null, false)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MyHolder2(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_shopcart, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MyHolder(view)
    }


    /**
     * Each view lookup runs on first access and is then cached for the life of the holder.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerViewItem: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.recyclerViewItem) }
        val tvShopNameGroup: TextView by lazy { itemView.findViewById<TextView>(R.id.tvShopNameGroup) }
        val ivCheckGroup: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivCheckGroup) }
        val ll_store_name: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.ll_store_name) }

        val tvEdit: TextView by lazy { itemView.findViewById<TextView>(R.id.tvEdit) }

        /**
         * Shown only under the last store group.
         */
        val lin_go_view: View by lazy { itemView.findViewById<View>(R.id.lin_go_view) }


    }

    /**
     * Footer holder; its only view is the clear-all button.
     */
    class MyHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shopCartBtnDel: TextView by lazy { itemView.findViewById<TextView>(R.id.shopCartBtnDel) }
    }

    /**
     * Chooses the branch by position rather than by view type; it relies on getItemViewType
     * marking exactly position list.size as the footer. All click handlers capture position, so
     * the list must be rebound after list changes.
     */
    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        if (position == list.size) {
            val holder = holders as MyHolder2
            if (!TextUtils.isEmpty(shopCartCount)) {
                holder.shopCartBtnDel.visibility = View.VISIBLE
            } else {
                holder.shopCartBtnDel.visibility = View.GONE
            }
            // Clear-all is forwarded with no arguments; the listener decides what to clear.
            holder.shopCartBtnDel.setOnClickListener { itemsDelete.onClearAllItem() }
        } else {
            val holder = holders as MyHolder
            // For example, with 3 groups only position 2 shows lin_go_view.
            if (position == list.size - 1) {
                holder.lin_go_view.visibility = View.VISIBLE
            } else {
                holder.lin_go_view.visibility = View.GONE
            }
            holder.tvShopNameGroup.text = list.get(position).storeName
            holder.tvEdit.text = "领券"
            holder.tvEdit.setTextColor(Color.parseColor("#ff434e"))
            holder.tvEdit.visibility = View.VISIBLE

            // couponShow alone decides the final visibility, overriding the VISIBLE set just
            // above.
            if (list.get(position).couponShow) {
                holder.tvEdit.visibility = View.VISIBLE
            } else {
                holder.tvEdit.visibility = View.GONE
            }
            // Collects the goodsId of every goods row in the group, whatever its status, joins
            // them with DensityUtil.getString and reports them with the store id.
            holder.tvEdit.setOnClickListener({
                MobclickAgent.onEvent(context, "h_click_icon_6")
                val list1 = ArrayList<String>()
                for (dto in list.get(position).goodsToBuyDtos) {
                    list1.add(dto.goodsId)
                }
                itemsDelete.onClockCouponItem(list.get(position).storeId.toString(), DensityUtil.getString(list1))
            })


            // The nested list never scrolls vertically by itself, so the outer list does all
            // vertical scrolling.
            val linearLayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            holder.recyclerViewItem.layoutManager = linearLayoutManager
            // A new adapter is created on every bind. It receives the group's own goodsToBuyDtos
            // list reference, so selection changes it makes land on the same objects this adapter
            // reads.
            holder.recyclerViewItem.adapter = ShopCartAdapterItem(list.get(position).storeId.toString(), shopPresenter, itemsDelete,
                    list.get(position).goodsToBuyDtos, context!!)
            // Only goods with status 0 are touched. Each gets the inverse of the group's current
            // flag, and its id plus a trailing comma is added. For example, valid ids a and b give
            // "a,b,". The group flag is then flipped and reported as "0" for deselect or "1" for
            // select. Icons only refresh on the next bind.
            holder.ivCheckGroup.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var ids = ""
                    val size = list.get(position).goodsToBuyDtos.size
                    for (i in 0..size - 1) {
                        if (list.get(position).goodsToBuyDtos.get(i).status == 0) {
                            ids = ids + list.get(position).goodsToBuyDtos.get(i).id + ","
                            list.get(position).goodsToBuyDtos.get(i).selected = !list.get(position).selected
                        }
                    }
                    if (list.get(position).selected) {
                        list.get(position).selected = false
                        itemsDelete.onClockItem("0", ids)
                    } else {
                        list.get(position).selected = true
                        itemsDelete.onClockItem("1", ids)
                    }
                }
            })

            // The group check icon reflects only the group's own selected flag, not a recount of
            // its goods.
            ShoppingCartBiz.checkItem(list.get(position).selected, holder.ivCheckGroup)


            // Tapping the store name opens that store's detail screen.
            holder.ll_store_name.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobclickAgent.onEvent(context, "c_click_item_shop")
                    ShopDetailActivity.open(context, list.get(position).storeId.toString(), "", "", "")
                }
            })

            // Counts goods whose status is not 0. If every goods row is such, or the group is
            // empty (0 == 0), the group check box is hidden. For example, 3 goods all with status
            // 2 give in_ = 3, so the box is hidden.
            var in_ = 0
            for (dto in list.get(position).goodsToBuyDtos) {
                if (dto.status != 0) {
                    in_++
                }
            }
            if (in_ == list.get(position).goodsToBuyDtos.size) {
                holder.ivCheckGroup.visibility = View.GONE
            } else {
                holder.ivCheckGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds one for the footer, so an empty cart still shows a count of 1.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }


    /**
     * Type 1 must match the footer branch in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == list.size) {
            return 1
        }
        return 0
    }

    /*商品*/
    class ShopCartAdapterItem(var storeId: String,
                              var shopPresenter: ShopCartPresenter,
                              val itemsDeletes: ShopCartDeleteInterface,
                              goodsToBuyDtos: List<GoodsToBuyDto>,
                              var context: Context
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * This is the very list object from the store group, not a copy, so toggling selected here
         * is visible to the group adapter.
         */
        var goodsToBuyList = goodsToBuyDtos

        /**
         * Goods-row views, each looked up lazily once per holder.
         */
        class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivGoods: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivGoods) }
            val tvItemChild_edit: HtmlTextView by lazy { itemView.findViewById<HtmlTextView>(R.id.tvItemChild_edit) }
            val tvGoodsParam_edit: TextView by lazy { itemView.findViewById<TextView>(R.id.tvGoodsParam_edit) }
            val ivCheckGood: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivCheckGood) }
            val ivCoverTop: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivCoverTop) }
            val tvPriceNew: MoneyText by lazy { itemView.findViewById<MoneyText>(R.id.tvPriceNew) }


            val lin_sku_money_text: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.lin_sku_money_text) }
            val ivReduce: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivReduce) }
            val tvNum2: TextView by lazy { itemView.findViewById<TextView>(R.id.tvNum2) }

            val tvGoodsPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvGoodsPrice) }


            val ivAdd: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivAdd) }


            val image_invalid: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image_invalid) }
            val btnDelete: Button by lazy { itemView.findViewById<Button>(R.id.btnDelete) }
            val llGoodInfo: RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.llGoodInfo) }

            val ll_add_reduce: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.ll_add_reduce) }

            val iv_cover_new_right: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_cover_new_right) }
            val view_child_xi: View by lazy { itemView.findViewById<View>(R.id.view_child_xi) }
            val tv_tips: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_tips) }
            val lin_tv_tips: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.lin_tv_tips) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without a parent, so the layout's root params are not applied.
            val view = View.inflate(context, R.layout.shopcart_recy_items, null)
            return MyHolder(view)
        }

        override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
            val holder = holders as MyHolder
            // path must be non-null, because the !! throws otherwise.
            ImageUtil.displayImageWithHolder(goodsToBuyList?.get(position)?.path!!, holder.ivGoods, R.mipmap.aaaaa_r)
            holder.tvGoodsParam_edit.text = goodsToBuyList?.get(position)?.skuCfg
            holder.tvPriceNew.setAllTextColor(R.color.BackgroudRed)
            holder.tvPriceNew.setTextSize(10, 16, 10)
            holder.tvPriceNew.setPrice(goodsToBuyList?.get(position)?.price.toString())
            // The stepper handlers below read the count back from this text, not from the dto, so
            // the text is the working value between binds.
            holder.tvNum2.text = "" + goodsToBuyList?.get(position)?.count


            // Status 0 is the purchasable case: steppers, check box and price are shown. Any other
            // status shows the invalid marker, and INVISIBLE keeps the check and price space so
            // rows stay aligned.
            if (goodsToBuyList?.get(position)?.status == 0) {
                holder.ll_add_reduce.visibility = View.VISIBLE
                holder.image_invalid.visibility = View.GONE
                holder.ivCheckGood.visibility = View.VISIBLE
                holder.lin_sku_money_text.visibility = View.VISIBLE
            } else {
                holder.ll_add_reduce.visibility = View.GONE
                holder.image_invalid.visibility = View.VISIBLE
                holder.ivCheckGood.visibility = View.INVISIBLE
                holder.lin_sku_money_text.visibility = View.INVISIBLE
            }
            // dValue is shown only when it is non-empty; otherwise its space is kept but left
            // blank.
            if (!TextUtils.isEmpty(goodsToBuyList?.get(position)?.dValue)) {
                holder.tvGoodsPrice.visibility = View.VISIBLE
                holder.tvGoodsPrice.text = "" + goodsToBuyList?.get(position)?.dValue
            } else {
                holder.tvGoodsPrice.visibility = View.INVISIBLE
            }

            // throttleFirst lets the first tap in each one-second window through and drops the
            // rest. The count must parse as an Int, and it is raised only while below upperLimit.
            // For example, count 4 with limit 5 becomes 5 and sends "5", while at 5 a toast is
            // shown instead. updateNums gets the new absolute count, not a delta.
            RxView.clicks(holder.ivAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                val pos = holder.tvNum2.text.toString()
                if (pos.toInt() < goodsToBuyList?.get(position)?.upperLimit!!) {
                    holder.tvNum2.text = "" + (pos.toInt() + 1)
                    shopPresenter.updateNums(incrementId = goodsToBuyList?.get(position)?.id!!, incrementGoodsCount = "" + (pos.toInt() + 1))
                } else {
                    Toast.makeText(context, "已经是最大购买数了哦~", Toast.LENGTH_SHORT).show()
                }
            }

            // The lower bound is 1: count 2 becomes 1 and sends "1", while at 1 only a toast
            // appears.
            RxView.clicks(holder.ivReduce).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                val pos = holder.tvNum2.text.toString()
                if (pos.toInt() > 1) {
                    holder.tvNum2.text = "" + (pos.toInt() - 1)
                    shopPresenter.updateNums(incrementId = goodsToBuyList?.get(position)?.id!!, incrementGoodsCount = "" + (pos.toInt() - 1))
                } else {
                    Toast.makeText(context, "不能减啦~", Toast.LENGTH_SHORT).show()
                }
            }

            // Tapping the number opens a numeric-input dialog prefilled with the current text,
            // throttled like the steppers.
            RxView.clicks(holder.tvNum2).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Let the user type the quantity directly
                val editText = EditText(context)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.setText(holder.tvNum2.text)
                AlertDialog.Builder(context)
                        .setView(editText)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            val num = editText.text.toString().toIntOrNull()
                            // Input outside 1 to upperLimit, or non-numeric input (toIntOrNull
                            // gives null), is dropped silently when OK is pressed. For example,
                            // with limit 5 an entry of 7 changes nothing.
                            if (num != null && num >= 1 && num <= goodsToBuyList?.get(position)?.upperLimit!!) {
                                holder.tvNum2.text = "" + num
                                shopPresenter.updateNums(incrementId = goodsToBuyList?.get(position)?.id!!, incrementGoodsCount = "" + num)
                            }
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
            }


            // The delete is reported by goods id; removing the row is up to the listener.
            holder.btnDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    itemsDeletes.onDeleteItem(goodsToBuyList?.get(position)?.id!!)
                }
            })

            // Toggles only this goods row's flag and reports it as "0" or "1" with its single id.
            // The group's selected flag is not recomputed here.
            holder.ivCheckGood.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (goodsToBuyList?.get(position)?.selected!!) {
                        goodsToBuyList?.get(position)?.selected = false
                        itemsDeletes.onClockItem("0", goodsToBuyList?.get(position)?.id!!)
                    } else {
                        goodsToBuyList?.get(position)?.selected = true
                        itemsDeletes.onClockItem("1", goodsToBuyList?.get(position)?.id!!)
                    }

                }
            })

            // selected must be non-null for the !! to pass.
            ShoppingCartBiz.checkItem(goodsToBuyList?.get(position)?.selected!!, holder.ivCheckGood)

            // The info area, the image and the invalid marker all open product details unless
            // status is 2. Other non-zero statuses, which are shown as invalid, still open it.
            holder.llGoodInfo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobclickAgent.onEvent(context, "c_click_item_product")
                    if (goodsToBuyList?.get(position)?.status != 2) {
                        ProductDetailsActivity2.open(context, storeId, goodsToBuyList?.get(position)?.goodsId, "", "20802")
                    }
                }
            })

            holder.ivGoods.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobclickAgent.onEvent(context, "c_click_item_product")
                    if (goodsToBuyList?.get(position)?.status != 2) {
                        ProductDetailsActivity2.open(context, storeId, goodsToBuyList?.get(position)?.goodsId, "", "20802")
                    }
                }
            })

            holder.image_invalid.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobclickAgent.onEvent(context, "c_click_item_product")
                    if (goodsToBuyList?.get(position)?.status != 2) {
                        ProductDetailsActivity2.open(context, storeId, goodsToBuyList?.get(position)?.goodsId, "", "20802")
                    }
                }
            })
            // isGoodsNew must be non-null; true shows the corner badge.
            if (goodsToBuyList?.get(position)?.isGoodsNew!!) {
                holder.iv_cover_new_right.visibility = View.VISIBLE
            } else {
                holder.iv_cover_new_right.visibility = View.GONE
            }


            // Builds HTML text: one img tag per top tag, using the URL from ImageUtil.url,
            // followed by the goods name. HtmlHttpImageGetter receives the text_12 dimension,
            // converted to an int, along with the view.
            val builder = StringBuilder()
            goodsToBuyList?.get(position)?.goodsTagsTop?.forEach {
                builder.append("<img src='"+ImageUtil.url(it)+"'/> ")
            }

            val result = builder.append(goodsToBuyList?.get(position)?.name).toString()
            holder.tvItemChild_edit?.setHtml(result,
                    HtmlHttpImageGetter(holder.tvItemChild_edit as TextView, context.resources.getDimension(R.dimen.text_12).toInt(), context))

            // The tip row appears only when limitDesc is non-empty.
            if (TextUtils.isEmpty(goodsToBuyList?.get(position)?.limitDesc)) {
                holder.lin_tv_tips.visibility = View.GONE
            } else {
                holder.tv_tips.text = "" + goodsToBuyList?.get(position)?.limitDesc
                holder.lin_tv_tips.visibility = View.VISIBLE
            }

            // The divider is hidden under the last goods row of the group.
            if (position == goodsToBuyList.size - 1) {
                holder.view_child_xi.visibility = View.GONE
            } else {
                holder.view_child_xi.visibility = View.VISIBLE
            }


            // The cover overlay loads coverPic only when it is non-empty; otherwise the view is
            // removed from layout.
            if (TextUtils.isEmpty(goodsToBuyList?.get(position)?.coverPic)) {
                holder.ivCoverTop.visibility = View.GONE
            } else {
                ImageUtil.displayImageWithHolder(goodsToBuyList?.get(position)?.coverPic!!, holder.ivCoverTop, R.mipmap.aaaaa_r)
                holder.ivCoverTop.visibility = View.VISIBLE
            }

        }

        /**
         * The goods count comes straight from the shared list, with no footer row.
         */
        override fun getItemCount(): Int {
            return goodsToBuyList.size
        }
    }
}
