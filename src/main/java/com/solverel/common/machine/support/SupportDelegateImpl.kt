/*
 * Implements EventDelegate by turning each request into an Activity launch. A request goes either
 * through the target Activity's own open helper or through an Intent built here with string
 * extras. The methods share no state, and each needs a Context that can start Activities. Search
 * keys have characters at or below space trimmed from both ends before being passed on.
 */
package com.solverel.common.machine.support

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.solverel.ui.homepage.search.activity.AccessoriesAreaActivity
import com.solverel.ui.homepage.search.activity.AccessoriesInfoActivity
import com.solverel.ui.homepage.search.activity.SearchActivity2
import com.solverel.ui.homepage.search.activity.Search_ProductActivity
import com.solverel.ui.homepage.search.activity.Search_StoreActivity
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2
import com.solverel.ui.shopdetail.activity.ShopDetailActivity

class SupportDelegateImpl protected constructor() : EventDelegate {

    override fun openProductDetail(context: Context, storeId: String, goodId: String, hitId: String, sceneId: String?) {
        // An empty storeId or goodId throws a RuntimeException instead of opening the screen. An
        // empty hitId is passed through unchecked.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(goodId)) {
            throw RuntimeException("storeId and goodId can not be null.")
        }
        // A null or empty sceneId selects the four-argument open overload; otherwise sceneId is
        // forwarded as a fifth argument.
        if (TextUtils.isEmpty(sceneId)) {
            ProductDetailsActivity2.open(context, storeId, goodId, hitId)
        } else {
            ProductDetailsActivity2.open(context, storeId, goodId, hitId, sceneId)
        }
    }

    override fun openStore(context: Context, storeId: String, hitId: String?) {
        // A null or empty hitId becomes an empty string, and the last two arguments are always
        // empty strings.
        ShopDetailActivity.open(context, storeId, if (TextUtils.isEmpty(hitId)) "" else hitId, "", "")
    }

    override fun openSearch(context: Context) {
        SearchActivity2.open(context, "")
    }

    override fun searchAccessory(context: Context, searchKey: String) {
        val intent = Intent(context, AccessoriesAreaActivity::class.java)
        intent.putExtra("searchStr", searchKey.trim { it <= ' ' })
        // The flag extra is put as the String "2", not as an Int.
        intent.putExtra("flag", 2.toString())
        context.startActivity(intent)
    }

    override fun searchSupply(context: Context, searchKey: String) {
        val intent = Intent(context, Search_StoreActivity::class.java)
        intent.putExtra("searchStr", searchKey.trim { it <= ' ' })
        context.startActivity(intent)
    }

    override fun searchGoods(context: Context, searchKey: String) {
        // Only the trimmed keyword and the String "1" carry values here; every other argument is
        // an empty string.
        Search_ProductActivity.open(context, "", "", searchKey.trim { it <= ' ' }, 1.toString(), "", "")
    }

    override fun openAccessoriesInfo(context: Context, id: String) {
        AccessoriesInfoActivity.open(context, id)
    }
}
