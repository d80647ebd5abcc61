/*
 * Fetches the tv_buying TextView from the held SecondKillView on every invoke.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvBuyingLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // Nothing is cached, so every call searches the view tree again.
        return secondKillView.findViewById<View>(R.id.tv_buying) as TextView
    }
}
