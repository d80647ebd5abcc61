package com.solverel.common.entity.event;

/**
 * Posted after a login, so that screens showing prices reload.
 */
public class UserLoginEvent extends LoginEvent {
}
