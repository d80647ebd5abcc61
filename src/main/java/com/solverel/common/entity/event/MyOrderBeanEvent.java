/*
 * Fieldless event, so receivers can match it only on its class.
 */
package com.solverel.common.entity.event;

public class MyOrderBeanEvent {



    public MyOrderBeanEvent() {
    }


}
