/*
 * Mutable holder of seven String fields: four are both readable and writable, while three can only
 * be written.
 */
package com.solverel.common.entity;

/**
 * The per-goods part of the evaluation request, and of the evaluation read back
 * (LookCommentsAdapter); Gson sends these field names as they are.
 */
public class PublishEvaluateBackGroundBean {
    private String goodsid;
    private String orderid;
    private String storeid;
    private String skuname;
    /**
     * score is a String, so any numeric rating the caller holds must be turned into text before
     * setScore.
     */
    private String score;
    private String memo;
    private String picturePath;

    /**
     * goodsid, orderid and storeid have setters but no getters, so Java code can fill them but
     * cannot read them back through this class.
     */
    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getSkuname() {
        return skuname;
    }

    public String getScore() {
        return score;
    }

    public String getMemo() {
        return memo;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
