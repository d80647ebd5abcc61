package com.solverel.common.entity.responses.user;

import com.solverel.ui.mine.account.SubAccountDto;

/**
 * A sub-account as the server lists it. Text fields start empty, as SubAccountDto takes no nulls.
 */
public class SubUserBean {
    private String id = "";
    private String name = "";
    private String mobile = "";
    private String password = "";
    private boolean receiveMessage;
    private int shopStatus;
    private int tticarstatus;

    /**
     * The screens' copy of this sub-account; its password starts hidden.
     */
    public SubAccountDto convert2dto() {
        return new SubAccountDto(id, name, mobile, password, receiveMessage, false, shopStatus, tticarstatus);
    }
}
