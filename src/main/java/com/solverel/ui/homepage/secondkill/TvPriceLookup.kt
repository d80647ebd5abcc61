/*
 * Returns the view with id tv_login_price_tip from the SecondKillView when invoked.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvPriceLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // Throws unless that view exists and is a TextView.
        return secondKillView.findViewById<View>(R.id.tv_login_price_tip) as TextView
    }
}
