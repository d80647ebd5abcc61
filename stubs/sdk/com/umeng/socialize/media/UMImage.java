// Stand-in for the share SDK's shared image: an image address, or a drawable resource (which has none).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resourceId) {
        super(null);
    }
}
