// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): a picked or shown image.
package com.yxd.imagepickers.bean;

import java.io.Serializable;

/** Passed between screens in ArrayLists through Intent extras. */
public class ImageItem implements Serializable {

    /** A local file path, or for an image on the server (internet) its path there. */
    public String path;
    /** A mark that the app's screens set, e.g. "oldgoodsphoto" for an image already on the server. */
    public String status;
    /** Whether path names an image on the server rather than a local file. */
    public boolean internet;
    /** The object key after an upload to the app's file storage. */
    public String ossPath;
}
