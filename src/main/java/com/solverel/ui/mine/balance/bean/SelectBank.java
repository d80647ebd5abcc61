/*
 * Bank option that pairs a display name with a path; both are read-only.
 */
package com.solverel.ui.mine.balance.bean;

public class SelectBank {
    private String valuename;
    private String path;

    public String getValuename() {
        return valuename;
    }

    public String getPath() {
        return path;
    }
}
