/*
 * Plain holder for a header title and a tag; VinCarbrandModel extends it and fills both from its
 * constructor.
 */
package com.calnora.vin.entity;

public class BaseItemHeader {
    private String headTitle;//头部名称
    private String tag;

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
