/*
 * Click handler that shows a confirmation dialog for the adapter's context and hands it an
 * UpdateCallback. That callback deletes the ids in adapter.shopCartCount through
 * adapter.itemsDelete.
 */
package com.solverel.ui.shopcart

import android.util.Log
import android.view.View

import com.solverel.common.utils.AlertDialogUtil
import com.solverel.ui.shopcart.interfaces.ShopCartUpdateInterface

internal class ClearInvalidGoodsListener(private val adapter: ShopCartAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        // Deletion happens in UpdateCallback.onUpdateItem, not in onClick.
        AlertDialogUtil.showCartFalse(adapter.context, "是否确认清空购物车失效商品?", UpdateCallback())
    }


    internal inner class UpdateCallback : ShopCartUpdateInterface {

        /**
         * strCount is ignored; the ids come from adapter.shopCartCount instead.
         */
        override fun onUpdateItem(strCount: String) {
            Log.d("TAG", adapter.shopCartCount)
            // shopCartCount is read when the callback runs, not when the view was clicked.
            adapter.itemsDelete.onDeleteItem(adapter.shopCartCount)
        }
    }
}
