/*
 * No fields or arguments, so its type is all that is passed on.
 */
package com.solverel.common.entity.event;

/**
 * 登录的event
 */
public class LoginEvent {



    public LoginEvent() {
    }


}
