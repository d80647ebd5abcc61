/*
 * A store entry in CollectResponse: id, name, path, mgrScope and addr as read-only Strings, each
 * null when absent.
 */
package com.solverel.common.entity.responses.collect;

public class StoreBean {
    private String id;
    private String name;
    private String path;
    private String mgrScope;
    private String addr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMgrScope() {
        return mgrScope;
    }

    public String getAddr() {
        return addr;
    }
}
