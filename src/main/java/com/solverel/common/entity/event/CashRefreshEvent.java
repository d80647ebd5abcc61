/*
 * Fieldless event with no state, so its class alone is the signal.
 */
package com.solverel.common.entity.event;

public class CashRefreshEvent {



    public CashRefreshEvent() {
    }


}
