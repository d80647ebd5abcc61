/*
 * Callback reporting a list position and its new checked state.
 */
package com.calnora.vin.listener;

public interface CheckListener {
    void check(int position,boolean isCheck);
}
