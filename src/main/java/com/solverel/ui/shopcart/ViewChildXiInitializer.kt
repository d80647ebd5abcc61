/*
 * Looks up the view_child_xi view in itemView when invoked. It throws if itemView is null or the
 * view is missing.
 */
package com.solverel.ui.shopcart

import android.view.View
import com.solverel.R

internal class ViewChildXiInitializer(private val itemView: View?) : Function0<View> {
    override fun invoke(): View {
        return itemView?.findViewById(R.id.view_child_xi) as View
    }
}
