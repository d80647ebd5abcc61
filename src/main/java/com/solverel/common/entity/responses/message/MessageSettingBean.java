/*
 * One message setting: a valuename, a value and a memo string, all read through getters only.
 */
package com.solverel.common.entity.responses.message;

public class MessageSettingBean {
    private String valuename;
    private String value;
    private String memo;

    public String getValuename() {
        return valuename;
    }

    public String getValue() {
        return value;
    }

    public String getMemo() {
        return memo;
    }
}
