/*
 * Read-only holder for an account's payout details: type and names, bank, branch and card number,
 * payee and legal-person names and numbers, two image paths, a reason string, and share data.
 * There are no setters and no constructor arguments, so the fields can only be filled by
 * reflection, and each stays null unless filled.
 */
package com.solverel.ui.mine.balance.bean;

public class AccountNumber {
    private String type;
    private String name;
    private String storeName;
    private String bank;
    private String bankBranch;
    private String cardno;
    private String payee;
    private String payeeNo;
    private String legalPerson;
    private String legalNo;
    private String userCardPath;
    private String handCardPath;
    private String reason;
    private ShareBean share;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBank() {
        return bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getCardno() {
        return cardno;
    }

    public String getPayee() {
        return payee;
    }

    public String getPayeeNo() {
        return payeeNo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalNo() {
        return legalNo;
    }

    public String getUserCardPath() {
        return userCardPath;
    }

    public String getHandCardPath() {
        return handCardPath;
    }

    public String getReason() {
        return reason;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * Subclasses the common ShareBean without adding members, giving this response its own nested
     * type with everything inherited.
     */
    public static class ShareBean extends com.solverel.common.entity.responses.share.ShareBean {
    }
}
