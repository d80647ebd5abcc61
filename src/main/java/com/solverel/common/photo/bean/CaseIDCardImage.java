/*
 * Holds a single picker ImageItem, fixed at construction and exposed only through a getter.
 */
package com.solverel.common.photo.bean;

import com.yxd.imagepickers.bean.ImageItem;

public class CaseIDCardImage {
    private ImageItem imageItem;

    public CaseIDCardImage(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }
}
