/*
 * Empty event object whose class alone carries the signal.
 */
package com.solverel.common.entity.event;

/**
 * 关闭App事件
 */
public class ExitAppEvent {



    public ExitAppEvent() {
    }


}
