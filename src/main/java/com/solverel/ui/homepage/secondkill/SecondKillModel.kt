/*
 * Renders one second-kill item into a SecondKillView and wires up its clicks: the row and the buy
 * button open product details, and the remind button hands the item to the listener. A type of 0
 * shows the selling-now layout with a sales progress bar; any other value shows the upcoming
 * layout with a reminder button. The item's audit flag decides whether the real prices or a "￥?"
 * placeholder appear.
 */
package com.solverel.ui.homepage.secondkill

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModelWithView
import com.solverel.R
import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.utils.ImageUtil
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2

/**
 * dataObject is fixed for each model, so a changed item needs a new model, as
 * SecondKillAdapter.update creates.
 */
class SecondKillModel(val dataObject:SecondKillItem,val type:Int,val secondKillEventListener: SecondKillEventListener) : EpoxyModelWithView<SecondKillView>() {
     override fun buildView(parent: ViewGroup): SecondKillView {
          return SecondKillView(parent.context)
      }

    override fun bind(view: SecondKillView) {
          view.tvItemIntroduction.text=dataObject.name
          view.tvOriginPrice.text="￥"+ dataObject.pfPrice
          view.tvSecondKillPrice.text=dataObject.actPrice
          // Both original prices get strike-through text, marking them as the price before the
          // discount.
          view.tvOriginPrice.paint.flags= Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
          view.tvBeginOriginPrice.paint.flags= Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
          ImageUtil.displayImage(dataObject.path, view.ivGoods)
          view.tvBuying.setOnClickListener {
                ProductDetailsActivity2.open(view.context,"",dataObject.goodsId,"")
          }
          view.tvBeginBuying.setOnClickListener {
                // In SecondKillFragment, the listener toggles the reminder on the server and then
                // rebinds this row with the returned item.
                secondKillEventListener.remind(dataObject)
          }
          view.llItem.setOnClickListener {
                ProductDetailsActivity2.open(view.context,"",dataObject.goodsId,"")
          }
            if (type==0){
                view.flBuying.visibility=View.VISIBLE
                view.flBeginBuying.visibility=View.GONE
                // The background of the operate tag follows the layout chosen by type.
                view.tvItemOperate.background=view.context.resources.getDrawable(R.drawable.bg_buying_little)
                view.elasticProgressBar.setProgress(dataObject.salesPercent.toFloat())
                view. tvBuying.text="马上抢"
                // When audit is false, the price row is hidden and a "￥?" placeholder is shown
                // instead.
                if (!dataObject.audit){
                     view.tvPrice.visibility=View.VISIBLE
                     view.tvPrice.text="￥?"
                     view.tvBeginPrice.visibility=View.GONE
                     view.llPrice.visibility=View.GONE
                }else{
                     view.tvPrice.visibility=View.GONE
                     view.tvBeginPrice.visibility=View.GONE
                     view.llPrice.visibility=View.VISIBLE
                }
            }else{
                view.flBuying.visibility=View.GONE
                view.flBeginBuying.visibility=View.VISIBLE
                view.tvItemOperate.background=view.context.resources.getDrawable(R.drawable.bg_begin_buying_little)
                view.tvTime.text=dataObject.date
                view.tvGuanzhu.text="${dataObject.reserveNum}人已关注|"
                view.tvBeginSecondKillPrice.text=dataObject.actPrice
                view.tvBeginOriginPrice.text="￥"+dataObject.pfPrice
                // The button label and colors flip with remind: cancel-reminder styling when set,
                // remind-me styling otherwise.
                if (dataObject.remind){
                    view.tvBeginBuying.text="取消提醒"
                    view.tvBeginBuying.background=view.resources.getDrawable(R.drawable.bg_cancel_remind)
                    view.tvBeginBuying.setTextColor(view.resources.getColor(R.color.color_28b400))
                }else{
                    view.tvBeginBuying.text="提醒我"
                    view.tvBeginBuying.background=view.resources.getDrawable(R.drawable.bg_begin_buying)
                    view.tvBeginBuying.setTextColor(view.resources.getColor(R.color.White))
                }
                // The same audit rule as in the selling branch, applied here to the upcoming price
                // views.
                if (!dataObject.audit){
                    view.tvBeginPrice.visibility=View.VISIBLE
                    view.tvBeginPrice.text="￥?"
                    view.tvPrice.visibility=View.GONE
                    view.llBeginPrice.visibility=View.GONE
                }else{
                    view.tvPrice.visibility=View.GONE
                    view.tvBeginPrice.visibility=View.GONE
                    view.llBeginPrice.visibility=View.VISIBLE
                }
            }
        if (dataObject.goodsNew){
            view.iv_new.visibility=View.VISIBLE
        }else{
            view.iv_new.visibility=View.GONE
        }
        // Only "0" and "1" change tvItemOperate; any other storeType leaves whatever visibility
        // the view already had.
        if ("0"==dataObject.storeType){
            view.tvItemOperate.visibility=View.GONE
        }else if ("1"==dataObject.storeType){
            view.tvItemOperate.visibility=View.VISIBLE
        }
    }
}
