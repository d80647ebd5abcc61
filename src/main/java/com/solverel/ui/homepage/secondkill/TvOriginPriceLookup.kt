/*
 * Gives back the tvOriginPrice TextView from the SecondKillView each time it runs.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvOriginPriceLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // Looked up afresh on every call.
        return secondKillView.findViewById<View>(R.id.tvOriginPrice) as TextView
    }
}
