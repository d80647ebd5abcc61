/*
 * Fetches the tv_guanzhu TextView from its SecondKillView whenever invoked.
 */
package com.solverel.ui.homepage.secondkill

import android.view.View
import android.widget.TextView
import com.solverel.R

internal class TvGuanzhuLookup(private val secondKillView: SecondKillView) : Function0<TextView> {

    override fun invoke(): TextView {
        // Throws if that id is missing or is not a TextView.
        return secondKillView.findViewById<View>(R.id.tv_guanzhu) as TextView
    }
}
