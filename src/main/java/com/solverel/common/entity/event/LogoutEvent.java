/*
 * Holds nothing; only its type tells receivers what happened.
 */
package com.solverel.common.entity.event;

/**
 * 退出登录的event
 */
public class LogoutEvent {



    public LogoutEvent() {
    }


}
