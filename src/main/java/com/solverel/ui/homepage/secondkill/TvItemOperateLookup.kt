/*
 * Finds the tvItemOperate TextView within the wrapped SecondKillView per call.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvItemOperateLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // A null lookup result makes this cast throw.
        return secondKillView.findViewById<View>(R.id.tvItemOperate) as TextView
    }
}
