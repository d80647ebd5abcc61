/*
 * Raises one cart line's quantity by one when triggered, ignoring the event payload. The new count
 * is sent through shopPresenter.getShopCartUpdate. The local count, price and limitDesc change
 * only in the success callback, which also updates the tips row and posts a ShopCartEvent. Failure
 * responses and errors show a dialog.
 */
package com.solverel.ui.shopcart

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.ui.shopcart.interfaces.ShopCartEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class IncrementConsumer(private val item: ShopCartAdapter.ShopCartAdapterItem, private val position: Int, private val holder: ShopCartAdapter.ShopCartAdapterItem.MyHolder) : Consumer<Any> {
    override fun accept(o: Any) {
        // No upper limit is checked locally; for example 4 becomes 5 and "5" is sent, so any limit
        // comes from the server through limitDesc.
        val count = item.goodsToBuyList[position].count + 1
        item.shopPresenter.getShopCartUpdate(count.toString(), item.goodsToBuyList[position].id,
                item.goodsToBuyList[position].standardCfg,
                Consumer<BaseResponse<ToBuyBean>> { response ->
                    if (response.isSuccess) {
                        // count was captured before the request, so the stored value is the one
                        // that was sent.
                        item.goodsToBuyList[position].count = count
                        item.goodsToBuyList[position].price = response.result.price
                        item.goodsToBuyList[position].limitDesc = response.result.limitDesc
                        if (TextUtils.isEmpty(item.goodsToBuyList[position].limitDesc)) {
                            holder.lin_tv_tips.visibility = View.GONE
                        } else {
                            holder.tv_tips.text = "" + item.goodsToBuyList[position].limitDesc
                            holder.lin_tv_tips.visibility = View.VISIBLE
                        }

                        // Subscribers are notified only after a successful update.
                        EventBus.getDefault().post(ShopCartEvent())
                    } else {
                        AlertDialogUtil.showCartFalse(item.context, response.msg)
                    }
                },
                Consumer<Throwable> { throwable ->
                    Log.d("TAG", "", throwable)
                    AlertDialogUtil.showCartFalse(item.context, throwable.message ?: throwable.toString())
                })
    }
}
