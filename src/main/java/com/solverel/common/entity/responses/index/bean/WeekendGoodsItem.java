/*
 * One goods entry of WeekendGoodsResponse. It names its id and name goodsId and goodsName where
 * GoodBean uses id and name, and it keeps the same pType and pValue strings and goodsNew flag.
 */
package com.solverel.common.entity.responses.index.bean;

public class WeekendGoodsItem {
    private String goodsId;
    private String goodsName;
    private String path;
    private String coverPic;
    private String pType;
    private String pValue;
    private boolean goodsNew;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getpType() {
        return pType;
    }

    public String getpValue() {
        return pValue;
    }

    public boolean isGoodsNew() {
        return goodsNew;
    }
}
