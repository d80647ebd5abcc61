/*
 * A block with a background color and image, an int direct, a type and a list of BannerBean
 * entries. Unlike HomePageBean, direct is an int and values is a parsed list rather than a string.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.index.bean.BannerBean;

import java.util.List;

public class HomePageIconBean {

    private String bgColor;
    private String bgImage;
    private int direct;
    private String type;
    private List<BannerBean> values;

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public int getDirect() {
        return direct;
    }

    public String getType() {
        return type;
    }

    public List<BannerBean> getValues() {
        return values;
    }

}
