/*
 * One message row: value and valuename strings, a path, text, a date, a count held as a String,
 * and a flag for new messages.
 */
package com.solverel.common.entity.responses.message;

public class MessageBean {
    private String value;
    private String valuename;
    private String path;
    private String msg;
    private String date;
    private String count;
    private boolean isNew;

    public String getValue() {
        return value;
    }

    public String getValuename() {
        return valuename;
    }

    public String getPath() {
        return path;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getCount() {
        return count;
    }

    /**
     * Named after the field itself, so the getter is isNew rather than isIsNew, and callers must
     * use that name.
     */
    public boolean isNew() {
        return isNew;
    }
}
