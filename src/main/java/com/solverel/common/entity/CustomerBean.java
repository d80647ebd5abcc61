/*
 * Three read-only strings; with no setters or constructor arguments, they stay null unless set by
 * reflection.
 */
package com.solverel.common.entity;

public class CustomerBean {

    private String valuename;
    private String moeo;
    private String value;

    public String getValuename() {
        return valuename;
    }

    public String getValue() {
        return value;
    }

    public String getMoeo() {
        return moeo;
    }

}
