/*
 * Carries no data; receivers react to the event class itself.
 */
package com.solverel.common.entity.event;

/**
 * 关闭抽屉控件事件event
 */
public class CloseDrawerEvent {



    public CloseDrawerEvent() {
    }


}
