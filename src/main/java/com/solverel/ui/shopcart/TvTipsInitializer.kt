/*
 * Looks up the tv_tips TextView in itemView when invoked. It throws if itemView is null or the
 * view is missing, because the cast is to a non-null type.
 */
package com.solverel.ui.shopcart

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvTipsInitializer(private val itemView: View?) : Function0<TextView> {
    override fun invoke(): TextView {
        return itemView?.findViewById(R.id.tv_tips) as TextView
    }
}
