package com.solverel.common.machine.support;

/**
 * Hands out the navigation delegate. It sits in SupportDelegateImpl's package, the only place
 * besides a subclass that may call its protected constructor.
 */
public class DelegateSupportFactory {

    public static EventDelegate createDelegate() {
        return new SupportDelegateImpl();
    }
}
