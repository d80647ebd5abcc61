/*
 * The card picked for a withdrawal: its id, bank and card number, each readable only through a
 * getter.
 */
package com.solverel.ui.mine.balance.bean;

public class WithdrawCash {
    private String cardid;
    private String bank;
    private String cardno;

    public String getCardid() {
        return cardid;
    }

    public String getBank() {
        return bank;
    }

    public String getCardno() {
        return cardno;
    }
}
