/*
 * A banner inside a subject, reached through SubjectInfoResponse.getBanners. It has
 * BrandListBean-free fields like BannerBean's event, refid, h5url and memo, but holds a path in
 * place of a name, mainpic and type.
 */
package com.solverel.common.entity.responses.index.bean;

public class SubjectBannerBean {
    private String id;
    private String event;
    private String refid;
    private String h5url;
    private String memo;
    private String path;

    public String getId() {
        return id;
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

    public String getPath() {
        return path;
    }
}
