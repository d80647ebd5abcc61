/*
 * Share data carried by news, banner, category, accessory and subject results. memo is the only
 * field with a setter, so callers can replace it before the data is used.
 */
package com.solverel.common.entity.responses.share;

public class ShareBean {
    private String title;
    private String memo;
    private String url;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
