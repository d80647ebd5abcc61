/*
 * A goods entry shared by category, collection, shop and subject results. It holds identity and
 * store fields, price-display strings, three flags and four lists of value names or tags. The four
 * lists start as empty ArrayLists, so they can be iterated without a null check unless something
 * replaces them with null; the other object fields have no such default. viewCount is the only
 * field with a setter, so callers can change it in place.
 */
package com.solverel.common.entity.responses.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodBean {
    private String id;
    private String storeId;
    private String storeName;
    private String name;
    private String path;
    private String coverPic;
    /**
     * Held as a long, unlike the String stock in some other beans, so it needs no parsing for
     * arithmetic and defaults to 0.
     */
    private long inventory;
    private String viewCount;
    private String pType;
    private String pValue;
    private String priceShowTypeNew;
    private boolean expired;
    private boolean goodsNew;
    private boolean recommend;
    private List<String> valueNameTop = new ArrayList<>();
    private List<String> valueNameBottom = new ArrayList<>();
    private List<String> goodsTagsTop = new ArrayList<>();
    private List<String> goodsTagsBottom = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public long getInventory() {
        return inventory;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The getter names getpType and getpValue keep the lower-case p of the field names, so callers
     * must use that exact casing.
     */
    public String getpType() {
        return pType;
    }

    public String getpValue() {
        return pValue;
    }

    public String getPriceShowTypeNew() {
        return priceShowTypeNew;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isGoodsNew() {
        return goodsNew;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public List<String> getValueNameTop() {
        return valueNameTop;
    }

    public List<String> getValueNameBottom() {
        return valueNameBottom;
    }

    public List<String> getGoodsTagsTop() {
        return goodsTagsTop;
    }

    public List<String> getGoodsTagsBottom() {
        return goodsTagsBottom;
    }
}
