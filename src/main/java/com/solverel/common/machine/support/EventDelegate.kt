/*
 * Declares the navigation actions a caller can request, each needing an Android Context to start a
 * screen: product detail, store, search entry, three keyword searches and accessory info.
 */
package com.solverel.common.machine.support

import android.content.Context

interface EventDelegate {

        fun openProductDetail(context: Context, storeId: String, goodId: String, hitId: String, sceneId: String?)

        fun openStore(context: Context, storeId: String, hitId: String?)

        fun openSearch(context: Context)

        fun searchAccessory(context: Context, searchKey: String)

        fun searchSupply(context: Context, searchKey: String)

        fun searchGoods(context: Context, searchKey: String)

        fun openAccessoriesInfo(context: Context, id: String)
    }
