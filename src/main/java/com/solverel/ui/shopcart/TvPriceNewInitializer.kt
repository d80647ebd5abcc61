/*
 * Looks up the primary_price MoneyText in itemView when invoked. It throws if itemView is null or
 * the view is missing, because the cast is to a non-null type.
 */
package com.solverel.ui.shopcart

import android.view.View
import com.solverel.R
import com.solverel.common.views.money.MoneyText

internal class TvPriceNewInitializer(private val itemView: View?) : Function0<MoneyText> {
    override fun invoke(): MoneyText {
        return itemView?.findViewById(R.id.primary_price) as MoneyText
    }
}
