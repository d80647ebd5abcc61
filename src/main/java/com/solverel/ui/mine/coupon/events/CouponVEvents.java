/*
 * Empty event type with no data; only its class identifies the event.
 */
package com.solverel.ui.mine.coupon.events;

public class CouponVEvents {
}
