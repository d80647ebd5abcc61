// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): loads images into the picker's views; the app supplies it.
package com.yxd.imagepickers.loader;

import android.app.Activity;
import android.widget.ImageView;

/** width and height are a size hint in pixels, 0 when unknown. */
public interface ImageLoader {

    /** A local file as a grid thumbnail. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A local file, full size, in the preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    /** An image on the server. */
    void displayInternetImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
