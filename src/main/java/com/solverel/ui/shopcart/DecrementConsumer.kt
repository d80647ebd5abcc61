/*
 * Lowers one cart line's quantity by one when triggered, ignoring the event payload. It computes
 * the new count from goodsToBuyList at the captured position and asks shopPresenter to update the
 * cart. Only the success callback writes count, price and limitDesc back, refreshes the tips row
 * in holder and posts a ShopCartEvent. Failure responses and errors show a dialog instead.
 */
package com.solverel.ui.shopcart

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.common.utils.ToastUtil
import com.solverel.ui.shopcart.interfaces.ShopCartEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class DecrementConsumer(private val item: ShopCartAdapter.ShopCartAdapterItem, private val position: Int, private val holder: ShopCartAdapter.ShopCartAdapterItem.MyHolder) : Consumer<Any> {
    override fun accept(o: Any) {
        // Example: a count of 3 gives 2, and "2" is sent; a count of 1 gives 0, which the check
        // below rejects.
        val count = item.goodsToBuyList[position].count - 1

        if (count < 1) {
            // Below 1 no request is made and the stored count stays as it was.
            ToastUtil.show("数量不能小于1")
        } else {

            // The count is stored only if the server accepts it.
            item.shopPresenter.getShopCartUpdate(count.toString(), item.goodsToBuyList[position].id,
                    item.goodsToBuyList[position].standardCfg,
                    Consumer<BaseResponse<ToBuyBean>> { response ->
                        if (response.isSuccess) {
                            item.goodsToBuyList[position].count = count
                            // The price is taken from the server response rather than recomputed
                            // locally.
                            item.goodsToBuyList[position].price = response.result.price
                            item.goodsToBuyList[position].limitDesc = response.result.limitDesc

                            // An empty or null limitDesc hides the whole tips row instead of
                            // showing blank text.
                            if (TextUtils.isEmpty(item.goodsToBuyList[position].limitDesc)) {
                                holder.lin_tv_tips.visibility = View.GONE
                            } else {
                                holder.tv_tips.text = "" + item.goodsToBuyList[position].limitDesc
                                holder.lin_tv_tips.visibility = View.VISIBLE
                            }
                            // Posted after the row is updated, so listeners see the new count and
                            // price.
                            EventBus.getDefault().post(ShopCartEvent())
                        } else {
                            AlertDialogUtil.showCartFalse(item.context, response.msg)
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        Log.d("TAG", "", throwable)
                        // Falls back to toString() when the throwable has no message, so the
                        // dialog always gets some text.
                        AlertDialogUtil.showCartFalse(item.context, throwable.message ?: throwable.toString())
                    })
        }

    }
}
