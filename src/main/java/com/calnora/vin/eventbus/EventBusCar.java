/*
 * Event object carrying one finsh flag, false until setFinsh(true) is called.
 */
package com.calnora.vin.eventbus;

public class EventBusCar {
    private boolean finsh;

    public boolean isFinsh() {
        return finsh;
    }

    public void setFinsh(boolean finsh) {
        this.finsh = finsh;
    }
}
