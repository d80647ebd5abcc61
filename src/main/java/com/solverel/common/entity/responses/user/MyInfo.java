/*
 * Basic account information: a name, a store id and an IM nickname, all strings, with getters but
 * no setters.
 */
package com.solverel.common.entity.responses.user;

public class MyInfo {
    private String name;
    private String storeId;
    private String imNickName;

    public String getName() {
        return name;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getImNickName() {
        return imNickName;
    }
}
