/*
 * Sub-accounts: list holds SubUserBean entries, and size is an int.
 */
package com.solverel.common.entity.responses.user;

import java.util.List;

public class SubUserResponse {
    private int size;
    private List<SubUserBean> list;

    public int getSize() {
        return size;
    }

    public List<SubUserBean> getList() {
        return list;
    }
}
