/*
 * Holds a store's account amounts and withdrawal status, every value kept as a String exactly as
 * set, with no parsing or checks.
 */
package com.solverel.ui.mine.balance.bean;

public class StoreAccount {


    /**
     * money 			可提现金额
     * storeId 	店铺id
     * checkStatus 	提现状态
     */

    private String money;
    /**
     * Amounts stay strings, so callers must parse them before any arithmetic. A field never set
     * reads back as null.
     */
    private String withdrawMoney;
    private String freezeMoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;
    private String checkStatus;

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }
}
