/*
 * A read-only news item: String fields for its identity, type, headline, summary, body and time,
 * plus a nested ShareBean. There are no setters, so unset fields stay null.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.share.ShareBean;

public class TTNews {
    private String indexId;
    private String type;
    private String title;
    private String memo;
    private String detail;
    private String ctime;
    private ShareBean share;

    public String getIndexId() {
        return indexId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public String getDetail() {
        return detail;
    }

    public String getCtime() {
        return ctime;
    }

    public ShareBean getShare() {
        return share;
    }
}
