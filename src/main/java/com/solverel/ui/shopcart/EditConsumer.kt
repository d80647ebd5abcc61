/*
 * Lets the user type a new quantity for one cart line and sends it to the server. accept opens the
 * edit dialog through AlertDialogUtil.showCartEdit. Its onUpdateItem callback passes the entered
 * string to shopPresenter.getShopCartUpdate. On success the handler parses that string into count,
 * copies price and limitDesc from the response, toggles the tips row and posts a ShopCartEvent.
 * Failure responses and errors show a dialog instead.
 */
package com.solverel.ui.shopcart

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.ui.shopcart.interfaces.ShopCartEvent
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class EditConsumer(private val item: ShopCartAdapter.ShopCartAdapterItem, private val position: Int, private val holder: ShopCartAdapter.ShopCartAdapterItem.MyHolder) : Consumer<Any> {
    override fun accept(o: Any) {
        // The event payload is ignored, and nothing is sent until the dialog calls onUpdateItem.
        AlertDialogUtil.showCartEdit(item.context,
                object : ShopCartUpdateInterface {
                    override fun onUpdateItem(strCount: String) {
                        // strCount is sent unchanged, with no lower-bound check here, so the
                        // server decides whether the value is acceptable.
                        item.shopPresenter.getShopCartUpdate(strCount,
                                item.goodsToBuyList[position].id,
                                item.goodsToBuyList[position].standardCfg,
                                Consumer<BaseResponse<ToBuyBean>> { response ->
                                    if (response.isSuccess) {
                                        // The string is parsed only after success, so the local
                                        // count follows the value the server accepted; for example
                                        // "5" becomes 5.
                                        item.goodsToBuyList[position].count = Integer.parseInt(strCount)
                                        item.goodsToBuyList[position].price = response.result.price
                                        item.goodsToBuyList[position].limitDesc = response.result.limitDesc

                                        // A null or empty limitDesc hides the row; otherwise the
                                        // text is shown and the row is made visible.
                                        if (TextUtils.isEmpty(item.goodsToBuyList[position].limitDesc)) {
                                            holder.lin_tv_tips.visibility = View.GONE
                                        } else {
                                            holder.tv_tips.text = "" + item.goodsToBuyList[position].limitDesc
                                            holder.lin_tv_tips.visibility = View.VISIBLE
                                        }
                                        // Only a successful update notifies EventBus subscribers.
                                        EventBus.getDefault().post(ShopCartEvent())
                                    } else {
                                        AlertDialogUtil.showCartFalse(item.context, response.msg)
                                    }
                                },
                                Consumer<Throwable> { throwable ->
                                    Log.d("TAG", "", throwable)
                                    // A throwable without a message is shown through its
                                    // toString() form.
                                    AlertDialogUtil.showCartFalse(item.context, throwable.message ?: throwable.toString())
                                })
                    }
                })
    }
}
