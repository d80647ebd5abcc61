package com.solverel.common.entity.event;

/**
 * Posted when a withdrawal has been submitted.
 */
public class WithDrawEvent {
}
