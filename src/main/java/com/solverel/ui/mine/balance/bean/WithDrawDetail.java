/*
 * Holds one withdrawal's bank, holder name and card number; its apply, accept and success times;
 * the amount; and the status text. All are strings, readable only through getters.
 */
package com.solverel.ui.mine.balance.bean;

/**
 * Result of ApiService.withDrawDetail: one withdrawal, as shown by WithDrawDetailActivity.
 */
public class WithDrawDetail {

    private String bank;
    private String name;
    private String cardno;
    private String applyTime;
    private String successTime;
    private String acceptTime;
    private String withDrawMoney;
    private String statusDesc;

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getCardno() {
        return cardno;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getWithDrawMoney() {
        return withDrawMoney;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
