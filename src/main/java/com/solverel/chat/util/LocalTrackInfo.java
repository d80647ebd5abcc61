/*
 * Holds one product record for the whole process: getInstance hands every caller the same object,
 * so what one caller sets through the setters is what the next caller reads back. Nothing here
 * clears the fields; they keep their values until overwritten or until the process ends.
 */
package com.solverel.chat.util;

/**
 * The product that the user opened the chat from, kept for the chat screen: title, prices,
 * picture, link and id. flag is true while it waits to be sent.
 */
public class LocalTrackInfo {

    private static LocalTrackInfo instance;

    private String title;
    /**
     * Starts false, as every Java boolean field does, until setFlag changes it.
     */
    private boolean flag;
    private String price;
    private String vipPrice;
    private String imageUrl;
    private String itemUrl;
    private String id;

    /**
     * Lazy creation under the class lock, so two threads calling at once still get one instance;
     * the getters and setters themselves are not synchronized.
     */
    public static synchronized LocalTrackInfo getInstance() {
        if (instance == null) {
            instance = new LocalTrackInfo();
        }
        return instance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
