/*
 * An id and name pair; with getters only, both stay null unless filled from outside.
 */
package com.solverel.common.entity;

public class AddressItemBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
