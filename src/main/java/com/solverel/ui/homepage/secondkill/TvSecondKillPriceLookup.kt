/*
 * Fetches the tvSecondKillPrice TextView from its SecondKillView on each invoke.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvSecondKillPriceLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // A wrong view type or an absent id makes the cast fail.
        return secondKillView.findViewById<View>(R.id.tvSecondKillPrice) as TextView
    }
}
