/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.solverel.common.base.eventbus;

public class NoneEvent {
}
