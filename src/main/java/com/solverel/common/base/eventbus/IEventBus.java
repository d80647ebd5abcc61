/*
 * Declares one accessor through which implementers hand out an AppCompatActivity instance.
 */
package com.solverel.common.base.eventbus;

import android.support.v7.app.AppCompatActivity;

public interface IEventBus {

    AppCompatActivity getCurrentActivity();
}
