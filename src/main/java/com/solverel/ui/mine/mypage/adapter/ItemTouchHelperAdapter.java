/*
 * Callbacks a drag-and-swipe handler calls when a list row is moved or dismissed.
 */
package com.solverel.ui.mine.mypage.adapter;

interface ItemTouchHelperAdapter {

    /**
     * 移动回调
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 移除回调
     */
    void onItemDismiss(int position);

}
