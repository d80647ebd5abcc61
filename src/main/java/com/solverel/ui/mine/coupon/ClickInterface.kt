/*
 * Declares one no-argument callback, click, for implementers to run.
 */
package com.solverel.ui.mine.coupon

interface ClickInterface {
    fun click();
}
