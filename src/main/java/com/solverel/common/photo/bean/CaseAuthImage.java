/*
 * Wraps one picker ImageItem, set once in the constructor and only read afterwards.
 */
package com.solverel.common.photo.bean;

import com.yxd.imagepickers.bean.ImageItem;

public class CaseAuthImage {
    private ImageItem imageItem;

    public CaseAuthImage(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }
}
