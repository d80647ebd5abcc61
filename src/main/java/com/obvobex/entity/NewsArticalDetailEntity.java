/*
 * Holds one news article's detail as Gson reads it from the data of getNewsArticalDetail's
 * response. There are no setters or annotations, so Gson fills the private fields by matching
 * their names to the JSON keys, and renaming a field stops it being filled.
 */
package com.obvobex.entity;

public class NewsArticalDetailEntity {
    private String isPraise;
    private String isCollect;
    private String praiseCount;
    private String commentCount;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    private String sharePic;
    private String detailUrl;

    public String getIsPraise() {
        return isPraise;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
