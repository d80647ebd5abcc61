/*
 * Fieldless event, so receivers can tell it apart only by its class.
 */
package com.solverel.common.entity.event;

/**
 * 申请入账的Event
 */
public class ApplyRechargeEvent {



    public ApplyRechargeEvent() {
    }


}
