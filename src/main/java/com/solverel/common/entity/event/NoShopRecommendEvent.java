/*
 * Event holding a single boolean no-data flag, set in the constructor and readable both as a
 * public field and through its getter and setter.
 */
package com.solverel.common.entity.event;

public class NoShopRecommendEvent {
    public boolean isNoData;

    public NoShopRecommendEvent( boolean isNoData) {
        this.isNoData = isNoData;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }
}
