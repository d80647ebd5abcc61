/*
 * Holds one banner entry: an id, an image reference, type and event strings, a target id, a web
 * URL, a memo, an optional share payload with a share flag, and detail and timer text. Every field
 * has a getter and a setter. The two constructors fill all fields except detail, and only the
 * longer one also sets timer.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.share.ShareBean;

public class BannerIntentBean {
    private String id;
    private String mainpic;
    private String type;
    private String event;
    private String refid;

    /**
     * detail is set only through setDetail; neither constructor touches it.
     */
    private String detail;
    private String timer;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setMainpic(String mainpic) {
        this.mainpic = mainpic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setShareDto(ShareBean shareDto) {
        this.shareDto = shareDto;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    /**
     * These four fields are declared after their setters but are ordinary instance fields like
     * those above.
     */
    private String h5url;
    private String memo;
    private ShareBean shareDto;
    private boolean share;

    /**
     * Leaves every String and the ShareBean null and share false.
     */
    public BannerIntentBean() {
    }

    /**
     * Leaves detail and timer null.
     */
    public BannerIntentBean(String id, String mainpic, String type, String event, String refid, String h5url, String memo, ShareBean shareDto, boolean share) {
        this.id = id;
        this.mainpic = mainpic;
        this.type = type;
        this.event = event;
        this.refid = refid;
        this.h5url = h5url;
        this.memo = memo;
        this.shareDto = shareDto;
        this.share = share;
    }

    /**
     * Same as the nine-argument constructor plus timer; detail still stays null.
     */
    public BannerIntentBean(String id, String mainpic, String type, String event, String refid, String h5url, String memo, ShareBean shareDto, boolean share, String timer) {
        this.id = id;
        this.mainpic = mainpic;
        this.type = type;
        this.event = event;
        this.refid = refid;
        this.h5url = h5url;
        this.memo = memo;
        this.shareDto = shareDto;
        this.share = share;
        this.timer = timer;
    }

    public String getId() {
        return id;
    }

    public String getMainpic() {
        return mainpic;
    }

    public String getType() {
        return type;
    }

    public String getEvent() {
        return event;
    }

    public String getRefid() {
        return refid;
    }

    public String getH5url() {
        return h5url;
    }

    public String getMemo() {
        return memo;
    }

    public ShareBean getShareDto() {
        return shareDto;
    }

    /**
     * An is-prefixed boolean getter, so a bean reader sees the property as share.
     */
    public boolean isShare() {
        return share;
    }
}
