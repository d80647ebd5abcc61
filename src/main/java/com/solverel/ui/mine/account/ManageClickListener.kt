/*
 * Posts a SubAccountManageActivity.SubAccount event carrying this row's position on EventBus
 * whenever the view is clicked.
 */
package com.solverel.ui.mine.account

import android.view.View

import org.greenrobot.eventbus.EventBus

class ManageClickListener(
        val position: Int): View.OnClickListener {

    override fun onClick(it: View?) {
        EventBus.getDefault().post(SubAccountManageActivity.SubAccount(position))
    }
}
