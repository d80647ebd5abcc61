/*
 * Resolves the tvItemIntroduction TextView inside a SecondKillView on each invocation.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvItemIntroductionLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // The cast requires a TextView under that id.
        return secondKillView.findViewById<View>(R.id.tvItemIntroduction) as TextView
    }
}
