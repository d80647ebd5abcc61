/*
 * Per-row state holder: nine String values, some fixed after construction and some editable, plus
 * a list of picked ImageItem objects that starts empty.
 */
package com.solverel.common.entity;

import com.yxd.imagepickers.bean.ImageItem;
import java.util.ArrayList;

/**
 * One goods row of the evaluation screen: what the user types, the stars and the photos picked.
 */
public class PublishEvaluationBean {
    private String goodsId;
    private String editInput;
    private String orderId;
    private String goodsStar;
    private String totalOssPath;
    private String skuName;
    private String storeId;
    private String path;
    private String goodsName;
    /**
     * Starts as an empty list, so getSelImageList returns null only after setSelImageList(null) is
     * called.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * All nine parameters are Strings, so the compiler cannot catch a swapped argument; the order
     * is goodsId, editInput, orderId, goodsStar, totalOssPath, skuName, storeId, path, goodsName.
     */
    public PublishEvaluationBean(String goodsId, String editInput, String orderId, String goodsStar, String totalOssPath, String skuName, String storeId, String path, String goodsName) {
        this.goodsId = goodsId;
        this.editInput = editInput;
        this.orderId = orderId;
        this.goodsStar = goodsStar;
        this.totalOssPath = totalOssPath;
        this.skuName = skuName;
        this.storeId = storeId;
        this.path = path;
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getEditInput() {
        return editInput;
    }

    public void setEditInput(String editInput) {
        this.editInput = editInput;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * goodsStar is kept as a String, so code that shows or sends it as a number must parse it.
     */
    public String getGoodsStar() {
        return goodsStar;
    }

    public void setGoodsStar(String goodsStar) {
        this.goodsStar = goodsStar;
    }

    public String getTotalOssPath() {
        return totalOssPath;
    }

    public void setTotalOssPath(String totalOssPath) {
        this.totalOssPath = totalOssPath;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPath() {
        return path;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the bean's own list, so adding or removing images through it changes this row
     * directly.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }
}
