/*
 * Returns the tv_time TextView found in the held SecondKillView when invoked.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvTimeLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // Performs a fresh view search on every call.
        return secondKillView.findViewById<View>(R.id.tv_time) as TextView
    }
}
