/*
 * Callback that a row uses to toggle the reminder for its item.
 */
package com.solverel.ui.homepage.secondkill

import com.solverel.common.entity.responses.logistic.SecondKillItem

interface SecondKillEventListener {
    fun remind(target: SecondKillItem)
}
