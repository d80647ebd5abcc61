/*
 * Static wrappers that register or unregister an object with the default EventBus, catching and
 * discarding any Throwable so callers never see an error.
 */
package com.solverel.common.base.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusDelegate {

    private static final String TAG = "EventBusDelegate";

    public static void register(Object object) {
        try {
            EventBus.getDefault().register(object);
        } catch (Throwable e) {
        }
    }

    public static void unregister(Object object) {
        try {
            EventBus.getDefault().unregister(object);
        } catch (Throwable e) {
        }
    }

}
