/*
 * Single-method callback taking the clicked item; MyFragment2 supplies one as a lambda for menu
 * entries.
 */
package com.solverel.ui.mine.mypage;

public interface OnClickCallback<T> {
    void callback(T data);
}
