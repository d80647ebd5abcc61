/*
 * Holds one message's text and the picture path shown beside it.
 */
package com.solverel.ui.productdetail.event;

public class ShopBarrgaeBean {
    private String memo;
    private String path;

    public String getMemo() {
        return memo;
    }

    public String getPath() {
        return path;
    }
}
