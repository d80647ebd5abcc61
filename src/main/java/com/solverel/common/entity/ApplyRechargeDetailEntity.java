/*
 * One recharge application's details; amount and ctime are text, and transferMsg is a list of
 * strings in the order given, null if never set.
 */
package com.solverel.common.entity;

import java.util.List;

public class ApplyRechargeDetailEntity {
    private String amount;
    private String ctime;
    private String status;
    private String memo;
    private List<String> transferMsg;

    public String getAmount() {
        return amount;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatus() {
        return status;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getTransferMsg() {
        return transferMsg;
    }
}
