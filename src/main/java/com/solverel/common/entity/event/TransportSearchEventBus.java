/*
 * Immutable once built: all five values are set in the constructor and only read afterwards, and
 * thirdPosition has no getter.
 */
package com.solverel.common.entity.event;

/**
 * The logistics company picked for one fee line (main and sub position) of the order being submitted.
 */
public class TransportSearchEventBus {
    /**
     * Spelled mainPositon both here and in getMainPositon, so callers must use that exact
     * spelling.
     */
    private int mainPositon;
    private int subPosition;
    private int thirdPosition;
    private String selectValue;
    private String subType;

    /**
     * The positions are taken as given and nothing here checks their range, so an index that no
     * longer fits the order's lists passes through unchanged.
     */
    public TransportSearchEventBus(int mainPositon, int subPosition, int thirdPosition, String selectValue, String subType) {
        this.mainPositon = mainPositon;
        this.subPosition = subPosition;
        this.thirdPosition = thirdPosition;
        this.selectValue = selectValue;
        this.subType = subType;
    }

    public int getMainPositon() {
        return mainPositon;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public String getSubType() {
        return subType;
    }
}
