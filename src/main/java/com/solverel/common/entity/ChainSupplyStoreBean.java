package com.solverel.common.entity;

/**
 * Result of ApiService.getChainSupplyStore: whether a banner may be followed, else the message to show.
 */
public class ChainSupplyStoreBean {

    private boolean flag;
    private String message;

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
