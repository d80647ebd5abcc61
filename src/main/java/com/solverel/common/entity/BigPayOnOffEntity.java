/*
 * Pairs an int field named on_off with a URL string, both read and written only through plain
 * getters and setters.
 */
package com.solverel.common.entity;

public class BigPayOnOffEntity {
    private int on_off;
    private String url;

    public int getOn_off() {
        return on_off;
    }

    public void setOn_off(int on_off) {
        this.on_off = on_off;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
