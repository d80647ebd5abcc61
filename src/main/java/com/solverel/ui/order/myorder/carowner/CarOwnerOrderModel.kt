/*
 * Renders one car-owner order as an Epoxy list row and turns taps on it into navigation or
 * purchase actions. On each bind it fills the header and status texts from the order response and
 * decides whether the bottom action button is shown. It then rebuilds one child row per goods
 * item. Purchase decisions, whether from the button or a goods row, are made on the first goods
 * item, so any tapped row leads to the same action. A button tap can open a product search, show
 * an alert, open the detail-confirmation dialog, or go to checkout, where shopCartBuy packs the
 * whole goods list into a bundle for SubmitActivity.
 */
package com.solverel.ui.order.myorder.carowner

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithView
import com.solverel.R
import com.solverel.common.entity.SerializableMap
import com.solverel.common.entity.responses.logistic.CarOwnerGoodItemResponse
import com.solverel.common.entity.responses.logistic.CarOwnerOrderItemResponse
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.ImageUtil
import com.solverel.ui.homepage.search.activity.Search_ProductActivity
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2
import com.solverel.ui.submit.activity.SubmitActivity

class CarOwnerOrderModel(val dataObject: CarOwnerOrderItemResponse
                         ,val carOwnerOrderOnClickLisenter: CarOwnerOrderAdapter.CarOwnerOrderOnClickLisenter): EpoxyModelWithView<CarOwnerOrderView>(){

    /**
     * Epoxy calls this only when it needs a new view; the view is built in code from the parent's
     * context, and bind fills it afterwards.
     */
    override fun buildView(parent: ViewGroup): CarOwnerOrderView {
        return CarOwnerOrderView(parent.context)
    }

    /**
     * Epoxy may bind a recycled view, so every field, visibility and listener is assigned on each
     * call and nothing is carried over from an earlier order.
     */
    override fun bind(view: CarOwnerOrderView) {

        //下单时间
        view.orderTime.text="下单时间：" + dataObject.orderTime
        //收货人
        view.receiverName.text = "收货人："+dataObject.receiver
        //联系电话
        view.telephone.text = "联系电话：" + dataObject.mobile
        //共几件商品
        view.totalCount.text="共"+dataObject.orderCount+"件商品"
        // Shows the stored orderPrice string as given, with no formatting or rounding.
        view.totalFee.text="实收款：¥"+dataObject.orderPrice

        // Maps the status codes "0" to "3" onto their labels; any other value clears the text so a
        // recycled view does not keep an older label.
        when(dataObject.orderStatus){
            "0"->{
                view.stateText.text="已取消"
            }
            "1"->{
                view.stateText.text="待支付"
            }
            "2"->{
                view.stateText.text="待收货"
            }
            "3"->{
                view.stateText.text="已完成"
            }
            else -> {
                view.stateText.text =""
            }
        }

        // The button bar shows only when every check passes: status "2", first item serveType not
        // 3, owner "STORE", and typeNew 0, 1 or 2. For example, status "2", owner "STORE" and
        // typeNew 2 show a disabled button. With status "2", goodsList must not be empty, because
        // item 0 is read.
        if ("2" == dataObject.orderStatus) {
            if (dataObject.goodsList.get(0).serveType == 3) {
                view.bottomBtnLayout.visibility = View.GONE
            } else {
                if ("STORE" != dataObject.owner) {
                    view.bottomBtnLayout.visibility = View.GONE
                } else {
                    when (dataObject.typeNew) {
                        0 -> {
                            view.operateBtn.text = "一键采购"
                            view.bottomBtnLayout.visibility = View.VISIBLE
                            view.operateBtn.isEnabled = true
                        }
                        1 -> {
                            view.operateBtn.text = "一键查找"
                            view.bottomBtnLayout.visibility = View.VISIBLE
                            view.operateBtn.isEnabled = true
                        }
                        2 -> {
                            view.operateBtn.text = "已采购"
                            view.bottomBtnLayout.visibility = View.VISIBLE
                            // typeNew 2 keeps the bar visible but disables the button, so taps do
                            // nothing.
                            view.operateBtn.isEnabled = false
                        }
                        else -> view.bottomBtnLayout.visibility = View.GONE
                    }

                }
            }
        } else {
            view.bottomBtnLayout.visibility = View.GONE
        }

        // The listener is set on every bind, even when the bar is hidden, and reads item 0 only
        // when tapped.
        view.operateBtn.setOnClickListener {
            if (dataObject.goodsList.get(0).serveType == 3 ) {

            } else {
                // serveSource 1 opens a product search for the first item's name, only when status
                // is "2". serveSource 2 shows an alert if goodsStatus is 1, the confirm dialog if
                // the first SKU no longer exists, and checkout otherwise. Other sources do
                // nothing.
                when(dataObject.goodsList[0].serveSource){
                    1 -> {
                        if ("2" == dataObject.orderStatus){
                            Search_ProductActivity.open(view.context, dataObject.goodsList[0].goodsName, "1")
                        }
                    }

                    2 -> {
                        if (dataObject.goodsList.get(0).serveType != 3) {
                            if (dataObject.goodsStatus == 1) {
                                AlertDialogUtil.show(view.context, "商品已下架");
                            } else if (dataObject.goodsList.get(0).skuExist == false) {
                                showDialog(view.context, dataObject.goodsList.get(0).goodsId);
                            } else {
                                shopCartBuy(dataObject.goodsList, view.context, dataObject.orderNo)
                            }
                        }
                    }
                }
            }
        }
        view.notifyBtn.setOnClickListener {
            // Sends only the order number; what happens next is up to the adapter's listener.
            carOwnerOrderOnClickLisenter.addCarOwnerOrderOnClickLisenter(dataObject.orderNo)
        }

        // Clears rows left from a previous bind; without it, a reused view would add this order's
        // goods below the old ones.
        view.orderLayout.removeAllViews()
        dataObject.goodsList.forEach { listItem ->
            val inflateView = LinearLayout.inflate(view.context, R.layout.view_car_owner_order_item_view, null)
            // The row is inflated with no parent, so its XML root layout params are dropped; these
            // params make it fill the width and wrap its height.
            inflateView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            inflateView.setOnClickListener {
                // Row taps act only for statuses other than "0", "1" and "3". For those, the
                // branch uses item 0's source and type, not the tapped row's.
                if ("3" == dataObject.orderStatus || "1" == dataObject.orderStatus || "0" == dataObject.orderStatus){
                }else {
                    when(dataObject.goodsList[0].serveSource){
                        1 -> {
                            if(dataObject.goodsList[0].serveType != 3){
                                Search_ProductActivity.open(view.context, dataObject.goodsList[0].goodsName, "1")
                            }
                        }
                        2 -> {
                            // For a non-"STORE" owner, a row tap only hides the button bar and
                            // starts no action.
                            if ("STORE" != dataObject.owner) {
                                view.bottomBtnLayout.visibility = View.GONE
                            } else {
                                when (dataObject.typeNew) {
                                    // Unlike the button, typeNew 2 still lets a row tap reach
                                    // checkout.
                                    0, 1, 2 -> {
                                        if (dataObject.goodsList.get(0).serveType != 3) {
                                            if (dataObject.goodsStatus == 1) {
                                                AlertDialogUtil.show(view.context, "商品已下架");
                                            } else if (dataObject.goodsList.get(0).skuExist == false) {
                                                showDialog(view.context, dataObject.goodsList.get(0).goodsId);
                                            } else {
                                                shopCartBuy(dataObject.goodsList, view.context, dataObject.orderNo)
                                            }
                                        }
                                    }

                                    else -> view.bottomBtnLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            // The lazy lookups are local to this row, so each findViewById runs at most once, at
            // the first use below.
            val goodPath: ImageView by lazy { inflateView.findViewById(R.id.ivGoods) as ImageView }
            val itemIntroduction: TextView by lazy { inflateView.findViewById(R.id.tvItemIntroduction) as TextView }
            val sku: TextView by lazy { inflateView.findViewById(R.id.tvSku) as TextView }
            val source: TextView by lazy { inflateView.findViewById(R.id.carOwnerSource) as TextView }
            val preFee: TextView by lazy { inflateView.findViewById(R.id.tvTotalFee) as TextView }
            val count: TextView by lazy { inflateView.findViewById(R.id.tvCount) as TextView }
            itemIntroduction.text = listItem.goodsName
            // An empty or null fitCar shows the SKU alone; otherwise the fitted car model goes
            // before it, separated by a space.
            if (TextUtils.isEmpty(listItem.fitCar)) {
                sku.text = listItem.goodsSku
            } else {
                sku.text = "适用车型：" + listItem.fitCar + " " + listItem.goodsSku
            }

            // An empty or missing goodsPrice shows a blank label rather than a bare currency sign.
            if (!TextUtils.isEmpty(listItem.goodsPrice)) {
                preFee.text = "¥" + listItem.goodsPrice
            } else {
                preFee.text = ""
            }

            count.text = "× " + listItem.goodsCount
            var goodsPic = listItem.goodsPic
            // Sources other than 1 and 2 leave the label as the layout defines it, since the row
            // is newly inflated.
            if (listItem.serveSource == 1) {
                source.text = "店铺自营"
            } else if (listItem.serveSource == 2) {
                source.text = "优选商城"
            }

            // The image prefix depends on this row's serveSource. Any value
            // other than 1 or 2 leaves the stored path unchanged.
            when (listItem.serveSource) {
                1 -> {
                    goodsPic = listItem.goodsPic
                }
                2 -> {
                    goodsPic = "https://files.example/"+ listItem.goodsPic
                }

            }
            // Loads either the stored path or the prefixed path set above into this row's image
            // view.
            ImageUtil.displayImageForC(goodsPic, goodPath)

            // Rows are added in goodsList order.
            view.orderLayout.addView(inflateView)
        }
    }


    /**
     * Only ProductDetailsActivity2 is opened, with just the goods id. Any exception while building
     * or showing the dialog is caught and ignored, so the tap then does nothing.
     */
    fun showDialog(context: Context,  goodId: String) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.show)
            builder.setMessage("该商品的属性已更改，是否继续查看？")
            builder.setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                builder.create().dismiss()
                ProductDetailsActivity2.open(context, "", goodId, "")
            }
            builder.setNegativeButton("取消") { dialog: DialogInterface?, which: Int -> builder.create().dismiss() }
            builder.create().show()
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * Builds the nested map {orderList: [{corderNo, orderGoodsList: [...]}]}, with one entry per
     * goods item holding goodsId, the count as a string, goodsProcPrice and goodsSku. For example,
     * two items give one order holding two goods entries.
     */
    fun shopCartBuy(result:ArrayList<CarOwnerGoodItemResponse>, context: Context, orderNo: String) {
        val map: MutableMap<String, Any> = HashMap()
        val orderInfo: MutableList<Any> = ArrayList()
        val orderInfoModel: MutableMap<String, Any> = HashMap ()
        val list: MutableList<Any> = ArrayList()
        for (i in result.indices) {
            val item: MutableMap<String, Any> = HashMap()
            item["goodsId"] = result[i].goodsId
            item["count"] = result[i].goodsCount.toString()
            item["cgoodsPrice"] = result[i].goodsProcPrice
            item["skuName"] = result[i].goodsSku
            list.add(item)
        }
        orderInfoModel["corderNo"] = orderNo
        // Only a non-empty goods list adds orderList; with no goods, the map sent holds no
        // entries.
        if (!TextUtils.isEmpty(list.toString()) && list.size > 0) {
            orderInfoModel["orderGoodsList"] = list
            orderInfo.add(orderInfoModel)
            map["orderList"] = orderInfo
        }
        val serializableMap = SerializableMap()
        serializableMap.map = map
        val bundle = Bundle()
        bundle.putSerializable("orderinfo", serializableMap)
        val intent = Intent(context, SubmitActivity::class.java)
        intent.putExtras(bundle)
        // The order number travels both inside the serialized map and as its own extra, so
        // SubmitActivity can read it either way.
        intent.putExtra("corderNo", orderNo)
        context.startActivity(intent)
    }
}
